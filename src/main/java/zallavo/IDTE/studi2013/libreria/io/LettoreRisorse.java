package zallavo.IDTE.studi2013.libreria.io;

import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Lettura delle risorse del classpath.
 */
public class LettoreRisorse {

	/** Lettore della risorsa; FileNotFoundException se la risorsa non esiste. */
	public BufferedReader leggiFileDaJar(String percorso) throws FileNotFoundException {
		InputStream is = CaricatoreRisorseProperty.apri(percorso);
		if (is == null)
			throw new FileNotFoundException(percorso);
		return new BufferedReader(new InputStreamReader(is));
	}
}
