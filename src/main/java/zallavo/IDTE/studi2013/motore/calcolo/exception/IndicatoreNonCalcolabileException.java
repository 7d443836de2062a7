package zallavo.IDTE.studi2013.motore.calcolo.exception;

/**
 * Segnala un indicatore non calcolabile (divisore nullo con dividendo non nullo).
 */
public class IndicatoreNonCalcolabileException extends Exception {

	private static final long serialVersionUID = 1L;
}
