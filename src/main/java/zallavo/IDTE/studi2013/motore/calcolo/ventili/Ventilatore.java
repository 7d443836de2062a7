package zallavo.IDTE.studi2013.motore.calcolo.ventili;

import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.v8e1moto.Motore;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Individua le soglie degli indicatori di uno studio: le soglie per gruppo omogeneo (cluster)
 * del file &lt;studio&gt;/&lt;studio&gt;_co_ventili.csv, righe "indicatore;cluster;minimo;massimo"
 * (cluster da 1), ponderate con le probabilita' di appartenenza della posizione ai cluster.
 */
public class Ventilatore {

	protected Calcolo calcolo;

	protected String codiceStudio;

	private List<Double> probabilita;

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
		InputStream is = Ventilatore.class.getClassLoader().getResourceAsStream(risorsa);
		if (is == null)
			throw new FileNotFoundException(risorsa);
		double minimo = 0d, massimo = 0d;
		boolean trovato = false;
		BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		try {
			for (String riga = br.readLine(); riga != null; riga = br.readLine()) {
				String[] campi = riga.split(";");
				if (campi.length == 4 && campi[0].trim().equals(nomeIndicatore)) {
					double p = getProbabilita().get(Integer.parseInt(campi[1].trim()) - 1);
					minimo += p * Double.parseDouble(campi[2].trim());
					massimo += p * Double.parseDouble(campi[3].trim());
					trovato = true;
				}
			}
		}
		finally {
			br.close();
		}
		return trovato ? new SogliaMinimaMassima(minimo, massimo, 2) : null;
	}

	/**
	 * Probabilita' di appartenenza ai cluster, ricalcolate una volta con il motore dello studio.
	 */
	protected List<Double> getProbabilita() throws Exception {
		if (probabilita == null) {
			Motore m = new Motore(codiceStudio, calcolo.getCodiceRegione(), calcolo.getModuloCalcoloDiscriminante(),
					calcolo.getModuloCaricatoreMatriciRegressione());
			m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
			if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio) && calcolo.tipoReddito == 2)
				m.caricaMatriciProf();
			else
				m.caricaMatrici();
			m.setVettoreDiscriminante(calcolo.getValoriCalcolatiAnalisiDiscriminante());
			probabilita = m.calcolaAnalisiDiscriminante();
		}
		return probabilita;
	}
}
