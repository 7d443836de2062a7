package zallavo.IDTE.studi2013.libreria.gerico;

import java.util.Hashtable;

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

	/** Sigle dei campi degli indicatori di normalita'. */
	private static final Hashtable<String, String> SIGLE_NORMALITA = new Hashtable<String, String>();
	static {
		SIGLE_NORMALITA.put("DuScorteNE", "DSC");
		SIGLE_NORMALITA.put("VbsNE", "VBS");
	}

	/**
	 * Radice (5 caratteri) dei campi di un indicatore di normalita', a cui si aggiunge la lettera
	 * del dato: "KN" + sigla per i risultati del calcolo, "KR" + sigla per quelli del ricalcolo
	 * (per esempio DuScorteNE da' "KNDSC" e "KRDSC"). Un indicatore senza sigla da'
	 * IllegalArgumentException.
	 */
	public static String getCodiceIndicatoreNormalita(String nomeIndicatore, boolean isRicalcolo) {
		String sigla = SIGLE_NORMALITA.get(nomeIndicatore);
		if (sigla == null)
			throw new IllegalArgumentException("UtilityGerico, indicatore di normalita' senza codice: " + nomeIndicatore);
		return (isRicalcolo ? "KR" : "KN") + sigla;
	}

	/**
	 * Codice attivita' come nella specifica della dichiarazione: senza spazi e senza punti, per
	 * esempio "49.41.00" diventa "494100".
	 */
	public static String getCodiceAttivitaDaSpecifica(String codiceAttivita) {
		return codiceAttivita.trim().replace(".", "");
	}
}
