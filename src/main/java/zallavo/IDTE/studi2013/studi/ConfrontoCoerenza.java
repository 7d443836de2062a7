package zallavo.IDTE.studi2013.studi;

import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;

import java.util.Collections;
import java.util.Map;

/**
 * Confronto dei risultati di coerenza dichiarati con quelli calcolati, per
 * ConfrontoDichiaratoCalcolato. I codici sono quelli che CoerenzaCtrl scrive: codice indice + A
 * calcolabile (167), B coerente (168), C segno (169), D valore (170), E minimo (171), F massimo
 * (172), G applicabilita' (163). Per D, E ed F una differenza di solo arrotondamento (al piu'
 * 0.01) e' un'anomalia (970, 971, 972).
 */
class ConfrontoCoerenza {

	private static final String LETTERE = "ABCDEFG";

	private static final String[] CODICI = { GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_CALCOLABILE,
			GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_COERENTE, GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_SEGNO,
			GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_VALCALC, GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_VALMIN,
			GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_VALMAX, GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_APPLICABILITA };

	private static final String[] CODICI_ARROTONDAMENTO = { null, null, null, GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_VALCALC_ANOMALIA,
			GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_VALMIN_ANOMALIA, GericoTelemConstants.ERR_CALCOLO_GERICO_INDICE_VALMAX_ANOMALIA, null };

	/**
	 * Un'anomalia per ogni campo di coerenza dichiarato (codice campo - valore dei record T) il
	 * cui valore differisce da quello calcolato; i campi che il calcolo non ha scritto si saltano.
	 */
	static void confrontaCoerenza(ManagerAnomalie managerAnomalie, ChiaveStudio chiave, Map<String, String> dichiarati,
			Map<String, String> calcolati) {
		for (Map.Entry<String, String> dichiarato : dichiarati.entrySet()) {
			String codice = dichiarato.getKey();
			if (!codice.matches("K[CE]\\d{3}[A-G]") || calcolati.get(codice) == null)
				continue;
			int i = LETTERE.indexOf(codice.charAt(5));
			String codiceErrore = codiceDifferenza(Math.abs(CalcoliUtili.getDoubleValue(codice, dichiarati) - CalcoliUtili.getDoubleValue(codice, calcolati)),
					CODICI[i], CODICI_ARROTONDAMENTO[i]);
			if (codiceErrore == null)
				continue;
			managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, CaricaRisorseControlli.getGravita(codiceErrore),
					codiceErrore, Collections.singletonList(codice + "&" + dichiarato.getValue().trim() + "&" + calcolati.get(codice)), "");
		}
	}

	/**
	 * Codice d'errore per la differenza (assoluta) tra un valore dichiarato e il calcolato: null
	 * sotto 0.005 (valori uguali), codiceArrotondamento, se c'e', per una differenza di solo
	 * arrotondamento (al piu' 0.01), altrimenti codice.
	 */
	static String codiceDifferenza(double differenza, String codice, String codiceArrotondamento) {
		if (differenza < 0.005)
			return null;
		return codiceArrotondamento != null && differenza <= 0.011 ? codiceArrotondamento : codice;
	}
}
