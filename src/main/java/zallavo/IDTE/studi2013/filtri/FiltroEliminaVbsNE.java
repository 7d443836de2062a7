package zallavo.IDTE.studi2013.filtri;

import zallavo.IDTE.studi2013.libreria.gerico.filtri.Filtro;

/**
 * Registrato sotto FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, toglie VbsNE dagli indicatori di
 * normalita' da calcolare (vedi ManagerFiltri.filtra).
 */
public class FiltroEliminaVbsNE implements Filtro {
}
