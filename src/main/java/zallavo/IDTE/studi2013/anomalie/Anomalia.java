/*
 * Holds one anomaly found in a position: key, record type, severity, control type, error code,
 * wrong fields and section. All fields are final, set once in the constructor and read through
 * getters. ManagerAnomalie builds these objects and ManagerReport turns each into a message.
 */
package zallavo.IDTE.studi2013.anomalie;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;

import java.util.List;

/**
 * Anomalia di una posizione: record, codice errore, gravita', tipo di controllo, campi errati
 * (ognuno puo' unire piu' parti con "&") e quadro.
 */
public class Anomalia {

	private final ChiaveStudio chiave;
	private final TipologieRecord tipoRecord;
	private final TipologieGravita gravita;
	private final TipologieControlli tipologiaControllo;
	private final String codiceErrore;
	/**
	 * The list is kept as passed, not copied; ManagerAnomalie's single-field overload passes a
	 * one-element list holding the field description.
	 */
	private final List<String> campiErrati;
	private final String quadro;

	public Anomalia(ChiaveStudio chiave, TipologieRecord tipoRecord, TipologieGravita gravita, TipologieControlli tipologiaControllo,
			String codiceErrore, List<String> campiErrati, String quadro) {
		this.chiave = chiave;
		this.tipoRecord = tipoRecord;
		this.gravita = gravita;
		this.tipologiaControllo = tipologiaControllo;
		this.codiceErrore = codiceErrore;
		this.campiErrati = campiErrati;
		this.quadro = quadro;
	}

	public ChiaveStudio getChiave() { return chiave; }
	public TipologieRecord getTipoRecord() { return tipoRecord; }
	public TipologieGravita getGravita() { return gravita; }
	/**
	 * Numeric level of the severity, e.g. SCARTO_CONFERMABILE gives 14; a null gravita makes this
	 * call throw NullPointerException.
	 */
	public int getGravitaErrore() { return gravita.gravita(); }
	public TipologieControlli getTipologiaControllo() { return tipologiaControllo; }
	public String getCodiceErrore() { return codiceErrore; }
	/** Campi errati, null se non ce ne sono. */
	public List<String> getCampiErrati() { return campiErrati; }
	public String getQuadro() { return quadro; }
}
