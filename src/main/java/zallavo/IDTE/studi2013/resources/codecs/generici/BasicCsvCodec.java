/*
 * Decodes a text stream into rows of trimmed cells, reading it as UTF-8 line by line and splitting
 * each non-blank line on a literal separator; CoeffINCIDCodec uses it with ";" to read coefficient
 * rows.
 */
package zallavo.IDTE.studi2013.resources.codecs.generici;

import zallavo.IDTE.studi2013.resources.codecs.ResourceCodec;
import zallavo.IDTE.studi2013.resources.codecs.ResourceCodecException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Csv semplice: una riga per linea non vuota, celle divise dal separatore e private degli spazi
 * esterni.
 */
public class BasicCsvCodec implements ResourceCodec<List<List<String>>> {

	private String separatore;

	public BasicCsvCodec(String separatore) {
		this.separatore = separatore;
	}

	public List<List<String>> decodifica(InputStream is) throws ResourceCodecException {
		List<List<String>> righe = new ArrayList<List<String>>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
			String linea;
			while ((linea = br.readLine()) != null) {
				// Blank or whitespace-only lines yield no row, so row indexes count only non-blank
				// lines.
				if (linea.trim().length() == 0)
					continue;
				// Pattern.quote makes the separator literal, and limit -1 keeps trailing empty
				// cells: "1; 2;" gives ["1", "2", ""] after trimming.
				List<String> celle = new ArrayList<String>(Arrays.asList(linea.split(Pattern.quote(separatore), -1)));
				for (int i = 0; i < celle.size(); i++)
					celle.set(i, celle.get(i).trim());
				righe.add(celle);
			}
		} catch (IOException e) {
			throw new ResourceCodecException("Errore di lettura del csv", e);
		}
		return righe;
	}
}
