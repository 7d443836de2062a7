package zallavo.IDTE.studi2013.motore.calcolo.ventili;

import java.math.BigDecimal;

/**
 * Soglia minima e massima di un indicatore.
 */
public class SogliaMinimaMassima {

	private double minimo;

	private double massimo;

	public SogliaMinimaMassima(double minimo, double massimo) {
		this.minimo = minimo;
		this.massimo = massimo;
	}

	/**
	 * Soglia con minimo e massimo arrotondati (meta' per eccesso) al numero di decimali dato.
	 */
	public SogliaMinimaMassima(double minimo, double massimo, int decimali) {
		this(arrotonda(minimo, decimali), arrotonda(massimo, decimali));
	}

	private static double arrotonda(double valore, int decimali) {
		return new BigDecimal(String.valueOf(valore)).setScale(decimali, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public double getMinimo() {
		return minimo;
	}

	public double getMassimo() {
		return massimo;
	}
}
