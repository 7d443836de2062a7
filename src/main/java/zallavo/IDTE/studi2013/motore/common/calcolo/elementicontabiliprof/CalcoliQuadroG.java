package zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabiliprof;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Righi del quadro G (lavoro autonomo); ogni metodo legge la tabella dei campi che riceve.
 */
public class CalcoliQuadroG {

	public CalcoliQuadroG(Hashtable campi) {
	}

	/** Compensi dichiarati. */
	public double getG00101(Hashtable campi) {
		return CalcoliUtili.getCompensiDichiaratiG(campi);
	}

	/** Spese per lavoro dipendente. */
	public double getG00501(Hashtable campi) {
		return CalcoliUtili.getSpeseLavDipG(campi);
	}

	/** Spese per CoCoCo. */
	public double getG00601(Hashtable campi) {
		return CalcoliUtili.getSpeseCoCoCoG(campi);
	}

	/** Compensi corrisposti a terzi. */
	public double getG00701(Hashtable campi) {
		return CalcoliUtili.getCompensiTerziG(campi);
	}

	/** Consumi. */
	public double getG00801(Hashtable campi) {
		return CalcoliUtili.getConsumiG(campi);
	}

	/** Altre spese. */
	public double getG00901(Hashtable campi) {
		return CalcoliUtili.getAltreSpeseG(campi);
	}
}
