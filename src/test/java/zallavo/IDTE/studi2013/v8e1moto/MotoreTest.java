package zallavo.IDTE.studi2013.v8e1moto;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;

public class MotoreTest {

	/** La distanza usa l'intera inversa della covarianza, termini fuori diagonale compresi. */
	@Test
	public void distanzaDiMahalanobis() {
		// Baricentri (0,0) e (2,0); x = (1,1) e' equidistante in euclidea. Con S^-1 = [[1,1],[1,2]]:
		// d2 da (0,0) = 1+2+2 = 5, da (2,0) = 1-2+2 = 1: vince il gruppo 2, p2 = 1/(1+e^-2).
		Vector<Double> p = new CalcoloDiscriminante().calcolaProbabilita(new Vector<Double>(Arrays.asList(1d, 1d)),
				new double[][] { { 0, 0 }, { 2, 0 } }, new double[][] { { 1, 1 }, { 1, 2 } });
		assertEquals(1 / (1 + Math.exp(-2)), p.get(1), 1e-12);
	}
}
