package zallavo.IDTE.studi2013.motore.common;

import zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;

import java.util.Hashtable;

/**
 * Formule del numero addetti sui campi del quadro A (righi di NumeroAddettiA12). Le formule per le
 * persone fisiche (1, 3, 13, 17) contano il titolare pesato per i mesi (pond); quelle per le societa'
 * (6, 8, 14, 18) pesano per pond i soci e gli altri non dipendenti. Le formule 1 e 6 contano anche
 * CoCoCo e amministratori non soci; 13, 14, 17 e 18 sommano come 3 e 8.
 */
public class NumeroAddetti {

	/** Solo i dipendenti. */
	public static final int FORMULA_DIPENDENTI = 0;
	public static final int FORMULA_1 = 1;
	public static final int FORMULA_3 = 3;
	public static final int FORMULA_6 = 6;
	public static final int FORMULA_8 = 8;
	public static final int FORMULA_13 = 13;
	public static final int FORMULA_14 = 14;
	public static final int FORMULA_17 = 17;
	public static final int FORMULA_18 = 18;

	private double pond;

	private NumeroAddetti(double pond) {
		this.pond = pond;
	}

	public static NumeroAddetti getInstance(double pond) {
		return new NumeroAddetti(pond);
	}

	/** Formula dei soli dipendenti: la stessa parte dipendenti per ogni formula. */
	public int getDipendenti(int formula) {
		return FORMULA_DIPENDENTI;
	}

	/** Numero addetti della formula con il pond dell'istanza. */
	public double calcola(int formula, Hashtable campi) throws Exception {
		return calcola(formula, campi, pond);
	}

	/** Numero addetti della formula con il pond dato. */
	public double calcola(int formula, Hashtable campi, double pond) throws Exception {
		NumeroAddettiA12 a = new NumeroAddettiA12(campi);
		switch (formula) {
		case FORMULA_DIPENDENTI:
			return a.getDipendenti();
		case FORMULA_1:
			return pond + a.getDipendenti() + a.getNonDipendenti() + a.getCoCoCoAmministratori();
		case FORMULA_3:
		case FORMULA_13:
		case FORMULA_17:
			return pond + a.getDipendenti() + a.getNonDipendenti();
		case FORMULA_6:
			return a.getDipendenti() + a.getNonDipendenti() * pond + a.getCoCoCoAmministratori();
		case FORMULA_8:
		case FORMULA_14:
		case FORMULA_18:
			return a.getDipendenti() + a.getNonDipendenti() * pond;
		default:
			throw new IllegalArgumentException("Formula del numero addetti non prevista: " + formula);
		}
	}
}
