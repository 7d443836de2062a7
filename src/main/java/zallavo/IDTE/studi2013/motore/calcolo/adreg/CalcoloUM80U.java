package zallavo.IDTE.studi2013.motore.calcolo.adreg;

import java.util.Hashtable;

/**
 * Calcolo dello studio UM80U (reddito d'impresa, quadro F), guidato dai dati in dati/um80u/.
 */
public class CalcoloUM80U extends Calcolo {

	public CalcoloUM80U(Hashtable posizione) throws Exception {
		super(posizione);
	}
}
