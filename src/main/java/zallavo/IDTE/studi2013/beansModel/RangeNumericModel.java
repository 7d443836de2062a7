package zallavo.IDTE.studi2013.beansModel;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;

/**
 * Campo intero compreso tra minimo e massimo: "011" se non numerico, "022" se ha piu' cifre
 * significative della lunghezza, "012" se fuori dall'intervallo.
 */
public class RangeNumericModel extends GericoModel {

	private final int lunghezza;
	private final long minimo;
	private final long massimo;

	public RangeNumericModel(String code, String description, int lunghezza, long minimo, long massimo, TipologieRecord tipoRecord) {
		super(code, description, tipoRecord);
		this.lunghezza = lunghezza;
		this.minimo = minimo;
		this.massimo = massimo;
	}

	@Override
	public void setValue(String valore, boolean eseguiControllo) throws ControlloFormaleException {
		valore = valore.trim();
		if (eseguiControllo) {
			if (!valore.matches("[0-9]+"))
				errore("011");
			if (valore.replaceFirst("^0+(?=.)", "").length() > lunghezza)
				errore("022");
			long numero = Long.parseLong(valore);
			if (numero < minimo || numero > massimo)
				errore("012");
		}
		setText(valore);
	}
}
