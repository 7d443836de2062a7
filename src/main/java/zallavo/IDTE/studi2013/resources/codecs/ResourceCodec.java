package zallavo.IDTE.studi2013.resources.codecs;

import java.io.InputStream;

/**
 * Decodifica il contenuto di una risorsa nel tipo richiesto.
 */
public interface ResourceCodec<T> {

	T decodifica(InputStream is) throws ResourceCodecException;
}
