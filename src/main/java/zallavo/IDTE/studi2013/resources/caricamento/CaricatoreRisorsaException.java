package zallavo.IDTE.studi2013.resources.caricamento;

/**
 * Errore di un caricatore di risorse.
 */
public class CaricatoreRisorsaException extends Exception {

	public CaricatoreRisorsaException(String messaggio) {
		super(messaggio);
	}

	public CaricatoreRisorsaException(Throwable causa) {
		super(causa);
	}
}
