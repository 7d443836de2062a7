package zallavo.IDTE.studi2013.motore.common.calcolo.nice2013;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;

/**
 * Ponderazione per i giorni di apertura (attivita' stagionali).
 */
public class PondService {

	/**
	 * Giorni di apertura (B00401 sulle unita' locali, piu' B08201 e B08301) su 312, al massimo 1.
	 */
	public double getPond(Calcolo calcolo) {
		double giorni = calcolo.getSommaUnitaLocali("B00401") + calcolo.getDoubleValue("B08201") + calcolo.getDoubleValue("B08301");
		return Math.min(1d, giorni / 312);
	}
}
