package zallavo.IDTE.studi2013.telematico.parametri.anomalie;

/**
 * Anomalia dei parametri: campi errati separati da "," (parti di un campo da "*"), gravita' 0, 4,
 * 8, 14 o 16.
 */
public class Anomalia {

	private final String codiceErrore;
	private final int gravitaErrore;
	private final String campoErrato;

	public Anomalia(String codiceErrore, int gravitaErrore, String campoErrato) {
		this.codiceErrore = codiceErrore;
		this.gravitaErrore = gravitaErrore;
		this.campoErrato = campoErrato;
	}

	public String getCodiceErrore() { return codiceErrore; }
	public int getGravitaErrore() { return gravitaErrore; }
	public String getCampoErrato() { return campoErrato; }
}
