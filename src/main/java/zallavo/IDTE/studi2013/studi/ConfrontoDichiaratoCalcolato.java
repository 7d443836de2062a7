package zallavo.IDTE.studi2013.studi;

import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2013.modelSession.Posizione;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Confronto dei risultati dichiarati nei record T con quelli calcolati, che il calcolo scrive nei
 * campi della posizione (anche sotto i codici dei dichiarati, per gli indicatori): T00101
 * congruita' (1 congruo, 0 non congruo), T00201 stima puntuale (KGRIST), T00301 stima minima
 * (KGRISTMIN), T00401 ricavo puntuale di normalita' (KNRIST), T00501 ricavo minimo di normalita'
 * (KGRISTMIN + maggior ricavo), T00601 maggior costo del venduto (KRMACV), T00701 ricavo puntuale
 * con i correttivi crisi (KCRIST), T00801 ricavo minimo con i correttivi (KCRISTMIN); poi i campi
 * degli indicatori di coerenza e di normalita' dichiarati.
 */
public class ConfrontoDichiaratoCalcolato {

	/** Codici d'errore (differenza, arrotondamento) dei campi A, B, C, D, G, L degli indicatori di normalita'. */
	private static final String[][] CODICI_NORMALITA = {
			{ GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLABILE, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLABILE },
			{ GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_COERENTE, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_COERENTE },
			{ GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_SEGNO, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_SEGNO },
			{ GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLATO, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLATO_ANOMALIA },
			{ GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_RIFERIMENTO, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_RIFERIMENTO_ANOMALIA },
			{ GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_MAXRICAVI, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_INDICE_MAXRICAVI_ANOMALIA } };

	private final String valuta;
	private final String separatoreMigliaia;
	private ManagerAnomalie managerAnomalie;
	private ChiaveStudio chiave;
	private TreeMap<String, String> dichiarati;

	public ConfrontoDichiaratoCalcolato(String valuta, String separatoreMigliaia) {
		this.valuta = valuta;
		this.separatoreMigliaia = separatoreMigliaia;
	}

