package zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;

/**
 * Numero degli addetti per gli indicatori di coerenza.
 */
public class NumeroAddettiService {

	/**
	 * Addetti non dipendenti: per una persona fisica il titolare (pond) piu' i non dipendenti del
	 * quadro A; per gli altri soggetti i non dipendenti pesati per pond.
	 */
	public double calcolaNumeroAddettiNonDipendenti(Calcolo calcolo, double pond) throws Exception {
		double nonDipendenti = new NumeroAddettiA12(calcolo.getPosizione()).getNonDipendenti();
		return calcolo.isCodFisc() ? pond + nonDipendenti : nonDipendenti * pond;
	}
}
