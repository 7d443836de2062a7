package zallavo.IDTE.studi2013.motore.calcolo.normalita;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2013.resources.codecs.generici.BasicCsvCodec;

import java.util.List;

/**
 * Legge i coefficienti del maggior ricavo per cluster, file &lt;studio&gt;/&lt;file&gt; con righe
 * "impresa;cluster;coefficiente" (impresa true, false o vuoto per entrambi; cluster da 1).
 */
public class LettoreCoeffNE {

	/**
	 * @return i coefficienti dei cluster ponderati con le probabilita' di appartenenza della
	 *         posizione
	 */
	public double calcolaCoeffMR(Calcolo calcolo, String codiceStudio, String coeffMRFile, boolean isImpresa) throws Exception {
		String studio = codiceStudio.toLowerCase();
		List<List<String>> righe = new InputStreamResourcesService<List<List<String>>>().getResource(
				SystemPath.GERICO_DATI + studio + SystemPath.FILE_SEPARATOR_JAR + coeffMRFile, new BasicCsvCodec(";"));
		List<Double> probabilita = calcolo.getProbabilita();
		double coeff = 0d;
		for (List<String> riga : righe) {
			if (MappaturaNormalita.vale(riga.get(0), String.valueOf(isImpresa)))
				coeff += probabilita.get(Integer.parseInt(riga.get(1)) - 1) * Double.parseDouble(riga.get(2));
		}
		return coeff;
	}
}
