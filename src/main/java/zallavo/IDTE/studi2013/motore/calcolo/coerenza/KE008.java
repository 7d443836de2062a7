/*
 * Evaluates anomaly indicator KE008 from the asset value and depreciation fields of the position
 * map. The constructor runs the formula named by formulaCO through reflection. formula1 sets
 * coerente to 1 when depreciation is reported with a zero asset value.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Flag di Anomalia "H"
 * 
 */
public class KE008 extends IndiceNice implements IIndiceSenzaVentili {

	public static final String CODICE_INDICE = "KE008";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza H \ufffd Mancata dichiarazione del valore dei beni strumentali in presenza dei relativi ammortamenti";

	public KE008(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		Class c = Class.forName(getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula1() throws Exception {
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();
		// valore dei beni strumentali
		double valoreBeniStrumentali = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
		// ammortamenti dei beni strumentali
		double valoreAmmortamenti = CalcoliUtili.getDoubleValue("AMMORTAMENTI_MOB_STRUM", posizione);

		// With VAL_BENI_STRUM at 0 and AMMORTAMENTI_MOB_STRUM at 1200, coerente is 1. Any nonzero
		// asset value, or depreciation of 0 or less, gives 0.
		if (valoreBeniStrumentali == 0 && valoreAmmortamenti > 0)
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
