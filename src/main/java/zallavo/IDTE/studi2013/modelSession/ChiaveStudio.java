/*
 * Identifies a studi position by five final values that alone drive equals and hashCode, so the
 * key works in hash tables; tipoReddito is a mutable extra on which equal keys may differ.
 */
package zallavo.IDTE.studi2013.modelSession;

/**
 * Chiave di una posizione studi: codice fiscale, anno, codice attivita', progressivo e codice
 * studio. Il tipo di reddito non entra in equals e hashCode.
 */
public class ChiaveStudio {

	private final String codiceFiscale;
	private final int anno;
	private final String codiceAttivita;
	private final String progressivo;
	private final String codiceStudio;
	/**
	 * Stays 0 until setTipoReddito is called; changing it never alters equality or hash.
	 */
	private int tipoReddito;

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
	public int getTipoReddito() { return tipoReddito; }
	public void setTipoReddito(int tipoReddito) { this.tipoReddito = tipoReddito; }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ChiaveStudio))
			return false;
		ChiaveStudio c = (ChiaveStudio) o;
		// Compares anno first, then the four strings with equals, so this key's string fields must
		// be non-null.
		return anno == c.anno && codiceFiscale.equals(c.codiceFiscale) && codiceAttivita.equals(c.codiceAttivita)
				&& progressivo.equals(c.progressivo) && codiceStudio.equals(c.codiceStudio);
	}

	@Override
	public int hashCode() {
		// Joins the same five fields with "|" and hashes the string, so equal keys hash alike; for
		// example "ABC", 2013, "1", "01", "VG68U" hash as "ABC|2013|1|01|VG68U".
		return (codiceFiscale + "|" + anno + "|" + codiceAttivita + "|" + progressivo + "|" + codiceStudio).hashCode();
	}
}
