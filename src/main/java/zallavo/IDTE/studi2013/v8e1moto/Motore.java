package zallavo.IDTE.studi2013.v8e1moto;

import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.Vector;

/**
 * Motore di calcolo di uno studio: carica le matrici, calcola le probabilita' dei gruppi
 * omogenei e la stima di regressione pesata con esse.
 */
public class Motore {

	private String codiceStudio;
	private String codiceRegione;
	private CalcoloDiscriminante calcoloDiscriminante;
	private CaricatoreMatrici caricatoreMatrici;
	private int numCluster;
	private Vector<Double> vettoreDiscriminante;

	public Motore(String codiceStudio, String codiceRegione, CalcoloDiscriminante calcoloDiscriminante, CaricatoreMatrici caricatoreMatrici) {
		this.codiceStudio = codiceStudio;
		this.codiceRegione = codiceRegione;
		this.calcoloDiscriminante = calcoloDiscriminante;
		this.caricatoreMatrici = caricatoreMatrici;
	}

	/** Numero dei gruppi omogenei: va impostato prima di caricare le matrici. */
	public void setNumCluster(int numCluster) {
		this.numCluster = numCluster;
	}

	public void caricaMatrici() throws Exception {
		caricatoreMatrici.carica(codiceStudio, codiceRegione, numCluster, "");
	}

	/** Matrici dei redditi di lavoro autonomo (file con prefisso CaricatoreMatrici.PREFISSO_PROF). */
	public void caricaMatriciProf() throws Exception {
		caricatoreMatrici.carica(codiceStudio, codiceRegione, numCluster, CaricatoreMatrici.PREFISSO_PROF);
	}

	/** Valori delle variabili discriminanti, nell'ordine della riga VAR delle matrici. */
	public void setVettoreDiscriminante(Vector vettoreDiscriminante) {
		this.vettoreDiscriminante = vettoreDiscriminante;
	}

	public Vector<Double> calcolaAnalisiDiscriminante() {
		return calcoloDiscriminante.calcolaProbabilita(vettoreDiscriminante,
				caricatoreMatrici.getMedie(), caricatoreMatrici.getCovarianzaInversa());
	}

	/**
	 * Stima = somma sui gruppi di p_k * (c_k0 * ponderazioneMesi + somma_j c_kj * x_j), con i
	 * coefficienti puntuali o minimi: la costante e' ragguagliata ai mesi di attivita'.
	 */
	public double calcolaStima(Vector<Double> probabilita, Vector<Double> variabili, double ponderazioneMesi, boolean minima) {
		double[][] c = minima ? caricatoreMatrici.getCoefficientiMinimi() : caricatoreMatrici.getCoefficienti();
		double stima = 0;
		for (int k = 0; k < probabilita.size(); k++) {
			double stimaGruppo = c[k][0] * ponderazioneMesi;
			for (int j = 0; j < variabili.size(); j++)
				stimaGruppo += c[k][j + 1] * variabili.get(j);
			stima += probabilita.get(k) * stimaGruppo;
		}
		return stima;
	}
}
