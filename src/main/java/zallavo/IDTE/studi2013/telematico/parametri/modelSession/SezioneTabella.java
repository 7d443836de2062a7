package zallavo.IDTE.studi2013.telematico.parametri.modelSession;

/**
 * Sezione di una tabella: la riga d'intestazione "[U*Descrizione]" e le righe che la seguono
 * fino alla successiva intestazione.
 */
public class SezioneTabella {

	private final String intestazione;
	private final String[] righe;

	/**
	 * righe[inizio] e' l'intestazione; il corpo va da inizio+1 a fine (escluso).
	 */
	public SezioneTabella(String[] righe, int inizio, int fine) {
		intestazione = righe[inizio].trim();
		this.righe = new String[fine - inizio - 1];
		System.arraycopy(righe, inizio + 1, this.righe, 0, this.righe.length);
	}

	/**
	 * Tipo di record della sezione: il testo tra "[" e il primo "*" ("U" per "[U*Attivita']").
	 */
	public String getRecord() {
		int fine = intestazione.indexOf('*');
		return intestazione.substring(1, fine == -1 ? intestazione.length() - 1 : fine);
	}

	/**
	 * Righe della sezione, senza l'intestazione.
	 */
	public String[] getRighe() {
		return righe;
	}
}
