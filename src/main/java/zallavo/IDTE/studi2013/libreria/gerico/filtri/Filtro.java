package zallavo.IDTE.studi2013.libreria.gerico.filtri;

/**
 * Filtro registrato nel contesto dell'applicazione sotto una TipologieFiltri; le classi dei filtri
 * sono elencate nelle risorse lette da ManagerFiltri.
 */
public interface Filtro {
}
