/*
 * Computes a percentage ratio of two position values, with formula1 or formula2 chosen by the name
 * passed to the constructor, which finds and runs it by reflection. The result goes into
 * valoreCalcolato, and segno, coerente and calcolabile are flagged from the sign, the inherited
 * min/max bounds and any failed division.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class ProvAutoN extends Indice {

	public final static String CODICE_INDICE = "KC008";
	public final static String DESCRIZIONE_DEFAULT = "Provvigioni sulle vendite di veicoli nuovi";

	public ProvAutoN(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		// costruisco la classe e il metodo Java corrispondenti all'indice
		Class c = Class.forName(this.getClass().toString().substring(6)); // devo
																			// togliere
																			// il
																			// "Class"
		Method m = c.getDeclaredMethod(formulaCO);

		// invoco il metodo
		m.invoke(this);
	}

	// formula codificata "piatta" ecco perche' "CO" PERSONE FISICHE
	private void formula1() throws Exception {
		try {

			// For example, 3000 over 60000 gives 0.05, and times 100 that is 5.
			valoreCalcolato = (getDoubleValue("Z00102") / getDoubleValue("Z00101")) * 100;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;

		} catch (ArithmeticException ae) {
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// formula codificata "piatta" ecco perche' "CO" SOGGETTI DIVERSI DA
	// PERSONE FISICHE
	private void formula2() throws Exception {
		try {

			// A zero denominator yields Infinity or NaN instead of throwing, so the check below
			// routes it into the catch.
			valoreCalcolato = (getDoubleValue("D01502") / getDoubleValue("D01501")) * 100;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;

		} catch (ArithmeticException ae) {
			// The value is tested before being zeroed, since resetting it first would lose which
			// case occurred. NaN, as from 0/0, leaves the index coherent, while infinity from a
			// nonzero numerator marks it incoherent.
			calcolabile = 1;
			if (Double.isNaN(valoreCalcolato))
				coerente = 0;
			else if (Double.isInfinite(valoreCalcolato))
				coerente = 1;
			valoreCalcolato = 0;

		}
	}

	/**
	 * @return Restituisce il codiceIndice.
	 */
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
