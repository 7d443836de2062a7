package zallavo.IDTE.studi2013.motore.calcolo.normalita;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Durata delle scorte: giorni di costo del venduto coperti dalla giacenza media. Oltre la soglia
 * massima la giacenza in eccesso e' un maggior costo del venduto (campo KRMACV) e il maggior
 * ricavo e' l'aumento del ricavo stimato dalla regressione ricalcolata con quell'incremento.
 */
public class DuScorteNE extends IndiceNormalitaNE {

	/** Campo dell'incremento del costo del venduto letto dalla regressione. */
	public static final String CAMPO_MAGGIOR_COSTO_VENDUTO = "KRMACV";

	// valorizzati da valorizzaProprieta() durante il costruttore della superclasse: senza inizializzatori
	private double giacenzaMedia;

	private double costoVenduto;

	public DuScorteNE(String codiceIndice, String descrizione, Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo, String formulaCA, String formulaCO,
			String formulaMR, double minimoSogliaVentile, double massimoSogliaVentile, double indRiferimento,
			double coeffMR, double pondMesi, int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile, HashMap<String, String> mappaMetaDati)
			throws Exception {
		super(codiceIndice, descrizione, calcolo, hashcampi, sommaParzialeMaggiorRicavi, beanMaggiorRicavo, formulaCA,
				formulaCO, formulaMR, minimoSogliaVentile, massimoSogliaVentile, indRiferimento, coeffMR, pondMesi,
				progressivoIndicatore, mRSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile, mappaMetaDati);
	}

	/**
	 * Giacenza media tra esistenze iniziali e rimanenze finali; costo del venduto e della
	 * produzione dei servizi.
	 */
	public void valorizzaProprieta() throws Exception {
		giacenzaMedia = (CalcoliUtili.getEsistenze(hashcampi) + CalcoliUtili.getRimanenze(hashcampi)) / 2d;
		costoVenduto = CalcoliUtili.getCvProd(hashcampi);
	}

	/**
	 * Giacenza media * 365 * ponderazione dei mesi / costo del venduto. Scorte e costo nulli danno
	 * un valore indeterminato, il solo costo nullo un valore non calcolabile.
	 */
	void calcolaDurataScorte() {
		valoreCalcolato = giacenzaMedia * 365d * pondMesi / costoVenduto;
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
			throw new ArithmeticException("Durata delle scorte non calcolabile");
	}

	/** Normale fino alla soglia massima. */
	void calcolaCoerenza() {
		sogliaRiferimento = massimoSogliaVentile;
		if (valoreCalcolato > massimoSogliaVentile)
			coerente = NON_COERENTE;
	}

	/**
	 * La giacenza normale e' quella della durata massima; l'eccesso entra in regressione come
	 * maggior costo del venduto.
	 */
	void calcolaMaggiorRicavo() throws Exception {
		valoreNormale = massimoSogliaVentile * costoVenduto / (365d * pondMesi);
		double maggiorCostoVenduto = giacenzaMedia - valoreNormale;
		double ricavoStimato = CalcoliUtili.getDoubleValue("KGRIST", hashcampi);
		double ricavoRicalcolato = ricalcolaConIncrementoRegressione(CAMPO_MAGGIOR_COSTO_VENDUTO, maggiorCostoVenduto);
		maggiorRicavo = Math.max(ricavoRicalcolato - ricavoStimato, 0d) * coeffMR;
	}
}
