/*
 * Immutable record of one parameter-check error, with all three values fixed in the constructor
 * and then only read. ModSettore creates one for each failed check and adds it to the caller's
 * Vector.
 */
package zallavo.IDTE.studi2013.telematico.parametri.anomalie;

/**
 * Anomalia del modulo parametri: campo errato, gravita' (0, 4, 8, 14, 16) e codice d'errore.
 */
public class Anomalia {

	private final String campoErrato;
	/**
	 * Stored as the plain number from TipologieGravita.gravita(), not as the enum.
	 */
	private final int gravitaErrore;
	private final String codiceErrore;

	public Anomalia(String campoErrato, int gravitaErrore, String codiceErrore) {
		this.campoErrato = campoErrato;
		this.gravitaErrore = gravitaErrore;
		this.codiceErrore = codiceErrore;
	}

	public String getCampoErrato() { return campoErrato; }
	public int getGravitaErrore() { return gravitaErrore; }
	public String getCodiceErrore() { return codiceErrore; }
}
