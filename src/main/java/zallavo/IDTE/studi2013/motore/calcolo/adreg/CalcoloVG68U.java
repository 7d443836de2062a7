package zallavo.IDTE.studi2013.motore.calcolo.adreg;

import java.util.Hashtable;

/**
 * Calcolo dello studio VG68U (trasporto merci su strada), guidato dai dati in dati/vg68u/.
 */
public class CalcoloVG68U extends Calcolo {

	public CalcoloVG68U(Hashtable posizione) throws Exception {
		super(posizione);
	}
}
