/*
 * Checks how the indicator classes fill their thresholds, value, sign, coherence, computability
 * and applicability from a CalcoloVG68U built from a field map. Each test builds the map with
 * calcolo, wraps it in an indicator together with a Ventilatore for VG68U, and asserts the
 * getters. For coherence and computability, 0 is the positive verdict and 1 the negative one.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.CalcoloVG68U;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

/**
 * Regole della base degli indicatori sui dati di VG68U (soglie di KC066: 20-80 in ogni cluster).
 */
public class IndiceTest {

	@BeforeClass
	public static void percorsi() {
		// Built once before any test runs; the instance itself is discarded.
		new SystemPath();
	}

	/**
	 * Arguments alternate code and value, so an odd count throws ArrayIndexOutOfBoundsException at
	 * i + 1. The pairs go in after the two base fields, so a pair can overwrite them.
	 */
	private static Calcolo calcolo(String... codiciValori) throws Exception {
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		campi.put("X00101", "12");
		for (int i = 0; i < codiciValori.length; i += 2)
			campi.put(codiciValori[i], codiciValori[i + 1]);
		return new CalcoloVG68U(campi);
	}

	/**
	 * Sets only B00501 and E00501 and leaves every other field to the base map.
	 */
	private static Indice kc066(String superficie, String riuniti) throws Exception {
		Calcolo c = calcolo("B00501", superficie, "E00501", riuniti);
		return new KC066(c, "formulaStandard", null, new Ventilatore(c, "VG68U"));
	}

	@Test
	public void soglieCoerenzaESegno() throws Exception {
		Indice dentro = kc066("120", "3");
		assertEquals(20d, dentro.getMin(), 0d);
		assertEquals(80d, dentro.getMax(), 0d);
		// 120 and 3 give 40, which is inside 20-80, so the result is coherent (0) with sign 0. 300
		// gives a value above 80, and -60 gives a negative value below 20 with sign 1.
		assertEquals(40d, dentro.getValoreCalcolato(), 1e-9);
		assertEquals(0, dentro.getCoerente());
		assertEquals(0, dentro.getSegno());
		assertEquals(KC066.DESCRIZIONE_DEFAULT, dentro.getDescrizione());

		assertEquals(1, kc066("300", "3").getCoerente());
		Indice negativo = kc066("-60", "3");
		assertEquals(1, negativo.getSegno());
		assertEquals(1, negativo.getCoerente());
	}

	/**
	 * KC069, CostoBenz, AmmBeni: x/0 non calcolabile e non coerente, 0/0 indeterminato: non
	 * calcolabile ma coerente.
	 */
	@Test
	public void nonCalcolabileEIndeterminato() throws Exception {
		Calcolo c = calcolo("F00101", "100000", "D00401", "40", "D03501", "0");
		Indice infinito = new KC069(c, "formulaStandard", "", new Ventilatore(c, "VG68U"));
		assertEquals(1, infinito.getCalcolabile());
		assertEquals(1, infinito.getCoerente());
		assertEquals(0d, infinito.getValoreCalcolato(), 0d);

		c = calcolo("F00101", "100000", "D03501", "0");
		Indice indeterminato = new KC069(c, "formulaStandard", "", new Ventilatore(c, "VG68U"));
		assertEquals(1, indeterminato.getCalcolabile());
		assertEquals(0, indeterminato.getCoerente());

		// il verdetto si legge sul valore prima dell'azzeramento: costo senza consumi (x/0) non
		// coerente, ammortamenti e beni nulli (0/0) coerente
		c = calcolo("D04601", "1800", "D05801", "0");
		Indice costoBenz = new CostoBenz(c, "formula1_740", "", new Ventilatore(c, "VG68U"));
		assertEquals(1, costoBenz.getCalcolabile());
		assertEquals(1, costoBenz.getCoerente());
		// With no pairs, only CodiceStudio and X00101 are set, so AmmBeni sees the 0/0 case.
		c = calcolo();
		assertEquals(0, new AmmBeni(c, "formula1", "", new Ventilatore(c, "VG68U")).getCoerente());
	}

	/** KE005 non ha soglie (il file non ne ha righe): minimo e massimo restano 0. */
	@Test
	public void indiceSenzaVentiliConApplicabilita() throws Exception {
		// vg36u fills only the second secondary-study slot and the other two are empty.
		// Applicability comes out 1 while coherence stays 0.
		Calcolo c = calcolo("CodiceStudioSecondario2", "vg36u", "CodiceStudioSecondario3", "", "CodiceStudioSecondario4", "");
		KE005 ke005 = new KE005(c, "formula1", null, new Ventilatore(c, "VG68U"));
		assertEquals(0d, ke005.getMax(), 0d);
		assertEquals(1, ke005.getFlagApplicabilita());
		assertEquals(0, ke005.getCoerente());
	}
}
