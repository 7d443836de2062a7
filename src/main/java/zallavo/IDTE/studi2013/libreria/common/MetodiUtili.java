package zallavo.IDTE.studi2013.libreria.common;

import zallavo.IDTE.studi2013.libreria.io.LettoreRisorse;

import java.io.BufferedReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Metodi di uso comune.
 */
public class MetodiUtili {

	/**
	 * Righe di una risorsa del jar; null se la risorsa manca o non si legge.
	 */
	public static Vector<String> leggiFile(String percorso) {
		try {
			BufferedReader br = new LettoreRisorse().leggiFileDaJar(percorso);
			Vector<String> righe = new Vector<String>();
			String riga = br.readLine();
			while (riga != null) {
				righe.addElement(riga);
				riga = br.readLine();
			}
			br.close();
			return righe;
		} catch (IOException io) {
			return null;
		}
	}

	/**
	 * Nome del campo per i messaggi: la descrizione, o il codice se la descrizione manca.
	 */
	public static String controllaCodice(String codice, String descrizione) {
		return (descrizione == null || descrizione.trim().length() == 0) ? codice : descrizione;
	}

	/**
	 * Copia della tabella: le modifiche all'una non toccano l'altra.
	 */
	public static Hashtable<String, String> duplicaHashtable(Hashtable<String, String> tabella) {
		return new Hashtable<String, String>(tabella);
	}

	/**
	 * Valore come da specifica di un campo numerico di lunghezza cifre, decimali compresi:
	 * arrotondato (mezzo in su) a decimali cifre e limitato al massimo che il campo contiene.
	 * Ad esempio (11, 12.345, 2) da' "12.35" e (5, 1234.5, 2) da' "999.99".
	 */
	public static String trasformaComeDaSpecifica(int lunghezza, double valore, int decimali) {
		BigDecimal massimo = BigDecimal.TEN.pow(lunghezza).subtract(BigDecimal.ONE).movePointLeft(decimali);
		BigDecimal v = BigDecimal.valueOf(valore).setScale(decimali, RoundingMode.HALF_UP);
		return v.max(massimo.negate()).min(massimo).toPlainString();
	}
}
