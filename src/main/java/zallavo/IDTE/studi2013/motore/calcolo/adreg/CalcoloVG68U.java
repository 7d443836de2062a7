package zallavo.IDTE.studi2013.motore.calcolo.adreg;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Calcolo dello studio VG68U (trasporto merci su strada), guidato dai dati in dati/vg68u/.
 */
public class CalcoloVG68U extends Calcolo {

	public CalcoloVG68U(Hashtable posizione) throws Exception {
		super(costoCarburante2009(posizione));
	}

	/**
	 * Nel ricalcolo del correttivo crisi 1 (campo FLAG_MARCATORE_1 presente) il costo del
	 * carburante D04601 e' riportato ai prezzi del 2009 (diviso per 1,5859).
	 */
	private static Hashtable costoCarburante2009(Hashtable posizione) {
		if (posizione.containsKey("FLAG_MARCATORE_1"))
			posizione.put("D04601", String.valueOf(CalcoliUtili.getDoubleValue("D04601", posizione) / 1.5859));
		return posizione;
	}
}
