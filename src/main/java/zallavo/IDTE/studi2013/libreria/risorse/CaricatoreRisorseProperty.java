package zallavo.IDTE.studi2013.libreria.risorse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Vector;

/**
 * Caricatore di risorse del classpath (percorsi con "/", senza "/" iniziale).
 */
public abstract class CaricatoreRisorseProperty {

	public abstract void caricaRisorse() throws CaricaRisorseException;

	/**
	 * Flusso della risorsa, null se la risorsa non esiste.
	 */
	public static InputStream apri(String percorso) {
		return CaricatoreRisorseProperty.class.getClassLoader().getResourceAsStream(percorso);
	}

	/**
	 * Righe non vuote della risorsa, senza spazi ai lati; null se la risorsa non esiste.
	 */
	public static List<String> leggiRighe(String percorso) throws IOException {
		InputStream is = apri(percorso);
		if (is == null)
			return null;
		List<String> righe = new Vector<String>();
		BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		try {
			for (String riga = br.readLine(); riga != null; riga = br.readLine())
				if (riga.trim().length() > 0)
					righe.add(riga.trim());
		} finally {
			br.close();
		}
		return righe;
	}
}
