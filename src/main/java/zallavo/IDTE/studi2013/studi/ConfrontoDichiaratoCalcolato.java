package zallavo.IDTE.studi2013.studi;

import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

/**
 * Confronto dei risultati dichiarati nei record T (campi della posizione letti dai record) con
 * quelli calcolati: T00101 congruita' (1 congruo, 0 non congruo), T00201 stima puntuale
 * (KGRIST), T00301 stima minima (KGRISTMIN).
 */
public class ConfrontoDichiaratoCalcolato {

	private final String valuta;
	private final String separatoreMigliaia;
	private ManagerAnomalie managerAnomalie;
	private ChiaveStudio chiave;
	private Hashtable<String, String> campi;

	public ConfrontoDichiaratoCalcolato(String valuta, String separatoreMigliaia) {
		this.valuta = valuta;
		this.separatoreMigliaia = separatoreMigliaia;
	}

	/** La posizione e' congrua se i ricavi (CalcoliUtili.getRicavi) raggiungono la stima puntuale. */
	public void confrontaDichiaratoCalcolato(ManagerAnomalie managerAnomalie, ChiaveStudio chiave, List<String> records, Hashtable<String, String> campi) {
		this.managerAnomalie = managerAnomalie;
		this.chiave = chiave;
		this.campi = campi;
		double stima = CalcoliUtili.getDoubleValue("KGRIST", campi);
		confronta("T00101", CalcoliUtili.getRicavi(campi) >= stima ? 1 : 0, false,
				GericoTelemConstants.ERR_CALCOLO_GERICO_CONGRUITA, GericoTelemConstants.ERR_CALCOLO_GERICO_CONGRUITA);
		confronta("T00201", stima, true,
				GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_PUNTUALE, GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_PUNTUALE_ANOMALIA);
		confronta("T00301", CalcoliUtili.getDoubleValue("KGRISTMIN", campi), true,
				GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_MINIMO, GericoTelemConstants.ERR_CALCOLO_GERICO_RIC_MINIMO_ANOMALIA);
	}

	/**
	 * Confronta il campo dichiarato con il valore calcolato (un importo arrotondato all'unita'):
	 * se differiscono registra codiceErrore quando il dichiarato e' minore (a favore del
	 * contribuente), codiceErroreAnomalia quando e' maggiore, con campo errato
	 * "codice&amp;dichiarato&amp;calcolato".
	 */
	private void confronta(String codiceDichiarato, double calcolato, boolean importo, String codiceErrore, String codiceErroreAnomalia) {
		double dichiarato = CalcoliUtili.getDoubleValue(codiceDichiarato, campi);
		if (importo)
			calcolato = Math.round(calcolato);
		if (dichiarato == calcolato)
			return;
		String codice = dichiarato < calcolato ? codiceErrore : codiceErroreAnomalia;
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
