package zallavo.IDTE.studi2013.motore.calcolo.adreg;

import java.util.Hashtable;

/**
 * Calcolo dello studio VK16U (lavoro autonomo, quadro G), guidato dai dati in dati/vk16u/.
 */
public class CalcoloVK16U extends Calcolo {

	public CalcoloVK16U(Hashtable posizione) throws Exception {
		super(posizione);
	}
}
