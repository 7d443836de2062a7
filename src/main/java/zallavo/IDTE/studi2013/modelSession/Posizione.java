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
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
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
	/** Campo numero moduli del quadro multiplo ("" se lo studio non ne ha) e campi dei moduli. */
	private final String codiceNumeroQM;
	private final List<String> campiQM;
	private final Vector<String[]> quadroMultiplo = new Vector<String[]>();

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
		// quadro multiplo: il primo codice dell'elenco e' il campo numero moduli, gli altri i campi dei moduli
		List<String> qm = PosizioneSet.getCampiQuadroMultiplo(chiave.getCodiceStudio());
		codiceNumeroQM = qm.isEmpty() ? "" : qm.get(0);
		campiQM = qm.isEmpty() ? qm : qm.subList(1, qm.size());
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
	 * Un campo di un modulo del quadro multiplo ha il codice del campo nei primi sei caratteri e il
	 * numero del modulo negli ultimi due (B0040101): si controlla con il modello del campo e va nei
	 * campi come "codice#n", come lo legge Calcolo. Con tentaRecuperoAnomaliaB00001 un numero moduli
	 * a 0 prende il numero di modulo piu' alto letto, al posto dell'anomalia 800.
	 */
	public boolean leggiRecords(Vector records, boolean tentaRecuperoAnomaliaB00001) {
		int numeroModuli = 0;
		String recordS = (String) records.get(0);
		aggiungi(intestazione("TipRedd"), CreaChiave.getTipoReddito(recordS));
		aggiungi(intestazione("ModelloDichiarazione"), CreaChiave.getModelloDichiarazione(recordS));
		for (int i = 1; i < records.size(); i++) {
			for (String[] coppia : coppieCampi((String) records.get(i))) {
				String codice = coppia[0];
				boolean modulo = codice.length() == 8 && campiQM.contains(codice.substring(0, 6)) && codice.substring(6).matches("\\d\\d");
				GericoModel campo = modelli.get(modulo ? codice.substring(0, 6) : codice);
				if (campo == null || campo.getTipoRecord() != TipologieRecord.TIPO_RECORD_T) {
					managerAnomalieArchiviEsterni.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, CaricaRisorseControlli.getGravita("012"), "012",
							Collections.singletonList(codice), "");
					continue;
				}
				try {
					campo.setValue(coppia[1]);
					if (modulo) {
						int n = Integer.parseInt(codice.substring(6));
						numeroModuli = Math.max(numeroModuli, n);
						campi.put(codice.substring(0, 6) + "#" + n, campo.getValue());
						quadroMultiplo.add(new String[] { codice.substring(6), codice, campo.getValue() });
					} else
						campi.put(codice, campo.getValue());
				} catch (ControlloFormaleException cfe) {
					managerAnomalieArchiviEsterni.creaAnomalia(chiave, campo);
				}
			}
		}
		if (tentaRecuperoAnomaliaB00001 && codiceNumeroQM.length() > 0 && modelli.get(codiceNumeroQM).isDefaultValue())
			aggiungi(modelli.get(codiceNumeroQM), String.valueOf(numeroModuli));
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
			managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_CODATT_GRAVITA_ANOMALIA,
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

	/** Codice del campo numero moduli del quadro multiplo, "" se lo studio non ne ha. */
	public String getCodiceNumeroQM() {
		return codiceNumeroQM;
	}

	/** Campi letti dei moduli del quadro multiplo: {numero del modulo, codice di 8 caratteri, valore}. */
	public Vector getQuadroMultiplo() {
		return quadroMultiplo;
	}

	public ChiaveStudio getChiave() { return chiave; }
	public ManagerAnomalie getManagerAnomalie() { return managerAnomalie; }
	public ManagerAnomalie getManagerAnomalieArchiviEsterni() { return managerAnomalieArchiviEsterni; }

	/** Campi della posizione (codice - valore); il calcolo vi legge e vi scrive i risultati. */
	public Hashtable<String, String> getCampi() { return campi; }

	/** Modello del campo, null se lo studio non ha il campo. */
	public GericoModel getCampo(String codice) { return modelli.get(codice); }
}
