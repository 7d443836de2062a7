/*
 * Checks that MappaturaCoerenza, built for one study code, returns the coherence indicators and,
 * for each indicator, the formula and description chosen by its boolean flags. The TT01U test
 * covers lists that differ by flag and a lookup that must fail; the VG68U test pins the indicator
 * count and requires the same list for either flag.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;

/**
 * Scelta degli indici e delle formule per tipo di reddito e persona (studio di prova tt01u, a
 * doppio reddito).
 */
public class MappaturaCoerenzaTest {

	@BeforeClass
	public static void percorsi() {
		// Built before any mapping and then discarded, so only its side effects count.
		new SystemPath();
	}

	@Test
	public void indiciEFormulePerRedditoEPersona() throws Exception {
		MappaturaCoerenza mappatura = new MappaturaCoerenza("TT01U");

		assertArrayEquals(new String[] { "MolRic", "IncSpeCom" }, mappatura.getElencoIndicatoriCoerenza(true));
		assertArrayEquals(new String[] { "IncSpeCom" }, mappatura.getElencoIndicatoriCoerenza(false));

		// In getFormula the second flag is persona fisica and the third impresa, the same order
		// the exception text below prints them in.
		assertEquals("formula3_740", mappatura.getFormula("MolRic", true, true));
		assertEquals("formula4", mappatura.getFormula("MolRic", false, true));
		assertEquals("formula2013_01", mappatura.getFormula("IncSpeCom", true, false));
		assertEquals("formula2", mappatura.getFormula("IncSpeCom", false, false));
		assertEquals("Impresa", mappatura.getDescrizione("IncSpeCom", true));
		assertEquals("Professione", mappatura.getDescrizione("IncSpeCom", false));
		// IncSpeCom has no formula when both flags are true; reaching fail means the lookup
		// succeeded.
		try {
			mappatura.getFormula("IncSpeCom", true, true);
			fail("nessuna formula 740 per l'indice d'impresa");
		}
		catch (Exception e) {
			assertEquals("Impossibile determinare la formula per l'indicatore IncSpeCom, persona fisica = true, impresa = true", e.getMessage());
		}
	}

	@Test
	public void studioSenzaDoppioRedditoTieneTuttiGliIndiciTranneIncSpeCom() throws Exception {
		MappaturaCoerenza mappatura = new MappaturaCoerenza("VG68U");

		assertEquals(37, mappatura.getElencoIndicatoriCoerenza(false).length);
		assertArrayEquals(mappatura.getElencoIndicatoriCoerenza(true), mappatura.getElencoIndicatoriCoerenza(false));
	}
}
