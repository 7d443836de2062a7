/*
 * Computes both crisis correctives on the shared VG68U position of CalcoloCtrlTest, with a given
 * revenue and KNRIST. posizione runs CalcoloVG68U before writing KNRIST, so the correctives read
 * the given value. correttivo2 fills CorrettivoCrisi2 with the cluster count, the discriminant
 * analysis and the modules of that same calcolo, so posizione must run first.
 */
package zallavo.IDTE.studi2013.motore.crisi;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import zallavo.IDTE.studi2013.motore.controller.CalcoloCtrlTest;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.CalcoloVG68U;

/**
 * Posizione VG68U di CalcoloCtrlTest: probabilita' 0.9849937, 0.0140502, 0.0009561, KGRIST
 * 147021.22. Carburante D04601 40000, al 2009 40000 / 1.5859: differenza 14777.73.
 */
public class CorrettiviCrisiTest {

	private Hashtable<String, String> campi;
	private Calcolo calcolo;

	private void posizione(String ricavi, String knrist) throws Exception {
		campi = CalcoloCtrlTest.posizione();
		campi.put("F00101", ricavi);
		calcolo = new CalcoloVG68U(campi);
		// Written after the run, so whatever KNRIST the calculation left is replaced.
		campi.put("KNRIST", knrist);
	}

	private double correttivo2() throws Exception {
		CorrettivoCrisi2 c = new CorrettivoCrisi2(campi);
		c.setNumeroCluster(calcolo.getDescrizioniGruppiOmogenei().length);
		c.setAnalisiDiscriminante(calcolo.getAD());
		c.setModuloCalcoloDiscriminante(calcolo.getModuloCalcoloDiscriminante());
		c.setModuloCaricatoreMatriciRegressione(calcolo.getModuloCaricatoreMatriciRegressione());
		return c.getCorrettivoCrisi2();
	}

	/** Ricavi dichiarati pari a KNRIST: posizione congrua, nessun correttivo. */
	@Test
	public void congruoNessunCorrettivo() throws Exception {
		posizione("160000", "160000");
		assertEquals(0d, new CorrettivoCrisi1(calcolo, campi).getCorrettivoCrisi1(), 0d);
		assertEquals(0d, correttivo2(), 0d);
	}

	/**
	 * Non congrua. Correttivo 1: coefficiente medio del carburante 1.199345 * 14777.73 =
	 * 17723.60; con CORRETTIVO_CARBUR_SN si sottrae COEFF_TRA 0.313165 * 14777.73: 13095.74.
	 * Correttivo 2: coefficiente -0.031194 (correttivocrisi2_imp.xml) * KGRIST = 4586.16.
	 */
	@Test
	public void nonCongruoCorrettivi() throws Exception {
		posizione("100000", "160000");
		// 14777.73 is 40000 - 40000 / 1.5859 = 40000 - 25222.27, and 1.199345 times it gives
		// 17723.60.
		assertEquals(17723.60, new CorrettivoCrisi1(calcolo, campi).getCorrettivoCrisi1(), 0.005);
		assertEquals(4586.16, correttivo2(), 0.005);
		// The flag goes into the same table, so the next corrective drops by 0.313165 * 14777.73 =
		// 4627.86.
		campi.put("CORRETTIVO_CARBUR_SN", "1");
		assertEquals(13095.74, new CorrettivoCrisi1(calcolo, campi).getCorrettivoCrisi1(), 0.005);
	}
}
