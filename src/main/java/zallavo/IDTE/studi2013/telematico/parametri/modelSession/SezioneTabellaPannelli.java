package zallavo.IDTE.studi2013.telematico.parametri.modelSession;

/**
 * Parte "[pannelli]" di una tabella: dalla riga "[pannelli]" alla fine, la descrizione della vista.
 */
public class SezioneTabellaPannelli {

	private final String[] righe;

	public SezioneTabellaPannelli(String[] righe, int inizio, int fine) {
		this.righe = new String[fine - inizio];
		System.arraycopy(righe, inizio, this.righe, 0, this.righe.length);
	}
}
