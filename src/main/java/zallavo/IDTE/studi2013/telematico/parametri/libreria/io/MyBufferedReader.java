package zallavo.IDTE.studi2013.telematico.parametri.libreria.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * BufferedReader che restituisce in una volta tutte le righe rimaste.
 */
public class MyBufferedReader extends BufferedReader {

	public MyBufferedReader(Reader in) {
		super(in);
	}

	/**
	 * Righe dalla posizione corrente alla fine, senza terminatori.
	 */
	public String[] readLines() throws IOException {
		Vector<String> righe = new Vector<String>();
		String riga = readLine();
		while (riga != null) {
			righe.addElement(riga);
			riga = readLine();
		}
		return righe.toArray(new String[righe.size()]);
	}
}
