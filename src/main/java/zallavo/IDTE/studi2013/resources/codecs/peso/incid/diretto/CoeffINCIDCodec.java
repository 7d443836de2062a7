package zallavo.IDTE.studi2013.resources.codecs.peso.incid.diretto;

import zallavo.IDTE.studi2013.resources.codecs.ResourceCodec;
import zallavo.IDTE.studi2013.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2013.resources.codecs.generici.BasicCsvCodec;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Coefficienti INCID dei cluster per una tipologia di forza lavoro. Una riga per cluster, in
 * ordine: "cluster;coefficiente senza dipendenti;coefficiente con dipendenti" (percentuali).
 */
public class CoeffINCIDCodec implements ResourceCodec<List<Double>> {

	/** Tipologia della forza lavoro; l'ordine e' quello delle colonne dei coefficienti. */
	public enum ForzaLavoro { SENZA_DIPENDENTI, CON_DIPENDENTI }

	private ForzaLavoro forzaLavoro;

	public CoeffINCIDCodec(ForzaLavoro forzaLavoro) {
		this.forzaLavoro = forzaLavoro;
	}

	public List<Double> decodifica(InputStream is) throws ResourceCodecException {
		List<Double> coefficienti = new ArrayList<Double>();
		for (List<String> riga : new BasicCsvCodec(";").decodifica(is))
			coefficienti.add(Double.valueOf(riga.get(forzaLavoro.ordinal() + 1)));
		return coefficienti;
	}
}
