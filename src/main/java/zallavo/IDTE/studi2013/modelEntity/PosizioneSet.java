package zallavo.IDTE.studi2013.modelEntity;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Codici dei campi delle posizioni di ogni studio: GERICO_DATI/&lt;studio&gt;/campi.txt, un codice per
 * riga. Ogni elenco si legge alla prima posizione dello studio.
 */
public class PosizioneSet {

	private static final Hashtable<String, List<String>> campiStudio = new Hashtable<String, List<String>>();

	/**
	 * Codici dei campi dello studio. Uno studio senza elenco da' IllegalArgumentException.
	 */
	public static synchronized List<String> getCodiciCampi(String codiceStudio) {
		List<String> codici = campiStudio.get(codiceStudio);
		if (codici == null) {
			codici = CaricatoreRisorseProperty.leggiRighe(SystemPath.GERICO_DATI + codiceStudio.toLowerCase() + "/campi.txt");
			if (codici == null)
				throw new IllegalArgumentException("PosizioneSet, studio senza elenco dei campi: " + codiceStudio);
			campiStudio.put(codiceStudio, codici);
		}
		return codici;
	}

	/**
	 * Quadro multiplo dello studio: GERICO_DATI/&lt;studio&gt;/quadromultiplo.txt, il campo numero moduli e
	 * poi i campi dei moduli, un codice per riga; vuoto per uno studio senza il file. Si legge a ogni
	 * posizione.
	 */
	public static List<String> getCampiQuadroMultiplo(String codiceStudio) {
		List<String> codici = CaricatoreRisorseProperty.leggiRighe(SystemPath.GERICO_DATI + codiceStudio.toLowerCase() + "/quadromultiplo.txt");
		return codici == null ? new Vector<String>() : codici;
	}
}
