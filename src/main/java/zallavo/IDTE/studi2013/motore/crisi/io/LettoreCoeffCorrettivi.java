package zallavo.IDTE.studi2013.motore.crisi.io;

import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.v8e1moto.Motore;
import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.BufferedReader;
import java.util.Hashtable;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Lettore dei coefficienti dei correttivi crisi. Il file xml ha un elemento
 * <coeff studio="..." cluster="n">valore</coeff> per ogni cluster dello studio.
 */
public class LettoreCoeffCorrettivi {

	private String nomeFile;

	public LettoreCoeffCorrettivi(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	/**
	 * Coefficiente di ponderazione: somma dei coefficienti dei cluster pesati con le probabilita'
	 * di appartenenza ricalcolate dal vettore dell'analisi discriminante.
	 */
	public double getCoeffPonderazioneCluster(Hashtable hashCampi, int numeroCluster, Vector analisiDiscriminante,
			CalcoloDiscriminante moduloCalcoloDiscriminante, CaricatoreMatrici moduloCaricatoreMatriciRegressione) throws Exception {
		String codiceStudio = hashCampi.get("CodiceStudio").toString();
		Vector<Double> coefficienti = leggiCoefficienti(codiceStudio);

		// i campi non portano la regione: matrici dello studio senza dati regionali
		Motore m = new Motore(codiceStudio, "", moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		m.setNumCluster(numeroCluster);
		// come nel calcolo dello studio: matrici dei redditi di lavoro autonomo con TipRedd 2 negli
		// studi a doppio quadro contabile
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio) && CalcoliUtili.getDoubleValue("TipRedd", hashCampi) == 2)
			m.caricaMatriciProf();
		else
			m.caricaMatrici();
		m.setVettoreDiscriminante(analisiDiscriminante);
		Vector<Double> probabilita = m.calcolaAnalisiDiscriminante();

		if (probabilita.size() != coefficienti.size())
			throw new Exception("Coefficienti del correttivo in " + nomeFile + " non congruenti con i cluster dello studio " + codiceStudio);
		double coeff = 0d;
		for (int i = 0; i < probabilita.size(); i++)
			coeff += probabilita.get(i) * coefficienti.get(i);
		return coeff;
	}

	/** Coefficienti dello studio in ordine di cluster. */
	private Vector<Double> leggiCoefficienti(String codiceStudio) throws Exception {
		BufferedReader br = new LettoreRisorse().leggiFileDaJar(nomeFile);
		NodeList righe;
		try {
			righe = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(br)).getElementsByTagName("coeff");
		} finally {
			br.close();
		}
		Vector<Double> coefficienti = new Vector<Double>();
		for (int i = 0; i < righe.getLength(); i++) {
			Element riga = (Element) righe.item(i);
			if (riga.getAttribute("studio").equalsIgnoreCase(codiceStudio)) {
				int cluster = Integer.parseInt(riga.getAttribute("cluster"));
				coefficienti.setSize(Math.max(coefficienti.size(), cluster));
				coefficienti.set(cluster - 1, Double.valueOf(riga.getTextContent().trim()));
			}
		}
		return coefficienti;
	}
}
