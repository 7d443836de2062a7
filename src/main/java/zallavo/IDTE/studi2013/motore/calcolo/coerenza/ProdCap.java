package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;

public class ProdCap extends Indice {

	public final static String CODICE_INDICE = "KC016";
	public final static String DESCRIZIONE_DEFAULT = "Produttivita' del capitale";

	// formula codificata "piatta" ecco perche' "CO"
	public ProdCap(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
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

	/**
	 * Capital productivity is (revenue + net aggi) / (movable capital goods × weighted months).
	 * Example: (100000 + 20000) / (40000 × 1) = 3.
	 */
	private void formula1() throws Exception {

		try {

			double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione());

			// aggi al netto della quota da convenzioni
			double aggi = CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - CalcoliUtili.getCvAggi(calcolo.getPosizione());

			// valore dei beni strumentali mobili
			double valBeniMob = CalcoliUtili.getBeniStrumentaliMobili(calcolo.getPosizione());

			// somma ponderata dei mesi di disponibilita'
			double pond = calcolo.getPonderazioneMesi();

			// Zero capital goods or zero weighting gives Infinity or NaN, which is caught below as
			// not computable and incoherent.
			valoreCalcolato = (ricavi + aggi) / (valBeniMob * pond);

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
		return CODICE_INDICE;
	}

	String getDescrizioneDefault() {

		return DESCRIZIONE_DEFAULT;
	}

}
