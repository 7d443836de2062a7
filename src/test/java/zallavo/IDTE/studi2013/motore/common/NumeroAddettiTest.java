package zallavo.IDTE.studi2013.motore.common;

import org.junit.Test;
import zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;

import java.util.Hashtable;

import static org.junit.Assert.assertEquals;

public class NumeroAddettiTest {

	/** 312 giornate di dipendenti, collaboratore familiare al 100%, CoCoCo 1, amministratore non socio 1. */
	private static Hashtable<String, String> quadroA() {
		Hashtable<String, String> h = new Hashtable<String, String>();
		h.put("A00101", "200");
		h.put("A00401", "112");
		h.put("A00702", "100");
		h.put("A00501", "1");
		h.put("A01201", "1");
		return h;
	}

	/** ProdAdd: 150000 di ricavi con 2,5 addetti danno 60; titolare pesato per i mesi. */
	@Test
	public void formulePersoneFisicheESocieta() throws Exception {
		NumeroAddetti na = NumeroAddetti.getInstance(0.5);
		assertEquals(60d, 150000 / (na.calcola(NumeroAddetti.FORMULA_3, quadroA()) * 1000), 0d);
		assertEquals(2.5, na.calcola(NumeroAddetti.FORMULA_17, quadroA()), 0d);
		assertEquals(4.5, na.calcola(NumeroAddetti.FORMULA_1, quadroA()), 0d);
		// societa': nessun titolare, non dipendenti pesati per il pond dato
		assertEquals(1.25, na.calcola(NumeroAddetti.FORMULA_8, quadroA(), 0.25), 0d);
		assertEquals(3.25, na.calcola(NumeroAddetti.FORMULA_6, quadroA(), 0.25), 0d);
		assertEquals(1d, na.calcola(na.getDipendenti(3), quadroA()), 0d);
	}

	@Test(expected = IllegalArgumentException.class)
	public void formulaNonPrevista() throws Exception {
		NumeroAddetti.getInstance(1).calcola(2, quadroA());
	}

	/** KC070: il titolare conta solo per una persona fisica. */
	@Test
	public void addettiDelMattoneA12() throws Exception {
		assertEquals(4d, new NumeroAddettiA12(quadroA()).getADD_N(0.5, false), 0d);
		assertEquals(4.5, new NumeroAddettiA12(quadroA()).getADD_N(0.5, true), 0d);
	}
}
