/*
 * Evaluates anomaly indicator KE007 from two position amounts for assets under finance lease. The
 * constructor resolves the formula named by formulaCO by reflection and runs it at once. formula1
 * sets coerente to 1 when VAL_BENI_STRUM_LOCAZIONE_FIN is positive and
 * CONT_COSTO_GOD_BENI_TER_LOC_FIN is exactly zero.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Flag di Anomalia "G"
 * 
 */
public class KE007 extends IndiceNice implements IIndiceSenzaVentili {

	public static final String CODICE_INDICE = "KE007";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza G \ufffd Mancata dichiarazione delle spese per beni mobili acquisiti in dipendenza di contratti di  locazione finanziaria in presenza del relativo valore dei beni strumentali";

	public KE007(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		Class c = Class.forName(getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula1() throws Exception {
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();
		// valore dei beni strumentali in locazione finanziaria
		double valoreBeniStrumentaliBenAcqLocFin = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE_FIN",
				posizione);
		// spese per il godimento dei beni in locazione finanziaria
		double valoreSpeseBeniMobAcqLocFin = CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", posizione);

		// A value of 8000 with a cost of 0 gives coerente 1. A value of 8000 with a cost of 300,
		// or a value of 0, gives 0. Because the cost test is exact equality, any nonzero cost
		// clears the anomaly.
		if (valoreBeniStrumentaliBenAcqLocFin > 0 && valoreSpeseBeniMobAcqLocFin == 0)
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
