package zallavo.IDTE.studi2013.resources;

/**
 * Errore nel caricamento o nella decodifica di una risorsa.
 */
public class ResourceServiceException extends Exception {

	public ResourceServiceException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
