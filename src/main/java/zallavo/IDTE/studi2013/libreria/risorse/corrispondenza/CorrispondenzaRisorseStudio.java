package zallavo.IDTE.studi2013.libreria.risorse.corrispondenza;

/**
 * Corrispondenza tra una risorsa logica di uno studio (ad esempio "INCID") e il nome del file
 * che la contiene: studio in minuscolo, "_", risorsa in minuscolo, ".txt" (vg68u_incid.txt).
 */
public class CorrispondenzaRisorseStudio {

	private String codiceStudio;

	public CorrispondenzaRisorseStudio(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	/** Nome del file della risorsa per lo studio, senza cartella. */
	public String getNomeRisorsa(String risorsa) {
		return codiceStudio.toLowerCase() + "_" + risorsa.toLowerCase() + ".txt";
	}
}
