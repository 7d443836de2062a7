/*
 * Computes a percentage index through the same reflective dispatch: formula1 divides Z00202 by
 * Z00201 and formula2 divides D01602 by D01601, each times 100. Each stores the result and sets
 * segno, coerente and calcolabile from it.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class ProvAutoU extends Indice {

	public final static String CODICE_INDICE = "KC010";
	public final static String DESCRIZIONE_DEFAULT = "Provvigioni sulle vendite di veicoli usati";

	public ProvAutoU(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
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

	private void formula1() throws Exception {
		try {

			// A zero denominator gives Infinity or NaN rather than an exception, which the check
			// below turns into an ArithmeticException; formula1 then reports 0 with both flags
			// set.
			valoreCalcolato = (getDoubleValue("Z00202") / getDoubleValue("Z00201")) * 100;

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

	private void formula2() throws Exception {
		try {
			valoreCalcolato = (getDoubleValue("D01602") / getDoubleValue("D01601")) * 100;

			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0)
				segno = 1;
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;

		} catch (ArithmeticException ae) {
			// Unlike formula1, coerente depends on the failure: NaN (as from 0/0) sets it to 0,
			// while infinity sets it to 1. The value is zeroed only afterwards so this test still
			// sees it.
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
