package zallavo.IDTE.studi2013.libreria.gerico;

/**
 * Tipi dei record studi: il tipo e' il primo carattere del record.
 * TIPO_RECORD_BOH e' il tipo delle anomalie che non riguardano un record (nessun record).
 */
public enum TipologieRecord {
	TIPO_RECORD_S("S"), TIPO_RECORD_T("T"), TIPO_RECORD_U("U"), TIPO_RECORD_X("X"), TIPO_RECORD_BOH(" ");

	private final String tipoRecord;

	TipologieRecord(String tipoRecord) {
		this.tipoRecord = tipoRecord;
	}

	public String getTipoRecord() {
		return tipoRecord;
	}
}
