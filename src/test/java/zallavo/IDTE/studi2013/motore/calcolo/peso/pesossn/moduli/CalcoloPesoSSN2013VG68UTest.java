/*
 * Checks the SSN weight that CalcoloPesoSSN2013VG68U derives from a fresh CalcoloVG68U run on each
 * call, as D04701, A00101 and the costs change on a single field table.
 */
package zallavo.IDTE.studi2013.motore.calcolo.peso.pesossn.moduli;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.CalcoloVG68U;

public class CalcoloPesoSSN2013VG68UTest {

	/**
	 * Creates SystemPath on every call, before any CalcoloVG68U is built.
	 */
	private Hashtable<String, String> campi() {
		new SystemPath();
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		campi.put("D00101", "60");
		campi.put("D00201", "30");
		campi.put("D00301", "10");
		campi.put("F01401", "50000");
		campi.put("F01501", "30000");
		return campi;
	}

	private double peso(Hashtable<String, String> campi) throws Exception {
		return new CalcoloPesoSSN2013VG68U().getPesoSSN(new CalcoloVG68U(campi), campi, CalcoloPesoSSN2013VG68U.CAMPO_RICAVI_SSN, false, false);
	}

	/**
	 * Probabilita' dei cluster 0.9849937, 0.0140502, 0.0009561 (vedi CalcoloCtrlTest); INCID
	 * senza dipendenti 62/58.5/66 -> 61.954649, con dipendenti 71.5/68/75.5 -> 71.454649;
	 * costi 80000: peso = 50000 / (80000 / INCID%).
	 */
	@Test
	public void pesoSSNTraZeroEUno() throws Exception {
		Hashtable<String, String> campi = campi();
		assertEquals(0d, peso(campi), 0d);
		campi.put("D04701", "50000");
		assertEquals(0.3872166, peso(campi), 1e-6);
		campi.put("A00101", "312");
		assertEquals(0.4465916, peso(campi), 1e-6);
		// 500000 / (80000 / 0.71454649) is about 4.47, yet the weight stops at 1.
		campi.put("D04701", "500000");
		assertEquals(1d, peso(campi), 0d);
		// With F01401 and F01501 at zero the costs are 0, and the weight is again 1 rather than an
		// error.
		campi.put("D04701", "1");
		campi.put("F01401", "0");
		campi.put("F01501", "0");
		assertEquals(1d, peso(campi), 0d);
	}
}
