package zallavo.IDTE.studi2013.telematico.testing;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Copia dei diagnostici delle prove invisibili: ogni record si aggiunge in fondo a FILE_DIAGNOSTICI,
 * nella cartella corrente.
 */
public class TestInvisibile {

	public static final String FILE_DIAGNOSTICI = "OutputDiagnostici.txt";

	public static void scriviDiagnostici(String recordDGN) {
		try {
			FileWriter out = new FileWriter(FILE_DIAGNOSTICI, true);
			out.write(recordDGN + System.getProperty("line.separator"));
			out.close();
		} catch (IOException e) {
			throw new IllegalStateException("Diagnostico non scritto su " + FILE_DIAGNOSTICI, e);
		}
	}
}
