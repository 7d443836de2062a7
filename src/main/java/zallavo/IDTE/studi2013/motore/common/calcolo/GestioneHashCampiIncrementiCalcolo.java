package zallavo.IDTE.studi2013.motore.common.calcolo;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Riporta sui campi di una posizione gli incrementi degli indicatori di normalita' o li annulla.
 */
public class GestioneHashCampiIncrementiCalcolo {

	/**
	 * Scrive ogni incremento della tabella sul campo omonimo.
	 */
	public void caricaIncrementiSuHashcampi(Hashtable<String, String> tabellaIncrementiNE, Hashtable<String, String> hashCampi) {
		Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys();
		while (enumIncrementi.hasMoreElements()) {
			String codeCampoIncremento = enumIncrementi.nextElement();
			hashCampi.put(codeCampoIncremento, tabellaIncrementiNE.get(codeCampoIncremento));
		}
	}

	/**
	 * Imposta a "-1" (incremento assente) ogni campo che ha un incremento nella tabella.
	 */
	public void eliminaIncrementiSuHashcampi(Hashtable<String, String> tabellaIncrementiNE, Hashtable<String, String> hashCampi) {
		Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys();
		while (enumIncrementi.hasMoreElements()) {
			hashCampi.put(enumIncrementi.nextElement(), "-1");
		}
	}
}
