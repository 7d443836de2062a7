/*
 * Evaluates anomaly indicator KE009 from the same two finance-lease fields that KE007 reads, but
 * with the test reversed. The constructor invokes the formula named by formulaCO by reflection.
 * formula1 sets coerente to 1 when lease costs are present but the asset value is exactly zero.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Flag di Anomalia "I"
 * 
 */
public class KE009 extends IndiceNice implements IIndiceSenzaVentili {

	public static final String CODICE_INDICE = "KE009";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza I \ufffd Mancata dichiarazione del valore dei beni strumentali acquisiti in dipendenza di contratti di locazione finanziaria in presenza delle relative spese";

	public KE009(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		Class c = Class.forName(getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula1() throws Exception {
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();

		double valoreBeniStrumentaliBenAcqLocFin = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE_FIN",
				posizione);
		double valoreSpeseBeniMobAcqLocFin = CalcoliUtili.getDoubleValue("CONT_COSTO_GOD_BENI_TER_LOC_FIN", posizione);

		// A value of 0 with a cost of 400 gives coerente 1, while any nonzero value gives 0. With
		// positive inputs, this indicator and KE007 cannot both be 1 for the same position.
		if (valoreBeniStrumentaliBenAcqLocFin == 0 && valoreSpeseBeniMobAcqLocFin > 0)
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
