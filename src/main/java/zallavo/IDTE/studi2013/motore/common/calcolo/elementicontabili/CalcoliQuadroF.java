package zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Map;

/**
 * Righi del quadro F letti dai campi della posizione.
 */
public class CalcoliQuadroF {

	/** Costo per il godimento di beni di terzi. */
	public double getF01801(Map campi) {
		return CalcoliUtili.getCostoGodBeniTer(campi);
	}

	/** Ammortamenti. */
	public double getF02001(Map campi) {
		return CalcoliUtili.getAmmortamentiMobStrum(campi);
	}
}
