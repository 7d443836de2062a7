package zallavo.IDTE.studi2013.v8e1moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

public class MotoreTest {

	/** Con le matrici di VG68U il vettore al baricentro del gruppo 3 da' il gruppo 3; somma 1. */
	@Test
	public void analisiDiscriminanteGruppoPiuVicino() throws Exception {
		new SystemPath();
		Motore m = new Motore("VG68U", "", new CalcoloDiscriminante(), new CaricatoreMatrici());
		m.setNumCluster(3);
		m.caricaMatrici();
		m.setVettoreDiscriminante(new Vector<Double>(Arrays.asList(10d, 20d, 70d)));
		Vector<Double> p = m.calcolaAnalisiDiscriminante();
		assertEquals(3, p.size());
		assertEquals(1d, p.get(0) + p.get(1) + p.get(2), 1e-12);
		assertTrue(p.get(2) > p.get(0) && p.get(2) > p.get(1));
	}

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
