package zallavo.IDTE.studi2013.libreria.risorse;

/**
 * Errore nel caricamento di una risorsa.
 */
public class CaricaRisorseException extends Exception {

	public CaricaRisorseException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
