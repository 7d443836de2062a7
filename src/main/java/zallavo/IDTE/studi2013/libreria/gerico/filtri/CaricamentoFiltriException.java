package zallavo.IDTE.studi2013.libreria.gerico.filtri;

/**
 * Errore nel caricamento dei filtri: risorsa illeggibile o classe del filtro non istanziabile.
 */
public class CaricamentoFiltriException extends Exception {

	public CaricamentoFiltriException(String messaggio, Throwable causa) {
		super(messaggio, causa);
	}
}
