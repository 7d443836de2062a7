package zallavo.IDTE.studi2013.telematico.common;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Stampa di messaggi e scrittura su file dell'output dei test.
 */
public class Logger {
	
	/* vettore in uscita completo*/
	public Vector<String> v_out;

	public static void printLine(String msg) {
		System.out.println(msg);
	}

	/**
	 * Scrive le righe sul file indicato, precedute da due righe vuote.
	 */
	public static boolean scriviOutputTest(Vector<String> righe, String nomeFile, boolean append) {
		// Two blank lines come first. The first row gets no leading newline, so rows are separated
		// by newlines and the file does not end with one. An empty vector makes elementAt(0) throw
		// ArrayIndexOutOfBoundsException, which is not caught here.
		try {
			FileWriter outf = new FileWriter(nomeFile, append);
			BufferedWriter out = new BufferedWriter(outf);
			out.newLine();
			out.newLine();
			
			out.write(righe.elementAt(0));  
			for (int i = 1; i < righe.size(); i++) {
				out.newLine();
				out.write(righe.elementAt(i));
			}
			out.close();
			outf.close();
		} catch (IOException ioe) {
			// Only an IOException turns into false. With append set to false, the file is
			// truncated before the write.
			return false;
		}
		return true; // true se tutto è OK
	}
}
