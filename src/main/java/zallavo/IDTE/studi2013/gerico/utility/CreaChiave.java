package zallavo.IDTE.studi2013.gerico.utility;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;

/**
 * Legge l'intestazione dei record studi (S, T, U, X). Indici dal primo carattere (0):
 * 0 tipo record, 1-16 codice fiscale, 17-22 codice attivita', 23-26 anno, 27-31 codice studio,
 * 32 tipo reddito, 33-34 modello dichiarazione, 94-97 progressivo. Dall'indice 101 i record T e X
 * portano coppie di codice campo (8 caratteri) e valore (16 caratteri).
 */
public class CreaChiave {

	private boolean studiX = false;

	private static String campo(String record, int da, int a) {
		return record.substring(da, a).trim();
	}

	public static TipologieRecord getTipoRecord(String record) {
		for (TipologieRecord t : TipologieRecord.values())
			if (record.startsWith(t.getTipoRecord()))
				return t;
		return TipologieRecord.TIPO_RECORD_BOH;
	}

	public static String getCodFisc(String record) { return campo(record, 1, 17); }
	public static String getCodAtt(String record) { return campo(record, 17, 23); }
	public static String getAnno(String record) { return campo(record, 23, 27); }
	public static String getCodiceStudio(String record) { return campo(record, 27, 32); }
	public static String getTipoReddito(String record) { return campo(record, 32, 33); }
	public static String getModelloDichiarazione(String record) { return campo(record, 33, 35); }
	public static String getProg(String record) { return campo(record, 94, 98); }

	/** Con studiX la chiave non comprende il codice studio (vale per ogni studio). */
	public void setStudiX(boolean studiX) {
		this.studiX = studiX;
	}

	/**
	 * Chiave del record. Un anno non numerico vale 0: la posizione si raggruppa e il controllo
	 * dell'anno (ModSettore) le da' "011".
	 */
	public ChiaveStudio getChiaveDoc(String record) {
		String anno = getAnno(record);
		return new ChiaveStudio(getCodFisc(record), anno.matches("[0-9]+") ? Integer.parseInt(anno) : 0, getCodAtt(record), getProg(record),
				studiX ? "" : getCodiceStudio(record));
	}
}
