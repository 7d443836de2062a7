package zallavo.IDTE.studi2013.motore.common.calcolo.nice2013;

/**
 * Fattore del denominatore di KC064 (margine per addetto non dipendente).
 */
public class FattoreMoltiplicativoKC064Service {

	/** Il margine per addetto si esprime in migliaia di euro per ogni studio: 1000. */
	public double getFattoreMoltiplicativo(String codiceStudio) {
		return 1000d;
	}
}
