package zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Elemento contabile CV (costo del venduto) di una posizione.
 */
public class CV {

	private Hashtable campi;

	public CV(Hashtable campi) {
		this.campi = campi;
	}

	/** Costo dei generi soggetti ad aggio (CalcoliUtili.getCvAggi). */
	public double getCV_AGGI() {
		return CalcoliUtili.getCvAggi(campi);
	}
}
