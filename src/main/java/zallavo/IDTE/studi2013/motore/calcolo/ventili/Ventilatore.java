package zallavo.IDTE.studi2013.motore.calcolo.ventili;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.List;

/**
 * Individua le soglie degli indicatori di uno studio: le soglie per gruppo omogeneo (cluster)
 * del file &lt;studio&gt;/&lt;studio&gt;_co_ventili.csv, righe "indicatore;cluster;minimo;massimo"
 * (cluster da 1), ponderate con le probabilita' di appartenenza della posizione ai cluster.
 */
public class Ventilatore {

	protected Calcolo calcolo;

	protected String codiceStudio;

	public Ventilatore(Calcolo calcolo, String codiceStudio) {
		this.calcolo = calcolo;
		this.codiceStudio = codiceStudio;
	}

	/** Suffisso del file delle soglie nella cartella dello studio. */
	protected String getSuffissoFileSoglie() {
		return "_co_ventili.csv";
	}

	/**
	 * @return la soglia ponderata (due decimali), null se il file non ha righe per l'indicatore
	 */
	public SogliaMinimaMassima individuaSoglie(String nomeIndicatore) throws Exception {
		String studio = codiceStudio.toLowerCase();
		String risorsa = SystemPath.GERICO_DATI + studio + SystemPath.FILE_SEPARATOR_JAR + studio + getSuffissoFileSoglie();
		double minimo = 0d, massimo = 0d;
		boolean trovato = false;
		for (List<String> campi : CaricatoreMatrici.leggi(risorsa)) {
			if (campi.get(0).equals(nomeIndicatore)) {
				double p = calcolo.getProbabilita().get(Integer.parseInt(campi.get(1)) - 1);
				minimo += p * Double.parseDouble(campi.get(2));
				massimo += p * Double.parseDouble(campi.get(3));
				trovato = true;
			}
		}
		return trovato ? new SogliaMinimaMassima(minimo, massimo, 2) : null;
	}
}