	/**
	 * I dichiarati si leggono dai record T (records), perche' il calcolo sovrascrive nei campi i
	 * valori letti. La posizione e' congrua se i ricavi (CalcoliUtili.getRicavi; per il reddito di
	 * lavoro autonomo i compensi G00101) raggiungono il ricavo di normalita' (KNRIST), come in
	 * CorrettivoCrisi.isCongruoNormalita.
	 */
	public void confrontaDichiaratoCalcolato(ManagerAnomalie managerAnomalie, ChiaveStudio chiave, List<String> records, Hashtable<String, String> campi) {
		this.managerAnomalie = managerAnomalie;
		this.chiave = chiave;
		dichiarati = new TreeMap<String, String>();
		for (String record : records)
			if (CreaChiave.getTipoRecord(record).equals(TipologieRecord.TIPO_RECORD_T))
				for (String[] coppia : Posizione.coppieCampi(record))
					dichiarati.put(coppia[0], coppia[1].trim());
		double stima = CalcoliUtili.getDoubleValue("KGRIST", campi);
		double stimaNormalita = CalcoliUtili.getDoubleValue("KNRIST", campi);
		// reddito di lavoro autonomo (tipo reddito 2 come in CorrettivoCrisi): i compensi del quadro G
		String studio = campi.get("CodiceStudio");
		boolean autonomo = CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(studio)
				? CalcoliUtili.getDoubleValue("TipRedd", campi) == GericoTelemConstants.TIPO_REDDITO_LAVAUTONOMO : CodiciStudio.CodiciStudioService.isLavoroAutonomo(studio);
		double ricavi = autonomo ? CalcoliUtili.getCompensiDichiaratiG(campi) : CalcoliUtili.getRicavi(campi);
		confronta("T00101", ricavi >= stimaNormalita ? 1 : 0, false,
				GericoTelemConstants.ERR_CALCOLO_GERICO_CONGRUITA, GericoTelemConstants.ERR_CALCOLO_GERICO_CONGRUITA);
		confronta("T00201", stima, true,
				GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_PUNTUALE, GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_PUNTUALE_ANOMALIA);
		confronta("T00301", CalcoliUtili.getDoubleValue("KGRISTMIN", campi), true,
				GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_MINIMO, GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_MINIMO_ANOMALIA);
		confronta("T00401", stimaNormalita, true,
				GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_RIC_PUNTUALE, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_RIC_PUNTUALE_ANOMALIA);
		confronta("T00501", CalcoliUtili.getDoubleValue("KGRISTMIN", campi) + stimaNormalita - stima, true,
				GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_RIC_MINIMO, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_RIC_MINIMO_ANOMALIA);
		confronta("T00601", CalcoliUtili.getDoubleValue("KRMACV", campi), true,
				GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_MAGGIORCV, GericoTelemConstants.ERR_CALCOLO_NORM_GERICO_MAGGIORCV_ANOMALIA);
		confronta("T00701", CalcoliUtili.getDoubleValue("KCRIST", campi), true,
				GericoTelemConstants.ERR_CALCOLO_CRISI_GERICO_RIC_PUNTUALE, GericoTelemConstants.ERR_CALCOLO_CRISI_GERICO_RIC_PUNTUALE_ANOMALIA);
		confronta("T00801", CalcoliUtili.getDoubleValue("KCRISTMIN", campi), true,
				GericoTelemConstants.ERR_CALCOLO_CRISI_GERICO_RIC_MINIMO, GericoTelemConstants.ERR_CALCOLO_CRISI_GERICO_RIC_MINIMO_ANOMALIA);
		ConfrontoCoerenza.confrontaCoerenza(managerAnomalie, chiave, dichiarati, campi);
		// indicatori di normalita' (NormalitaCtrl): A calcolabile, B coerente, C segno, D valore, G riferimento, L maggior ricavo
		for (String codice : dichiarati.keySet()) {
			if (!codice.matches("KN[A-Z]{3}[ABCDGL]") || campi.get(codice) == null)
				continue;
			String[] codiciErrore = CODICI_NORMALITA["ABCDGL".indexOf(codice.charAt(5))];
			confronta(codice, CalcoliUtili.getDoubleValue(codice, campi), codice.charAt(5) == 'L', codiciErrore[0], codiciErrore[1]);
		}
	}

	/**
	 * Confronta il campo dichiarato (0 se non dichiarato) con il valore calcolato, con campo errato
	 * "codice&amp;dichiarato&amp;calcolato". Un importo (arrotondato all'unita') che differisce
	 * registra codiceErrore quando il dichiarato e' minore (a favore del contribuente),
	 * codiceErroreAnomalia quando e' maggiore; un flag o il valore di un indicatore segue la regola
	 * di ConfrontoCoerenza (codiceErroreAnomalia per una differenza di solo arrotondamento).
	 */
	private void confronta(String codiceDichiarato, double calcolato, boolean importo, String codiceErrore, String codiceErroreAnomalia) {
		double dichiarato = CalcoliUtili.getDoubleValue(codiceDichiarato, dichiarati);
		if (importo)
			calcolato = Math.round(calcolato);
		String codice = importo ? (dichiarato == calcolato ? null : dichiarato < calcolato ? codiceErrore : codiceErroreAnomalia)
				: ConfrontoCoerenza.codiceDifferenza(Math.abs(dichiarato - calcolato), codiceErrore, codiceErroreAnomalia);
		if (codice == null)
			return;
		managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, CaricaRisorseControlli.getGravita(codice), codice,
				Collections.singletonList(codiceDichiarato + "&" + formatta(dichiarato, importo) + "&" + formatta(calcolato, importo)), "");
	}

	/** Importo con separatore delle migliaia e valuta ("147.021 EUR"), altrimenti il valore com'e'. */
	private String formatta(double valore, boolean importo) {
		if (!importo)
			return BigDecimal.valueOf(valore).stripTrailingZeros().toPlainString();
		String s = String.format(Locale.ROOT, "%,d", (long) valore).replace(",", separatoreMigliaia);
		return valuta.length() == 0 ? s : s + " " + valuta;
	}
}
