package zallavo.IDTE.studi2013.resources;

import zallavo.IDTE.studi2013.resources.codecs.ResourceCodec;
import zallavo.IDTE.studi2013.resources.codecs.ResourceCodecException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Carica una risorsa dal classpath e la decodifica con il codec dato.
 */
public class InputStreamResourcesService<T> {

	/**
	 * @param name percorso della risorsa nel classpath, senza "/" iniziale
	 */
	public T getResource(String name, ResourceCodec<? extends T> codec) throws ResourceServiceException {
		InputStream is = InputStreamResourcesService.class.getClassLoader().getResourceAsStream(name);
		if (is == null)
			throw new ResourceServiceException("Risorsa non trovata: " + name, null);
		try {
			return codec.decodifica(is);
		} catch (ResourceCodecException e) {
			throw new ResourceServiceException("Risorsa non decodificabile: " + name, e);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// chiusura non rilevante
			}
		}
	}
}
