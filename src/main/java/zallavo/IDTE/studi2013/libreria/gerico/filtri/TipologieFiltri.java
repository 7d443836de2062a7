package zallavo.IDTE.studi2013.libreria.gerico.filtri;

/**
 * Tipologie dei filtri registrati nel contesto dell'applicazione.
 */
public enum TipologieFiltri {
	FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE
}
