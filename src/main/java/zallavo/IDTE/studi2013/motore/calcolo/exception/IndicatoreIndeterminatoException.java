package zallavo.IDTE.studi2013.motore.calcolo.exception;

/**
 * Segnala un indicatore indeterminato (forma 0/0).
 */
public class IndicatoreIndeterminatoException extends Exception {

	private static final long serialVersionUID = 1L;
}
