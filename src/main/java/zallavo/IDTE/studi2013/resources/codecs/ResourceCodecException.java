package zallavo.IDTE.studi2013.resources.codecs;

/**
 * Errore nella decodifica del contenuto di una risorsa.
 */
public class ResourceCodecException extends Exception {

	public ResourceCodecException(String messaggio) {
		super(messaggio);
	}

	public ResourceCodecException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
