package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Conversioni sui dati dei record studi.
 */
public class UtilityGerico {

	/**
	 * Tipologia di reddito del modello di dichiarazione: 1 impresa, 2 lavoro autonomo (modelli 3,
	 * 6 e 10, come per il forfettario di lavoro autonomo). Un modello fuori da 1-10 da'
	 * IllegalArgumentException.
	 */
	public static int modelloDichiarazioneToTipologiaReddito(int modelloDichiarazione) {
		switch (modelloDichiarazione) {
			case 1: case 2: case 4: case 5: case 7: case 8: case 9:
				return 1;
			case 3: case 6: case 10:
				return 2;
			default:
				throw new IllegalArgumentException("UtilityGerico, modello dichiarazione non previsto: " + modelloDichiarazione);
		}
	}

	/**
	 * Codice attivita' come nella specifica della dichiarazione: senza spazi e senza punti, per
	 * esempio "49.41.00" diventa "494100".
	 */
	public static String getCodiceAttivitaDaSpecifica(String codiceAttivita) {
		return codiceAttivita.trim().replace(".", "");
	}
}
