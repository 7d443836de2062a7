/*
 * Checks that Ventilatore gives the CostoBenz thresholds for VG68U as per-cluster values weighted
 * by the probabilities of the same CalcoloVG68U, and null for an index that has no thresholds.
 */
package zallavo.IDTE.studi2013.motore.calcolo.ventili;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.CalcoloVG68U;

public class VentilatoreTest {

	/** Soglie di CostoBenz (1.2/2, 1.25/1.95, 1.3/1.9) pesate con le probabilita' dei cluster. */
	@Test
	public void soglieEPonderateConIProbabilitaDeiCluster() throws Exception {
		new SystemPath();
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		campi.put("D00201", "50");
		campi.put("D00301", "50");
		CalcoloVG68U calcolo = new CalcoloVG68U(campi);
		Ventilatore v = new Ventilatore(calcolo, "VG68U");
		List<Double> p = calcolo.getProbabilita();
		SogliaMinimaMassima s = v.individuaSoglie("CostoBenz");
		// Delta 0 requires the exact two-decimal result.
		assertEquals(arrotonda(1.2 * p.get(0) + 1.25 * p.get(1) + 1.3 * p.get(2)), s.getMinimo(), 0d);
		assertEquals(arrotonda(2 * p.get(0) + 1.95 * p.get(1) + 1.9 * p.get(2)), s.getMassimo(), 0d);
		assertNull(v.individuaSoglie("KE005"));
	}

	private static double arrotonda(double v) {
		// Going through String.valueOf keeps the decimal digits, so 1.225 rounds half up to 1.23
		// instead of following its binary value down to 1.22.
		return new BigDecimal(String.valueOf(v)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
