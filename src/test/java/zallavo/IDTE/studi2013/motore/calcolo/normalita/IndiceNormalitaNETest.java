package zallavo.IDTE.studi2013.motore.calcolo.normalita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.CalcoloVG68U;

/**
 * Regole di IndiceNormalitaNE attraverso DuScorteNE (soglia massima 20 giorni) su posizioni VG68U.
 */
public class IndiceNormalitaNETest {

	@BeforeClass
	public static void percorsi() {
		new SystemPath();
	}

	private static Hashtable<String, String> posizione(String esistenze, String rimanenze, String acquisti) {
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		campi.put("X00101", "12");
		campi.put("D00101", "60");
		campi.put("D00201", "30");
		campi.put("D00301", "10");
		campi.put("F00601", esistenze);
		campi.put("F00701", rimanenze);
		campi.put("F01401", acquisti);
		return campi;
	}

	private static DuScorteNE duScorte(Hashtable<String, String> campi, boolean mrSeCalcolabile, boolean normaleSeIndeterminato,
			boolean normaleSeNonCalcolabile) throws Exception {
		CalcoloVG68U calcolo = new CalcoloVG68U(campi);
		return new DuScorteNE("DuScorteNE", null, calcolo, calcolo.getPosizione(), 0d, new MaggiorRicavo(1), "calcolaDurataScorte",
				"calcolaCoerenza", "calcolaMaggiorRicavo", 0d, 20d, 0d, 1d, calcolo.getPonderazioneMesi(), 0, mrSeCalcolabile,
				normaleSeIndeterminato, normaleSeNonCalcolabile, new HashMap<String, String>());
	}

	/** Scorte e costo nulli: 0/0, indeterminato; normale solo se previsto. */
	@Test
	public void indeterminato() throws Exception {
		DuScorteNE normale = duScorte(posizione("0", "0", "0"), true, true, false);
		assertFalse(normale.isCalcolabile());
		assertTrue(normale.isCoerente());
		DuScorteNE nonNormale = duScorte(posizione("0", "0", "0"), true, false, true);
		assertFalse(nonNormale.isCoerente());
		assertEquals(0d, nonNormale.getMaggiorRicavo(), 0d);
		assertEquals("Durata delle scorte", nonNormale.getDescrizione());
	}

	/**
	 * Scorte senza costo: non calcolabile. Normale in automatico con "normale se non calcolabile";
	 * senza, e con il maggior ricavo solo se calcolabile, e' non normale, senza maggior ricavo.
	 */
	@Test
	public void nonCalcolabile() throws Exception {
		DuScorteNE automatico = duScorte(posizione("1000", "0", "0"), true, false, true);
		assertFalse(automatico.isCalcolabile());
		assertTrue(automatico.isCoerente());
		DuScorteNE nonNormale = duScorte(posizione("1000", "0", "0"), true, true, false);
		assertFalse(nonNormale.isCoerente());
		assertEquals(0d, nonNormale.getMaggiorRicavo(), 0d);
	}

	/**
	 * Durata 50000 * 365 / 100000 = 182.5 giorni oltre i 20: l'eccesso di giacenza
	 * 50000 - 20 * 100000 / 365 entra in regressione come KRMACV su una copia; il maggior ricavo e'
	 * l'aumento della stima, i campi tengono la stima originale, l'incremento e i valori dichiarati
	 * (J) per un nuovo ricalcolo.
	 */
	@Test
	public void ricalcoloConIncremento() throws Exception {
		Hashtable<String, String> campi = posizione("50000", "50000", "100000");
		campi.put("JF01401", "100000");
		DuScorteNE indice = duScorte(campi, true, true, false);
		double incremento = 50000d - 20d * 100000d / 365d;
		Hashtable<String, String> copia = posizione("50000", "50000", "100000");
		copia.put("KRMACV", String.valueOf(incremento));
		new CalcoloVG68U(copia);
		double kgrist = Double.parseDouble(campi.get("KGRIST"));
		assertEquals(182.5, indice.getValoreCalcolato(), 1e-9);
		assertFalse(indice.isCoerente());
		assertEquals(Double.parseDouble(copia.get("KGRIST")) - kgrist, indice.getMaggiorRicavo(), 1e-6);
		assertTrue(indice.getMaggiorRicavo() > 0d);
		assertEquals(incremento, Double.parseDouble(campi.get("KRMACV")), 1e-6);
		assertEquals("100000", campi.get("JF01401"));
		assertEquals(kgrist, new CalcoloVG68U(posizione("50000", "50000", "100000")).getDoubleValue("KGRIST"), 1e-6);
	}
}
