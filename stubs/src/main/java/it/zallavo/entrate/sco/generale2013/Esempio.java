/*
 * Stand-in for the host tax-return control program: the real host is not available. Host example:
 * for each records file named on the command line (one record per line) it reads, if present, the
 * declaration values from the .properties file of the same name, runs the studi checks as the
 * host does, and prints the diagnostic lines, the RE/RF/RG frame flags and the results the
 * calculation wrote into the last position's fields, then each indicator's value (n.c. when not
 * calculable).
 */
package it.zallavo.entrate.sco.generale2013;

import zallavo.IDTE.studi2013.studi.ModSettore;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

public class Esempio {

	private static final String[] RISULTATI = { "KGRIST", "KGRISTMIN", "KNRIST", "KCORR1", "KCORR2", "KCRIST", "KCRISTMIN", "KPESSN" };

	public static void main(String[] args) throws Exception {
		for (String nomeFile : args) {
			Vector<String> records = new Vector<String>();
			for (String riga : Files.readAllLines(new File(nomeFile).toPath(), StandardCharsets.UTF_8))
				if (riga.length() > 0)
					records.add(riga);
			Properties dichiarazione = new Properties();
			File fileDichiarazione = new File(nomeFile.replaceFirst("\\.[^.]*$", "") + ".properties");
			if (fileDichiarazione.exists()) {
				FileInputStream in = new FileInputStream(fileDichiarazione);
				dichiarazione.load(in);
				in.close();
			}
			System.out.println("== " + nomeFile + (fileDichiarazione.exists() ? " + " + fileDichiarazione.getName() : ""));
			ColloquioUnico colloquio = new ColloquioUnico(records, new Trace(), dichiarazione);
			ModSettore modSettore = new ModSettore();
			modSettore.liquidaRecord(colloquio);
			ColloquioStudi quadri = modSettore.verificaContabileStudi(colloquio);
			System.out.println("RE=" + quadri.esisteQuadroRE() + " RF=" + quadri.esisteQuadroRF() + " RG=" + quadri.esisteQuadroRG());
			if (modSettore.getPosizione() != null && modSettore.getPosizione().getCampi().containsKey("KGRIST")) {
				Hashtable<String, String> campi = modSettore.getPosizione().getCampi();
				StringBuilder risultati = new StringBuilder();
				for (String chiave : RISULTATI)
					risultati.append(chiave).append('=').append(campi.get(chiave)).append(' ');
				System.out.println(risultati.toString().trim());
				// indicatori di coerenza (<codice>D) e di normalita' (KN<codice>D): valore, o n.c. se non calcolabile
				StringBuilder indicatori = new StringBuilder();
				for (String chiave : new TreeSet<String>(campi.keySet()))
					if (chiave.matches("K..[A-Z0-9]{2}D") && campi.containsKey(chiave.substring(0, 5) + "A"))
						indicatori.append(chiave, 0, 5).append('=').append("1".equals(campi.get(chiave.substring(0, 5) + "A")) ? "n.c." : campi.get(chiave)).append(' ');
				System.out.println(indicatori.toString().trim());
			}
		}
	}
}
