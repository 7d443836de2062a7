package zallavo.IDTE.studi2013.beansModel;

import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;

/**
 * Campo di una posizione studi: codice, descrizione, tipo del record che lo porta e valore.
 * Il campo semplice e' numerico: vuoto vale "0", un valore non numerico da' l'errore "011".
 */
public class GericoModel {

	public static final String VALORE_DEFAULT = "0";

	protected String code;
	protected String description;
	protected TipologieRecord tipoRecord;
	/** Codice dell'ultimo errore del controllo formale. */
	protected String codiceErrore;
	private String text = VALORE_DEFAULT;

	public GericoModel(String code, String description, TipologieRecord tipoRecord) {
		this.code = code;
		this.description = description;
		this.tipoRecord = tipoRecord;
	}

	public void setValue(String valore) throws ControlloFormaleException {
		setValue(valore, true);
	}

	public void setValue(String valore, boolean eseguiControllo) throws ControlloFormaleException {
		valore = valore.trim();
		if (valore.length() == 0)
			valore = VALORE_DEFAULT;
		try {
			Double.parseDouble(valore);
		} catch (NumberFormatException nfe) {
			if (eseguiControllo)
				errore("011");
		}
		setText(valore);
	}

	/** Registra il codice errore e lancia l'eccezione del controllo formale. */
	protected void errore(String codice) throws ControlloFormaleException {
		codiceErrore = codice;
		throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, description) + " non e' valido.");
	}

	/** Imposta il valore senza controlli. */
	public void setText(String valore) {
		text = valore;
	}

	public String getValue() {
		return text;
	}

	public boolean isDefaultValue() {
		return VALORE_DEFAULT.equals(text);
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public TipologieRecord getTipoRecord() {
		return tipoRecord;
	}

	public String getCodiceErrore() {
		return codiceErrore;
	}
}
