package zallavo.IDTE.studi2013.motore.calcolo.peso.pesossn.moduli;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.resources.codecs.peso.incid.diretto.CoeffINCIDCodec;

import java.util.Hashtable;

/**
 * Peso SSN dello studio VG68U: ricavi per servizi resi al Servizio Sanitario Nazionale (D04701)
 * rispetto ai ricavi desunti dai costi.
 */
public class CalcoloPesoSSN2013VG68U extends CalcoloPesoSSN2013 {

	public static final String CAMPO_RICAVI_SSN = "D04701";

	/**
	 * Con dipendenti se ci sono giornate di dipendenti (A00101, A00201) o apprendisti non
	 * abbattuti.
	 */
	CoeffINCIDCodec.ForzaLavoro valutaTipologiaforzaLavoro(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti) {
		boolean dipendenti = CalcoliUtili.getDoubleValue("A00101", posizione) + CalcoliUtili.getDoubleValue("A00201", posizione) > 0
				|| (presenzaApprendisti && !abbattimentoApprendisti);
		return dipendenti ? CoeffINCIDCodec.ForzaLavoro.CON_DIPENDENTI : CoeffINCIDCodec.ForzaLavoro.SENZA_DIPENDENTI;
	}

	/** Costo del venduto e della produzione di servizi, acquisti di servizi e lavoro dipendente. */
	double valutaTotSpeseCosti(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti) {
		return CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getSerDip(posizione);
	}
}
