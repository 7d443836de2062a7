package zallavo.IDTE.studi2013.libreria.io;

import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settaggi di sviluppo (SystemPath.FILE_SETTAGGI_SVILUPPO, file di proprieta'): un settaggio e'
 * attivo se vale "true". Senza il file nessun settaggio e' attivo.
 */
public class SettaggiSviluppo {

	public static boolean getEsito(String settaggio) {
		Properties p = new Properties();
		InputStream is = CaricatoreRisorseProperty.apri(SystemPath.FILE_SETTAGGI_SVILUPPO);
		if (is != null) {
			try {
				p.load(is);
				is.close();
			} catch (IOException e) {
				throw new IllegalStateException("Settaggi non leggibili: " + SystemPath.FILE_SETTAGGI_SVILUPPO, e);
			}
		}
		return Boolean.parseBoolean(p.getProperty(settaggio, "false").trim());
	}
}
