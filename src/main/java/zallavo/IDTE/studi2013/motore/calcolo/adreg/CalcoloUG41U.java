package zallavo.IDTE.studi2013.motore.calcolo.adreg;

import java.util.Hashtable;

/**
 * Calcolo dello studio UG41U (doppio quadro contabile), guidato dai dati in dati/ug41u/: matrici
 * del reddito d'impresa per TipRedd 1, matrici prof_ del lavoro autonomo per TipRedd 2.
 */
public class CalcoloUG41U extends Calcolo {

	public CalcoloUG41U(Hashtable posizione) throws Exception {
		super(posizione);
	}
}
