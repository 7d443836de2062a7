package zallavo.IDTE.studi2013.libreria.gerico.utility;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.util.Hashtable;
import java.util.List;

/**
 * Corrispondenza tra i codici campo vecchi e nuovi di uno studio, letta da
 * GERICO_DATI/&lt;studio&gt;/oldnew.txt (righe "codice vecchio*codice nuovo"). Senza il file, o per un
 * codice non elencato, il codice resta lo stesso.
 */
public class FiltroPosizione {

	private static final Hashtable<String, FiltroPosizione> istanze = new Hashtable<String, FiltroPosizione>();

	private final Hashtable<String, String> codiciNuovi = new Hashtable<String, String>();

	private FiltroPosizione(String codiceStudio) {
		List<String> righe = CaricatoreRisorseProperty.leggiRighe(SystemPath.GERICO_DATI + codiceStudio.toLowerCase() + "/" + SystemPath.FILE_OLDNEW);
		if (righe != null)
			for (String riga : righe) {
				String[] coppia = riga.split("\\*");
				codiciNuovi.put(coppia[0].trim(), coppia[1].trim());
			}
	}

	/**
	 * Filtro dello studio, letto una volta sola. campi (la posizione) non serve alla sola
	 * traduzione dei codici.
	 */
	public static synchronized FiltroPosizione getInstance(String codiceStudio, Hashtable<String, String> campi) {
		FiltroPosizione filtro = istanze.get(codiceStudio);
		if (filtro == null) {
			filtro = new FiltroPosizione(codiceStudio);
			istanze.put(codiceStudio, filtro);
		}
		return filtro;
	}

	public String getCodiceNew(String codice) {
		String nuovo = codiciNuovi.get(codice);
		return nuovo == null ? codice : nuovo;
	}
}
