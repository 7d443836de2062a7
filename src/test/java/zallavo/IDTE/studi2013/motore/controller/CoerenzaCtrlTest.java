/*
 * Runs the full CalcoloCtrl.calcola on a VG68U field table and reads back, as text, the coherence
 * results it writes into that same table.
 */
package zallavo.IDTE.studi2013.motore.controller;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;

public class CoerenzaCtrlTest {

	/**
	 * Il calcolo di una posizione VG68U scrive i risultati di ogni indice: CostoBenz (KC060) =
	 * 40000 / 25000 = 1.6 entro le soglie pesate 1.20-2.00 (cluster 1 quasi certo).
	 */
	@Test
	public void risultatiScrittiNeiCampiDellaPosizione() throws Exception {
		new SystemPath();
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		campi.put("X00101", "12");
		campi.put("D00101", "60");
		campi.put("D00201", "30");
		campi.put("D00301", "10");
		campi.put("D04601", "40000");
		campi.put("D05801", "25000");
		// The secondary study codes are present but empty.
		for (int i = 2; i <= 4; i++)
			campi.put("CodiceStudioSecondario" + i, "");
		CalcoloCtrl.calcola(campi);
		// Pairs of KC060 suffix and expected text; the ratio must be written as 1.60, so 1.6 would
		// fail.
		String[] attesi = { "A", "0", "B", "0", "C", "0", "D", "1.60", "E", "1.20", "F", "2.00" };
		for (int i = 0; i < attesi.length; i += 2)
			assertEquals(attesi[i], attesi[i + 1], campi.get("KC060" + attesi[i]));
		assertEquals("0", campi.get("KE005G"));
		assertEquals("1", campi.get("KC066A"));
	}
}
