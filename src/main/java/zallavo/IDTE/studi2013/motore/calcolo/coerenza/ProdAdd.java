/*
 * Computes a per-worker productivity index. The constructor picks one of the private formula
 * methods by the name passed in formulaCO and runs it on this instance. Each formula divides a
 * revenue figure from CalcoliUtili by a head count (times 1000) from the NumeroAddetti instance
 * built from calcolo.getPonderazioneMesi(), and writes the result into the inherited
 * valoreCalcolato. The _740 variants call the two-argument calcola, while the _750 and _760
 * variants also pass the month weighting. The formula13 variants add getAggi() to revenue, and the
 * formula14 variants use building-sector revenue.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.NumeroAddetti;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class ProdAdd extends Indice {

	public final static String CODICE_INDICE = "KC022";
	public final static String DESCRIZIONE_DEFAULT = "Produttivita' per addetto";

	/**
	 * The formula runs only after super(...) returns, so it sees the state left by the superclass
	 * constructor. Class.toString() yields "class " followed by the name, which is why
	 * substring(6) leaves a name that Class.forName can load. getDeclaredMethod finds the
	 * no-argument method named formulaCO, private ones included, and an unknown name fails with
	 * NoSuchMethodException. Anything other than an ArithmeticException thrown inside the formula
	 * reaches the caller wrapped in InvocationTargetException.
	 */
	public ProdAdd(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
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

	// soli artigiani
	private void formula1E_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// The divisor is the FORMULA_13 head count on the position times 1000; for example,
			// revenue 150000 with 3 workers gives 150000 / 3000 = 50.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione())
					/ (numeroAddetti.calcola(NumeroAddetti.FORMULA_13, calcolo.getPosizione()) * 1000);
			// A zero head count makes floating-point division give Infinity (or NaN when revenue
			// is also zero) instead of throwing, so this check sends both into the same catch.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			// Flags here are only ever raised to 1, never cleared, and a negative value is still
			// kept and range-checked below.
			if (valoreCalcolato < 0)
				segno = 1;
			// Bounds are inclusive, so a value equal to min or max stays coherent; with min 20 and
			// max 80, the 50 above leaves coerente untouched.
			if ((valoreCalcolato < min) || (valoreCalcolato > max))
				coerente = 1;

		} catch (ArithmeticException ae) {
			// A failure is reported as value 0 with calcolabile and coerente set, so only
			// calcolabile distinguishes it from a computed zero.
			valoreCalcolato = 0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	// soli artigiani
	private void formula1E_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Same steps as formula1E_740, but with FORMULA_14 and the three-argument calcola,
			// which also gets the month weighting.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (numeroAddetti.calcola(
					NumeroAddetti.FORMULA_14, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000);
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

	// commercio fisso
	private void formula7E_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// The factor order differs from formula1E, but the divisor is still 1000 times the
			// head count, here from FORMULA_17.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (1000 * numeroAddetti.calcola(
					NumeroAddetti.FORMULA_17, calcolo.getPosizione()));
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

	// commercio fisso
	private void formula7E_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// FORMULA_18 counterpart of formula7E_740, also passing the month weighting to
			// calcola.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (1000 * numeroAddetti.calcola(
					NumeroAddetti.FORMULA_18, calcolo.getPosizione(), calcolo.getPonderazioneMesi()));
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

	// agricoltura
	private void formula12_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// FORMULA_3 head count on the position; formula16_740 computes exactly the same value.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione())
					/ (numeroAddetti.calcola(NumeroAddetti.FORMULA_3, calcolo.getPosizione()) * 1000);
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

	// agricoltura
	private void formula12_750() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// FORMULA_8 with month weighting; formula16_760 computes exactly the same value.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (numeroAddetti.calcola(
					NumeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000);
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

	// attivita' professionali
	private void formula13_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// The head count comes from the field values without aggi when calcolo provides them,
			// otherwise from the full position, while revenue is always read from the position.
			Hashtable campi = calcolo.getValoriCampiSenzaAggi();
			if (calcolo.getValoriCampiSenzaAggi() == null)
				campi = calcolo.getPosizione();

			// Aggi are added to the numerator; for example, revenue 90000 plus aggi 30000 with 2
			// workers gives 120000 / 2000 = 60.
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione()) + getAggi())
					/ (numeroAddetti.calcola(NumeroAddetti.FORMULA_3, campi) * 1000);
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

	// attivita' professionali
	private void formula13_750() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			Hashtable campi = calcolo.getValoriCampiSenzaAggi();
			if (calcolo.getValoriCampiSenzaAggi() == null)
				campi = calcolo.getPosizione();

			// Same as formula13_740, but with FORMULA_8 and the month weighting applied to the
			// chosen field table.
			valoreCalcolato = (CalcoliUtili.getRicavi(calcolo.getPosizione()) + getAggi())
					/ (numeroAddetti.calcola(NumeroAddetti.FORMULA_8, campi, calcolo.getPonderazioneMesi()) * 1000);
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

	// trasporto
	private void formula14_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Zero or negative building revenue is treated as not computable rather than giving a
			// ratio of 0 or less, so a negative result can then come only from a negative head
			// count.
			if (CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione()) <= 0)
				throw new ArithmeticException();

			valoreCalcolato = CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione())
					/ (numeroAddetti.calcola(NumeroAddetti.FORMULA_1, calcolo.getPosizione()) * 1000);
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

	// trasporto
	private void formula14_750() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// As in formula14_740, non-positive building revenue goes straight to the catch;
			// otherwise FORMULA_6 with month weighting gives the head count.
			if (CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione()) <= 0)
				throw new ArithmeticException();

			valoreCalcolato = CalcoliUtili.getRicaviEdilizia(calcolo.getPosizione()) / (numeroAddetti.calcola(
					NumeroAddetti.FORMULA_6, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000);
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

	// sosfit
	private void formula15_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			double numAdd = numeroAddetti.calcola(NumeroAddetti.FORMULA_3, calcolo.getPosizione()); // a
																									// numero
																									// addetti
																									// posso
																									// togliere
																									// quello
																									// proprio
																									// dell'imprenditore
			if ((getDoubleValue("D00101") == 1) || (getDoubleValue("D00101") == 2))
				numAdd--;

			// When D00101 is 1 or 2, the count drops by one: 3 becomes 2, and revenue 100000 gives
			// 100000 / 2000 = 50. The count passes through max(numAdd, 1) before the
			// multiplication by 1000.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (max(numAdd, 1) * 1000);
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

	// sosfit
	private void formula15_750() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Same head-count adjustment as formula15_740, with FORMULA_8 and the month weighting
			// as the base count.
			double numAdd = numeroAddetti.calcola(NumeroAddetti.FORMULA_8, calcolo.getPosizione(),
					calcolo.getPonderazioneMesi()); // a numero addetti posso
													// togliere quello proprio
													// dell'imprenditore
			if ((getDoubleValue("D00101") == 1) || (getDoubleValue("D00101") == 2))
				numAdd--;

			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (max(numAdd, 1) * 1000);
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

	// noleggio
	private void formula16_740() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Identical computation to formula12_740.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione())
					/ (numeroAddetti.calcola(NumeroAddetti.FORMULA_3, calcolo.getPosizione()) * 1000);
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

	// noleggio
	private void formula16_760() throws Exception {
		try {
			NumeroAddetti numeroAddetti;
			numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
			// Identical computation to formula12_750.
			valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione()) / (numeroAddetti.calcola(
					NumeroAddetti.FORMULA_8, calcolo.getPosizione(), calcolo.getPonderazioneMesi()) * 1000);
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

	/**
	 * @return Restituisce il codiceIndice.
	 */
	public String getCodiceIndice() {
		// Fixed code, the same whichever formula the constructor ran.
		return CODICE_INDICE;
	}

	/**
	 * Package-private, unlike getCodiceIndice, and returns the fixed description constant.
	 */
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
