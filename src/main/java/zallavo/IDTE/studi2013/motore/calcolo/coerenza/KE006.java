/*
 * Evaluates anomaly indicator KE006 from two amounts in the position map. As with the other
 * indicators, the constructor resolves the formula named by formulaCO by reflection and runs it
 * immediately. formula1 sets coerente to 1 only when VAL_BENI_STRUM_LOCAZIONE is positive while
 * COSTO_GOD_BENI_TER_LOCAZIONE is exactly zero.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Flag di Anomalia "F"
 * 
 */
public class KE006 extends IndiceNice implements IIndiceSenzaVentili {

	public static final String CODICE_INDICE = "KE006";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza F \ufffd Mancata dichiarazione delle spese per beni mobili acquisiti in dipendenza di contratti di  locazione non finanziaria in presenza del relativo valore dei beni strumentali";

	public KE006(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		Class c = Class.forName(getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula1() throws Exception {
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();
		// valore dei beni strumentali in locazione non finanziaria
		double valoreBeniStrumentaliBenAcqLocNonFin = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE",
				posizione);
		// spese per il godimento dei beni in locazione non finanziaria
		double valoreSpeseBeniMobAcqLocNonFin = CalcoliUtili.getDoubleValue("COSTO_GOD_BENI_TER_LOCAZIONE", posizione);

		// Both parts are required. A value of 5000 with a cost of 0 gives coerente 1. A value of
		// 5000 with a cost of 10, or a value of 0 with any cost, gives 0. The cost test is exact
		// equality, so any nonzero cost, including a negative one, clears the anomaly.
		if (valoreBeniStrumentaliBenAcqLocNonFin > 0 && valoreSpeseBeniMobAcqLocNonFin == 0)
			coerente = 1;
		else
			coerente = 0;
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
