/*
 * Computes coherence index KC011 as a ratio of position fields and compares it with the inherited
 * min and max bounds. The constructor invokes, by reflection, the formula named by formulaCO.
 * formula1 divides D07901 by D07801. formula2 divides D07801 by the weighted sum of E00101..E00501
 * times D07701. Both set segno to 1 for a negative ratio and coerente to 1 outside [min, max].
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

/**
 * Indice di coerenza
 * 
 */
public class KgPescato extends Indice {

	public static final String CODICE_INDICE = "KC011";
	public static final String DESCRIZIONE_DEFAULT = "Chili di pescato su sforzo di pesca";

	public KgPescato(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		Class c = Class.forName(getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula1() throws Exception {
		try {
			// Dividing doubles never throws, so a zero divisor yields NaN or infinity. The next
			// check turns that into an ArithmeticException so the catch block handles it.
			valoreCalcolato = getDoubleValue("D07901") / getDoubleValue("D07801");

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;

			// The bounds are inclusive: a value equal to min or max leaves coerente unchanged.
			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		}
		catch (ArithmeticException ae) {
			// When the ratio cannot be computed, formula1 marks calcolabile as 1 and also sets
			// coerente to 1.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	private void formula2() throws Exception {
		try {
			double sommaPesata = 0;
			double sforzoPesca = 0;

			// somma pesata dei valori E00101..E00501
			sommaPesata = 5.0 * getDoubleValue("E00101") + 10.0 * getDoubleValue("E00201") + 25.0 * getDoubleValue("E00301") + 60.0
					* getDoubleValue("E00401") + 150.0 * getDoubleValue("E00501");

			// For example, E00101 = 2 with the other E fields at 0 gives a weighted sum of 10.
			// With D07701 = 3, sforzoPesca is 30, and D07801 = 600 gives 600 / 30 = 20.
			sforzoPesca = sommaPesata * getDoubleValue("D07701");
			// confronto tra chili di pescato e sforzo di pesca
			valoreCalcolato = getDoubleValue("D07801") / sforzoPesca;
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			// Unlike formula1, a non-computable ratio here leaves coerente at 0.
			coerente = 0;
		}
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
