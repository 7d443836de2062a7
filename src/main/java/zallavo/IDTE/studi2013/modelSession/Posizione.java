package zallavo.IDTE.studi2013.modelSession;

import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.beansModel.CodAttModel;
import zallavo.IDTE.studi2013.beansModel.CodFiscModel;
import zallavo.IDTE.studi2013.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2013.beansModel.GericoModel;
import zallavo.IDTE.studi2013.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2013.motore.controller.CalcoloCtrl;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Posizione studi: i campi dello studio (PosizioneSet), a "0" finche' i record T non li
 * valorizzano, piu' i campi d'intestazione CodiceFiscale, CodiceAttivita, CodiceStudio, Anno,
 * Progressivo, CodiceStudioSecondario2..4, TipRedd e ModelloDichiarazione.
 */
public class Posizione {

	private final ChiaveStudio chiave;
	private final Hashtable<String, GericoModel> modelli = new Hashtable<String, GericoModel>();
	private final Hashtable<String, String> campi = new Hashtable<String, String>();
	private final ManagerAnomalie managerAnomalieArchiviEsterni = new ManagerAnomalie();
	private final ManagerAnomalie managerAnomalie = new ManagerAnomalie();

	public Posizione(ChiaveStudio chiave) throws Exception {
		this.chiave = chiave;
		for (String codice : PosizioneSet.getCodiciCampi(chiave.getCodiceStudio()))
			aggiungi(new GericoModel(codice, codice, TipologieRecord.TIPO_RECORD_T), GericoModel.VALORE_DEFAULT);
		aggiungi(new CodFiscModel("CodiceFiscale", "Codice fiscale", true, TipologieRecord.TIPO_RECORD_S), chiave.getCodiceFiscale());
		aggiungi(intestazione("CodiceAttivita"), chiave.getCodiceAttivita());
		aggiungi(intestazione("CodiceStudio"), chiave.getCodiceStudio());
		aggiungi(intestazione("Anno"), String.valueOf(chiave.getAnno()));
		aggiungi(intestazione("Progressivo"), chiave.getProgressivo());
		// codici degli studi secondari (letti dall'indice KE005): i record non ne portano
		for (int i = 2; i <= 4; i++)
			aggiungi(intestazione("CodiceStudioSecondario" + i), "");
	}

	private static GericoModel intestazione(String codice) {
		return new GericoModel(codice, codice, TipologieRecord.TIPO_RECORD_S);
	}

	private void aggiungi(GericoModel campo, String valore) {
		campo.setText(valore);
		modelli.put(campo.getCode(), campo);
		campi.put(campo.getCode(), valore);
	}

	/**
	 * Legge i record della posizione: il primo e' il record S, gli altri i record T. Un codice
	 * campo che lo studio non ha da' l'anomalia "012", un valore non numerico "011", con il codice
	 * del campo. Restituisce true se la lettura non ha dato anomalie.
	 * tentaRecuperoAnomaliaB00001 riguarda il quadro multiplo, che gli studi in tabella non hanno.
	 */
	public boolean leggiRecords(Vector records, boolean tentaRecuperoAnomaliaB00001) {
		String recordS = (String) records.get(0);
		aggiungi(intestazione("TipRedd"), CreaChiave.getTipoReddito(recordS));
		aggiungi(intestazione("ModelloDichiarazione"), CreaChiave.getModelloDichiarazione(recordS));
		for (int i = 1; i < records.size(); i++) {
			for (String[] coppia : coppieCampi((String) records.get(i))) {
				String codice = coppia[0];
				GericoModel campo = modelli.get(codice);
				if (campo == null || campo.getTipoRecord() != TipologieRecord.TIPO_RECORD_T) {
					managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, CaricaRisorseControlli.getGravita("012"), "012",
							Collections.singletonList(codice), "");
					continue;
				}
				try {
					campo.setValue(coppia[1]);
					campi.put(codice, campo.getValue());
				} catch (ControlloFormaleException cfe) {
					managerAnomalieArchiviEsterni.creaAnomalia(chiave, campo);
				}
			}
		}
		return !managerAnomalieArchiviEsterni.presenzaAnomalieDiQualsiasiTipo();
	}

	/**
	 * Campi di un record T (o X) dall'indice 101: coppie {codice, valore} di 8 e 16 caratteri, il
	 * codice senza spazi, il valore com'e' nel record; le coppie senza codice si saltano.
	 */
	public static Vector<String[]> coppieCampi(String record) {
		Vector<String[]> coppie = new Vector<String[]>();
		for (int j = 101; j + 8 <= record.length(); j += 24) {
			String codice = record.substring(j, j + 8).trim();
			if (codice.length() > 0)
				coppie.add(new String[] { codice, record.substring(j + 8, Math.min(j + 24, record.length())) });
		}
		return coppie;
	}

	/**
	 * Controlli del documento: il codice attivita' deve appartenere allo studio (tabella delle
	 * attivita'), altrimenti anomalia "811". Restituisce false se ne nasce un'anomalia bloccante.
	 */
	public boolean eseguiControlliDocumento() throws ControlloFormaleException {
		CodAttModel codAtt = new CodAttModel("CodiceAttivita", "Codice attivita'", TipologieRecord.TIPO_RECORD_S);
		codAtt.setValue(chiave.getCodiceAttivita(), false);
		if (!chiave.getCodiceStudio().equals(codAtt.getCodiceStudio()))
			managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA, "811",
					Collections.singletonList(codAtt.getDescription()), "");
		return managerAnomalie.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE).isEmpty();
	}

	/** true se i controlli del documento non hanno dato avvisi da riportare. */
	public boolean eseguiWarning() {
		return !managerAnomalie.presenzaAnomalieDiQualsiasiTipo();
	}

	/** Calcolo dello studio sui campi (CalcoloCtrl): vi scrive i risultati di ogni passo. */
	public void calcola() throws Exception {
		CalcoloCtrl.calcola(campi);
	}

	public boolean isQuestionario() {
		return CodiciStudio.CodiciStudioService.isQuestionario(chiave.getCodiceStudio());
	}

	/** Codice del campo numero moduli del quadro multiplo: "" perche' gli studi in tabella non ne hanno. */
	public String getCodiceNumeroQM() {
		return "";
	}

	/** Moduli del quadro multiplo (String[]): vuoto, come sopra. */
	public Vector getQuadroMultiplo() {
		return new Vector();
	}

	public ChiaveStudio getChiave() { return chiave; }
	public ManagerAnomalie getManagerAnomalie() { return managerAnomalie; }
	public ManagerAnomalie getManagerAnomalieArchiviEsterni() { return managerAnomalieArchiviEsterni; }

	/** Campi della posizione (codice - valore); il calcolo vi legge e vi scrive i risultati. */
	public Hashtable<String, String> getCampi() { return campi; }

	/** Modello del campo, null se lo studio non ha il campo. */
	public GericoModel getCampo(String codice) { return modelli.get(codice); }
}
