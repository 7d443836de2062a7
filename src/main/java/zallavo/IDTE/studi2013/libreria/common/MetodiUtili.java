package zallavo.IDTE.studi2013.libreria.common;

import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.util.Vector;

/**
 * Metodi di uso comune.
 */
public class MetodiUtili {

	/** Righe non vuote della risorsa, null se la risorsa manca o non si legge. */
	public static Vector leggiFile(String percorso) {
		try {
			java.util.List<String> righe = CaricatoreRisorseProperty.leggiRighe(percorso);
			return righe == null ? null : new Vector(righe);
		} catch (java.io.IOException e) {
			return null;
		}
	}

	/** Nome del campo nei messaggi: la descrizione, o il codice se non c'e' descrizione. */
	public static String controllaCodice(String codice, String descrizione) {
		return descrizione == null || descrizione.trim().length() == 0 ? codice : descrizione;
	}
}
