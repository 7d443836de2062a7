package zallavo.IDTE.studi2013.libreria.io;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Lettura delle risorse contenute nel jar (classpath).
 */
public class LettoreRisorse {

	/**
	 * Apre la risorsa di percorso "a/b/c.txt" (con o senza "/" iniziale).
	 * @throws FileNotFoundException se la risorsa non esiste
	 */
	public BufferedReader leggiFileDaJar(String percorso) throws FileNotFoundException {
		InputStream is = getClass().getResourceAsStream(percorso.startsWith("/") ? percorso : "/" + percorso);
		if (is == null)
			throw new FileNotFoundException(percorso);
		return new BufferedReader(new InputStreamReader(is));
	}
}
