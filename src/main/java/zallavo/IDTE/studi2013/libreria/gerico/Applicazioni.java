package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Applicazioni che usano il modulo.
 */
public enum Applicazioni {
	TELEMATICOGERICO
}
