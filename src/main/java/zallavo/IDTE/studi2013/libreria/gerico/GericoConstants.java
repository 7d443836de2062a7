package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Costanti comuni del calcolo: le classi che la implementano non ne leggono nessuna.
 */
public interface GericoConstants {
}
