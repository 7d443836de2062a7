package zallavo.IDTE.studi2013.libreria.risorse;

import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;

import java.io.InputStream;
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
	 * Righe non vuote della risorsa (MetodiUtili.leggiFile), senza spazi ai lati; null se la
	 * risorsa non esiste.
	 */
	public static List<String> leggiRighe(String percorso) {
		Vector<String> righe = MetodiUtili.leggiFile(percorso);
		if (righe == null)
			return null;
		List<String> piene = new Vector<String>();
		for (String riga : righe)
			if (riga.trim().length() > 0)
				piene.add(riga.trim());
		return piene;
	}
}
