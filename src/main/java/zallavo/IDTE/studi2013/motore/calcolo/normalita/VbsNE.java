package zallavo.IDTE.studi2013.motore.calcolo.normalita;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.classico.CaricatoreBeniStrumentaliClassico;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Assenza del valore dei beni strumentali: non normale se il valore dei beni strumentali mobili
 * manca mentre lo studio dichiara beni strumentali. Il maggior ricavo e' il numero dei beni
 * dichiarati per il coefficiente (ricavo per bene) ponderato sui cluster.
 */
public class VbsNE extends IndiceNormalitaNE {

	/** Metadato con il nome del file dei codici di campo dei beni strumentali. */
	public static final String METADATO_FILE_BENI = "metadata.ine.vbs.file";

	// valorizzato da valorizzaProprieta() durante il costruttore della superclasse: senza inizializzatore
	private double numeroBeni;

	public VbsNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO,
			String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati)
			throws Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA,
				formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, pondMesi,
				progressivoIndicatore, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}

	/** Somma dei beni strumentali dichiarati nei campi elencati per lo studio. */
	public void valorizzaProprieta() throws Exception {
		for (String codiceCampo : new CaricatoreBeniStrumentaliClassico(calcolo.getCodiceStudio(),
				mappaMetaDati.get(METADATO_FILE_BENI)).caricaCodiciCampoBeniStrumentali())
			numeroBeni += CalcoliUtili.getDoubleValue(codiceCampo, hashcampi);
	}

	/** Valore dei beni strumentali mobili. */
	void calcolaValoreBeni() {
		valoreCalcolato = CalcoliUtili.getBeniStrumentaliMobili(hashcampi);
	}

	/** Non normale senza valore dei beni ma con beni dichiarati. */
	void calcolaCoerenza() {
		if (valoreCalcolato <= 0d && numeroBeni > 0d)
			coerente = NON_COERENTE;
	}

	void calcolaMaggiorRicavo() {
		maggiorRicavo = numeroBeni * coeffMR;
	}
}
