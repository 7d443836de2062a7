package zallavo.IDTE.studi2013.motore.calcolo.normalita;

/**
 * Risultati di un indicatore di normalita' economica.
 */
public interface IndiceNE {

	String getCodiceIndice();

	boolean isCalcolabile();

	boolean isCoerente();

	boolean isNegativo();

	double getValoreCalcolato();

	double getSogliaRiferimento();

	double getValoreNormale();

	/** Moltiplicatore del maggior ricavo. */
	double getCoeff();

	double getNumOre();

	double getNumGiorni();

	double getConsumi();

	double getSogliaRF();

	double getValoreRF();

	boolean isRFCalcolabile();

	double getMaggiorRicavo();
}
