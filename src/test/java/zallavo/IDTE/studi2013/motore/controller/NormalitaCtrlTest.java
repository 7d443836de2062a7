/*
 * Checks the normality step of CalcoloCtrl on VG68U and the filter that removes VbsNE from the
 * list of indices. The first test reads the K fields that calcola writes into each field table.
 * The second drives ManagerFiltri through the filters registered on ApplicationContext; these are
 * shared state, so the test clears them before and after.
 */
package zallavo.IDTE.studi2013.motore.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import zallavo.IDTE.studi2013.filtri.FiltroEliminaVbsNE;
import zallavo.IDTE.studi2013.filtri.ManagerFiltri;
import zallavo.IDTE.studi2013.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;

public class NormalitaCtrlTest {

	private static Hashtable<String, String> posizione() {
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		campi.put("X00101", "12");
		campi.put("D00101", "60");
		campi.put("D00201", "30");
		campi.put("D00301", "10");
		campi.put("F01401", "100000");
		for (int i = 2; i <= 4; i++)
			campi.put("CodiceStudioSecondario" + i, "");
		return campi;
	}

	/**
	 * Posizione normale: KNRIST = KGRIST. Con scorte per 182.5 giorni e due beni strumentali senza
	 * valore dei beni: due maggiori ricavi, VbsNE 2 * (9000, 12000, 15000 pesati con le probabilita'
	 * 0.9849937, 0.0140502, 0.0009561) = 18095.77, e KNRIST = KGRIST + la loro somma.
	 */
	@Test
	public void maggiorRicavoDellaPosizioneNonNormale() throws Exception {
		new SystemPath();
		Hashtable<String, String> normale = posizione();
		CalcoloCtrl.calcola(normale);
		assertEquals(normale.get("KGRIST"), normale.get("KNRIST"));
		assertEquals("0", normale.get("KNDSCB"));

		Hashtable<String, String> campi = posizione();
		// Equal stocks of 50000 against purchases of 100000 give 50000 * 365 / 100000 = 182.5
		// days, written as 182.50.
		campi.put("F00601", "50000");
		campi.put("F00701", "50000");
		campi.put("D01101", "2");
		CalcoloCtrl.calcola(campi);
		double mrScorte = Double.parseDouble(campi.get("KNDSCL"));
		double mrBeni = Double.parseDouble(campi.get("KNVBSL"));
		assertEquals("1", campi.get("KNDSCB"));
		assertEquals("1", campi.get("KNVBSB"));
		assertEquals("182.50", campi.get("KNDSCD"));
		assertTrue(mrScorte > 0d);
		// Each good weighs 9000 * 0.9849937 + 12000 * 0.0140502 + 15000 * 0.0009561 = 9047.89;
		// twice that is 18095.77.
		assertEquals(18095.77, mrBeni, 0.01);
		// KNRIST is compared with the parsed sum, not as text.
		assertEquals(Double.parseDouble(campi.get("KGRIST")) + mrScorte + mrBeni, Double.parseDouble(campi.get("KNRIST")), 1e-6);
	}

	/** Il filtro registrato toglie VbsNE dall'elenco; senza filtri l'elenco resta intero. */
	@Test
	public void filtroEliminaVbsNE() {
		ManagerFiltri manager = new ManagerFiltri();
		Vector<String> elenco = new Vector<String>(Arrays.asList("DuScorteNE", "VbsNE"));
		// Starts from no filters, so filtra must leave the list unchanged.
		ApplicationContext.clearFiltri();
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, elenco);
		assertEquals(Arrays.asList("DuScorteNE", "VbsNE"), elenco);
		ApplicationContext.addFiltro(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, new FiltroEliminaVbsNE());
		manager.filtra(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, elenco);
		// Cleared before the assertion, so the filter does not outlive this test even if the check
		// fails.
		ApplicationContext.clearFiltri();
		assertEquals(Arrays.asList("DuScorteNE"), elenco);
	}
}
