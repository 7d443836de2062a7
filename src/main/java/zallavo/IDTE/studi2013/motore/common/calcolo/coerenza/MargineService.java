package zallavo.IDTE.studi2013.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.calcolo.nice2013.FattoreMoltiplicativoKC064Service;
import zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

/**
 * Margine operativo lordo della posizione, per gli indicatori di coerenza.
 */
public class MargineService {

	/** Margine: valore aggiunto meno spese per lavoro dipendente. */
	public double calcolaMargine(Calcolo calcolo) {
		return CalcoliUtili.getValoreAggiunto2007(calcolo.getPosizione()) - CalcoliUtili.getCeSpsDipEuro(calcolo.getPosizione());
	}

	/**
	 * Margine netto: il margine meno la remunerazione degli addetti non dipendenti (pesati per i
	 * mesi di attivita'), ciascuno al minimo della soglia di KC064 (margine per addetto non
	 * dipendente, espresso con il fattore di KC064).
	 */
	public double calcolaMargineNetto(Calcolo calcolo, Ventilatore ventilatore) throws Exception {
		double minimoPerAddetto = ventilatore.individuaSoglie("KC064").getMinimo()
				* new FattoreMoltiplicativoKC064Service().getFattoreMoltiplicativo(calcolo.getCodiceStudio());
		double nonDipendenti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, calcolo.getPonderazioneMesi());
		return calcolaMargine(calcolo) - nonDipendenti * minimoPerAddetto;
	}
}
