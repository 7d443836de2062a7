package zallavo.IDTE.studi2013.beansModel;

/**
 * Valore non valido per un campo: il codice errore resta nel modello del campo.
 */
public class ControlloFormaleException extends Exception {

	public ControlloFormaleException(String messaggio) {
		super(messaggio);
	}
}
