package zallavo.IDTE.studi2013.beansModel;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;

/**
 * Codice fiscale: 16 caratteri di persona fisica o 11 cifre numeriche, con il carattere di
 * controllo esatto. Un codice non valido (o assente, se obbligatorio) da' l'errore "012".
 */
public class CodFiscModel extends GericoModel {

	/** Valori dei caratteri in posizione dispari (prima, terza, ...), per 0-9 e A-Z. */
	private static final int[] DISPARI = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

	private final boolean obbligatorio;

	public CodFiscModel(String code, String description, boolean obbligatorio, TipologieRecord tipoRecord) {
		super(code, description, tipoRecord);
		this.obbligatorio = obbligatorio;
	}

	@Override
	public void setValue(String valore, boolean eseguiControllo) throws ControlloFormaleException {
		valore = valore.trim().toUpperCase();
		if (eseguiControllo && (valore.length() > 0 || obbligatorio) && !isValido(valore))
			errore("012");
		setText(valore);
	}

	/** true per il codice alfanumerico di 16 caratteri (persona fisica). */
	public boolean isCodFisc() {
		return getValue().length() == 16;
	}

	static boolean isValido(String cf) {
		if (cf.matches("[0-9]{11}")) {
			int somma = 0;
			for (int i = 0; i < 10; i++) {
				int c = cf.charAt(i) - '0';
				somma += i % 2 == 0 ? c : (c * 2 > 9 ? c * 2 - 9 : c * 2);
			}
			return (10 - somma % 10) % 10 == cf.charAt(10) - '0';
		}
		if (!cf.matches("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]"))
			return false;
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			int v = Character.isDigit(c) ? c - '0' : c - 'A';
			somma += i % 2 == 0 ? DISPARI[v] : v;
		}
		return cf.charAt(15) == 'A' + somma % 26;
	}
}
