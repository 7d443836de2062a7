package zallavo.IDTE.studi2013.motore.common;

import java.util.Hashtable;

/**
 * Aggregati contabili calcolati sui campi di una posizione (codice campo - valore).
 */
public class CalcoliUtili {

	/**
	 * Valore numerico del campo: 0 per un campo assente, nullo o vuoto.
	 */
	public static double getDoubleValue(String codiceCampo, Hashtable posizione) {
		Object valore = posizione.get(codiceCampo);
		if (valore == null || valore.toString().trim().length() == 0)
			return 0d;
		return Double.parseDouble(valore.toString().trim());
	}
}
