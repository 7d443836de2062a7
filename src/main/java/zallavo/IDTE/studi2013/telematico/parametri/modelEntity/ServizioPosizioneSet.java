package zallavo.IDTE.studi2013.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2013.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Lettura delle tabelle "chiave=valore" del modulo parametri.
 */
public class ServizioPosizioneSet {

	/**
	 * Ogni riga "tipo=valore" della risorsa diventa una voce tipo → valore.
	 * @throws IOException se la risorsa manca o non si legge
	 */
	public Hashtable leggi(String nomeRisorsa) throws IOException {
		InputStream is = getClass().getResourceAsStream(MetodiUtili.getInputStreamDati(nomeRisorsa));
		if (is == null)
			throw new FileNotFoundException(nomeRisorsa);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		Hashtable<String, String> tabella = new Hashtable<String, String>();
		String riga = br.readLine();
		while (riga != null) {
			int uguale = riga.indexOf('=');
			tabella.put(riga.substring(0, uguale), riga.substring(uguale + 1));
			riga = br.readLine();
		}
		br.close();
		return tabella;
	}
}
