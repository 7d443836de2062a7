package zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Elemento contabile CVPROD (costo del venduto e della produzione di servizi) di una posizione.
 */
public class CVPROD {

	private Hashtable campi;

	public CVPROD(Hashtable campi) {
		this.campi = campi;
	}

	/** CalcoliUtili.getCvProd in euro. */
	public double getCVPROD_EURO() {
		return CalcoliUtili.getCvProd(campi);
	}
}
