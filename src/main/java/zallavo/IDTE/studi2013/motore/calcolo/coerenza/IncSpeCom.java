/*
 * Computes expenses as a percentage of declared fees, using the G-section figures of the position
 * held by calcolo. The constructor finds the no-argument method of this class named by formulaCO
 * and runs it. That one formula fills valoreCalcolato and sets the inherited flags segno,
 * calcolabile and coerente. Every formula sums five expense items, multiplies by 100 and divides
 * by the declared fees.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.lang.reflect.Method;

public class IncSpeCom extends Indice{
	
	public static final String CODICE_INDICE = "KC009";

	public static final String DESCRIZIONE_DEFAULT = "Incidenza delle spese sui compensi";
	
	public IncSpeCom (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
		super(calcolo, descrizione, ventilatore);
		// Class.toString() returns "class " followed by the qualified name, so substring(6) leaves
		// the name that Class.forName expects. getDeclaredMethod matches only a parameterless
		// method declared here, so an unknown formulaCO throws NoSuchMethodException. An exception
		// raised inside the formula reaches the caller wrapped in InvocationTargetException.
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	/**
	 * Reads the five expense items and the declared fees through CalcoliUtili. Example: 20,000 +
	 * 5,000 + 3,000 + 1,000 + 1,000 = 30,000 against fees of 120,000 gives 25.
	 */
	private void formula1() throws Exception {
		try {		
			double somma1e2 = CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) + CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());
			double somma1e2e3 = somma1e2 + CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double somma1e2e3e4 = somma1e2e3 + CalcoliUtili.getConsumiG(calcolo.getPosizione());
			double numeratore = somma1e2e3e4 + CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());
			double denominatore = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			valoreCalcolato = numeratore*100d/denominatore;
			// Zero fees give Infinity, or NaN when the expenses are zero too. Throwing sends both
			// cases to the catch below, which also receives any ArithmeticException raised by the
			// getters.
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
			if(valoreCalcolato < 0d)
				segno = 1;
			// The range test also runs on negative values, so a negative result can set both segno
			// and coerente.
			if ( (valoreCalcolato < min) || (valoreCalcolato > max) )
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			// A result that can't be computed is stored as 0 and also counts as not coherent.
			valoreCalcolato = 0d;
			calcolabile = 1;
			coerente = 1;
		}
	}
	
	/**
	 * Same ratio, but the terms come from a CalcoliQuadroG built on the position: fees from G00101
	 * and expenses from G00501 to G00901.
	 */
	private void formula2013_01() throws Exception {
		try {
			CalcoliQuadroG calcoliG = new CalcoliQuadroG(calcolo.getPosizione());
			double compensiDichiarati = calcoliG.getG00101(calcolo.getPosizione());
			
			double speseLavoroDip = calcoliG.getG00501(calcolo.getPosizione());
			double speseCoCo = calcoliG.getG00601(calcolo.getPosizione());
			double consumi = calcoliG.getG00801(calcolo.getPosizione());
			double compensiATerzi = calcoliG.getG00701(calcolo.getPosizione());
			double altreSpese = calcoliG.getG00901(calcolo.getPosizione());
			double numeratore = speseLavoroDip + speseCoCo + consumi + compensiATerzi + altreSpese;

			double denominatore = compensiDichiarati;
			valoreCalcolato = numeratore*100d/denominatore;
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
			if(valoreCalcolato < 0d)
				segno = 1;
			if ( (valoreCalcolato < min) || (valoreCalcolato > max) )
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0d;
			calcolabile = 1;
			coerente = 1;
		}
	}
	
	private void formula2() throws Exception {
		try {		
			double somma1e2 = CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) + CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione());
			double somma1e2e3 = somma1e2 + CalcoliUtili.getCompensiTerziG(calcolo.getPosizione());
			double somma1e2e3e4 = somma1e2e3 + CalcoliUtili.getConsumiG(calcolo.getPosizione());
			double numeratore = somma1e2e3e4 + CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());
			double denominatore = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione());
			valoreCalcolato = numeratore*100d/denominatore;
			if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();
			if(valoreCalcolato < 0d)
				segno = 1;
			if ( (valoreCalcolato < min) || (valoreCalcolato > max) )
				coerente = 1;
		}
		catch (ArithmeticException ae) {
			valoreCalcolato = 0d;
			calcolabile = 1;
			coerente = 1;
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
