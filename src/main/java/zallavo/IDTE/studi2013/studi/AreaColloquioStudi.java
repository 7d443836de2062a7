package zallavo.IDTE.studi2013.studi;

import it.zallavo.entrate.sco.generale2013.ColloquioStudi;

import java.util.Vector;

/**
 * Risposta di una elaborazione all'host: i record elaborati (con la conferma errori impostata),
 * la presenza dei quadri RE, RF, RG e il livello errore massimo dei diagnostici.
 */
public class AreaColloquioStudi implements ColloquioStudi {

	private final Vector<String> records;
	private boolean esisteQuadroRE;
	private boolean esisteQuadroRF;
	private boolean esisteQuadroRG;
	private int maxLivelloErrore;

	public AreaColloquioStudi(Vector<String> records) {
		this.records = records;
	}

	public Vector<String> getRecords() { return records; }
	public boolean esisteQuadroRE() { return esisteQuadroRE; }
	public boolean esisteQuadroRF() { return esisteQuadroRF; }
	public boolean esisteQuadroRG() { return esisteQuadroRG; }
	public void setEsisteQuadroRE(boolean esiste) { esisteQuadroRE = esiste; }
	public void setEsisteQuadroRF(boolean esiste) { esisteQuadroRF = esiste; }
	public void setEsisteQuadroRG(boolean esiste) { esisteQuadroRG = esiste; }
	public int getMaxLivelloErrore() { return maxLivelloErrore; }
	public void setMaxLivelloErrore(int livello) { maxLivelloErrore = livello; }
}
