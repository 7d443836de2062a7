package zallavo.IDTE.studi2013.telematico.parametri.modelSession;

/**
 * Parte "[pannelli]" di una tabella: dalla riga "[pannelli]" alla fine, la descrizione della vista,
 * che i controlli non leggono.
 */
public class SezioneTabellaPannelli {

	public SezioneTabellaPannelli(String[] righe, int inizio, int fine) {
	}
}
