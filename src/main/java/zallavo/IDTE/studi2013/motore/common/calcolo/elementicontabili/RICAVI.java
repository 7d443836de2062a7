package zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Elemento contabile RICAVI di una posizione.
 */
public class RICAVI {

	private Hashtable campi;

	public RICAVI(Hashtable campi) {
		this.campi = campi;
	}

	/** Ricavi di congruita' (CalcoliUtili.getRicavi). */
	public double getRICAVI() {
		return CalcoliUtili.getRicavi(campi);
	}

	/** Aggi e ricavi fissi dei generi soggetti ad aggio: F00801. */
	public double getRICAVI_AGGI() {
		return CalcoliUtili.getRicaviAggi(campi);
	}

	/** Rigo degli aggi derivanti dalla vendita di generi soggetti ad aggio: lo stesso F00801. */
	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() {
		return getRICAVI_AGGI();
	}
}
