/*
 * Abstract subclass of Indice that adds no members; its constructor hands all three arguments to
 * Indice.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

public abstract class IndiceNice extends Indice {
	
	public IndiceNice(Calcolo calcolo, String descrizione, Ventilatore ventilatore) throws Exception{
		super(calcolo, descrizione, ventilatore);
	}

}
