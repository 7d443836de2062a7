package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Tipi di controllo: il tipo di ogni codice errore e' nelle proprieta' dei controlli
 * (CaricaRisorseControlli).
 */
public enum TipologieControlli {
	CONTROLLO_FORMALE, CONTROLLO_BLOCCANTE, CONTROLLO_NON_BLOCCANTE, CONTROLLO_CONFRONTO_DICHIARAZIONE
}
