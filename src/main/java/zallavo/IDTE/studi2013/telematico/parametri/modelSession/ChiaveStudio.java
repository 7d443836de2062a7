package zallavo.IDTE.studi2013.telematico.parametri.modelSession;

/**
 * Chiave della posizione letta dal record U.
 */
public class ChiaveStudio {

	private final String codiceFiscale;
	private final int anno;
	private final String codiceAttivita;
	private final String progressivo;
	private final String codiceStudio;

	public ChiaveStudio(String codiceFiscale, int anno, String codiceAttivita, String progressivo, String codiceStudio) {
		this.codiceFiscale = codiceFiscale;
		this.anno = anno;
		this.codiceAttivita = codiceAttivita;
		this.progressivo = progressivo;
		this.codiceStudio = codiceStudio;
	}

	public String getCodiceFiscale() { return codiceFiscale; }
	public int getAnno() { return anno; }
	public String getCodiceAttivita() { return codiceAttivita; }
	public String getProgressivo() { return progressivo; }
	public String getCodiceStudio() { return codiceStudio; }
}
