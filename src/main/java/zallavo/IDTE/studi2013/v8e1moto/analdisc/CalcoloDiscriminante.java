package zallavo.IDTE.studi2013.v8e1moto.analdisc;

import java.util.Vector;

/**
 * Analisi discriminante: probabilita' di appartenenza ai gruppi omogenei.
 */
public class CalcoloDiscriminante {

	/**
	 * Per ogni gruppo k la distanza di Mahalanobis d2(k) = (x - m_k)' S^-1 (x - m_k) del vettore x
	 * dal baricentro m_k (S^-1 inversa della matrice di covarianza comune); con probabilita' a
	 * priori uguali la probabilita' a posteriori e' p_k = exp(-d2(k)/2) / somma_j exp(-d2(j)/2).
	 * Si sottrae la distanza minima prima dell'esponenziale (il rapporto non cambia).
	 */
	public Vector<Double> calcolaProbabilita(Vector<Double> x, double[][] medie, double[][] covarianzaInversa) {
		int n = medie.length;
		double[] d2 = new double[n];
		double minimo = Double.MAX_VALUE;
		for (int k = 0; k < n; k++) {
			for (int i = 0; i < x.size(); i++)
				for (int j = 0; j < x.size(); j++)
					d2[k] += (x.get(i) - medie[k][i]) * covarianzaInversa[i][j] * (x.get(j) - medie[k][j]);
			minimo = Math.min(minimo, d2[k]);
		}
		double somma = 0;
		for (int k = 0; k < n; k++) {
			d2[k] = Math.exp(-(d2[k] - minimo) / 2);
			somma += d2[k];
		}
		Vector<Double> probabilita = new Vector<Double>();
		for (int k = 0; k < n; k++)
			probabilita.add(d2[k] / somma);
		return probabilita;
	}
}
