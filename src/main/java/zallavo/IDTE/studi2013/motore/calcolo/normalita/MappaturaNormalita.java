package zallavo.IDTE.studi2013.motore.calcolo.normalita;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2013.resources.codecs.generici.BasicCsvCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Mappatura degli indicatori di normalita' di uno studio, letta da
 * &lt;dati&gt;/&lt;studio&gt;/&lt;studio&gt;_ne_mappatura.csv (separatore ";", prima riga di
 * intestazione). Colonne: nome; impresa (true, false o vuoto per entrambi); modello (740, 750 o
 * vuoto per entrambi); descrizione (vuota per quella di default); formula di calcolo; formula di
 * coerenza; formula del maggior ricavo; file dei coefficienti del maggior ricavo (vuoto se
 * assente); maggior ricavo solo se calcolabile; normale se indeterminato; normale se non
 * calcolabile; metadati (chiave=valore separati da ",").
 */
public class MappaturaNormalita {

	private static final int NOME = 0, IMPRESA = 1, MODELLO = 2, DESCRIZIONE = 3, FORMULA = 3, COEFF_MR = 7,
			MR_SE_CALCOLABILE = 8, NORMALE_SE_INDETERMINATO = 9, NORMALE_SE_NON_CALCOLABILE = 10, METADATI = 11;

	private List<List<String>> righe;

	public MappaturaNormalita(String codiceStudio) throws Exception {
		String studio = codiceStudio.toLowerCase();
		righe = new InputStreamResourcesService<List<List<String>>>().getResource(SystemPath.GERICO_DATI + studio
				+ SystemPath.FILE_SEPARATOR_JAR + studio + "_ne_mappatura.csv", new BasicCsvCodec(";"));
		righe.remove(0);
	}

	/**
	 * Nomi degli indicatori per il tipo di reddito, nell'ordine del file e senza ripetizioni.
	 */
	public Vector<String> getTabellaIndicatoriPerStudio(boolean isImpresa) {
		Vector<String> indicatori = new Vector<String>();
		for (List<String> riga : righe)
			if (vale(riga.get(IMPRESA), String.valueOf(isImpresa)) && !indicatori.contains(riga.get(NOME)))
				indicatori.add(riga.get(NOME));
		return indicatori;
	}

	public String getDescrizione(String nomeIndicatore, boolean isImpresa) throws Exception {
		String descrizione = getRiga(nomeIndicatore, null, isImpresa).get(DESCRIZIONE);
		return descrizione.length() == 0 ? null : descrizione;
	}

	/**
	 * @param tipo 1 formula di calcolo, 2 di coerenza, 3 del maggior ricavo
	 */
	public String getFormula(String nomeIndicatore, int tipo, boolean isPersonaFisica, boolean isImpresa) throws Exception {
		return getRiga(nomeIndicatore, isPersonaFisica ? "740" : "750", isImpresa).get(FORMULA + tipo);
	}

	/**
	 * Nome del file dei coefficienti del maggior ricavo, null se l'indicatore non ne ha.
	 */
	public String getCoefficienteMR(String nomeIndicatore, boolean isPersonaFisica, boolean isImpresa) throws Exception {
		String file = getRiga(nomeIndicatore, isPersonaFisica ? "740" : "750", isImpresa).get(COEFF_MR);
		return file.length() == 0 ? null : file;
	}

	public boolean getMRSeCalcolabile(String nomeIndicatore, boolean isImpresa) throws Exception {
		return Boolean.parseBoolean(getRiga(nomeIndicatore, null, isImpresa).get(MR_SE_CALCOLABILE));
	}

	public boolean getNormaleSeIndeterminato(String nomeIndicatore, boolean isImpresa) throws Exception {
		return Boolean.parseBoolean(getRiga(nomeIndicatore, null, isImpresa).get(NORMALE_SE_INDETERMINATO));
	}

	public boolean getNormaleSeNonCalcolabile(String nomeIndicatore, boolean isImpresa) throws Exception {
		return Boolean.parseBoolean(getRiga(nomeIndicatore, null, isImpresa).get(NORMALE_SE_NON_CALCOLABILE));
	}

	public HashMap<String, String> getMetaData(String nomeIndicatore, boolean isImpresa) throws Exception {
		HashMap<String, String> metadati = new HashMap<String, String>();
		for (String coppia : getRiga(nomeIndicatore, null, isImpresa).get(METADATI).split(",")) {
			int uguale = coppia.indexOf('=');
			if (uguale > 0)
				metadati.put(coppia.substring(0, uguale).trim(), coppia.substring(uguale + 1).trim());
		}
		return metadati;
	}

	/**
	 * Prima riga dell'indicatore per il tipo di reddito e, se dato, per il modello.
	 */
	private List<String> getRiga(String nomeIndicatore, String modello, boolean isImpresa) throws Exception {
		for (List<String> riga : righe)
			if (riga.get(NOME).equals(nomeIndicatore) && vale(riga.get(IMPRESA), String.valueOf(isImpresa))
					&& (modello == null || vale(riga.get(MODELLO), modello)))
				return riga;
		throw new Exception("Mappatura di normalita' assente per l'indicatore " + nomeIndicatore + ", modello " + modello
				+ ", impresa = " + isImpresa);
	}

	/** Una cella vuota vale per ogni valore. */
	static boolean vale(String cella, String valore) {
		return cella.length() == 0 || cella.equalsIgnoreCase(valore);
	}
}
