package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Costanti comuni del calcolo. Le classi che la implementano non ne leggono ancora nessuna
 * senza qualificarla.
 */
public interface GericoConstants {
}
