package zallavo.IDTE.studi2013.telematico.parametri.studi;

import it.zallavo.entrate.sco.generale2013.ColloquioUnico;
import it.zallavo.entrate.sco.generale2013.Trace;
import zallavo.IDTE.studi2013.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.modelSession.Posizione;
import zallavo.IDTE.studi2013.telematico.beansModel.CodAttModelParametri;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2013.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2013.telematico.parametri.modelEntity.InterpreteTabellaSet;
import zallavo.IDTE.studi2013.telematico.parametri.modelEntity.LeggiRisorse;
import zallavo.IDTE.studi2013.telematico.parametri.modelEntity.ModelloAnnotazioneSet;
import zallavo.IDTE.studi2013.telematico.parametri.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2013.telematico.parametri.modelSession.SezioneTabella;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Controlli dei record U (parametri): la testata si legge con il tracciato FILE_PARAMETRI_TESTA,
 * il resto del record a coppie codice (8 caratteri) - valore (16) dalla posizione 101.
 */
public class ModSettore implements GericoTelemConstants {

	private Hashtable<String, String> testa;

	/**
	 * Le anomalie tornano al chiamante nel Vector di verificaParametri, non sulla traccia.
	 */
	public ModSettore(Trace trace) {
	}

	/**
	 * Per ogni record U controlla i codici attivita' 2007 e 1993 della testata (022 lunghezza,
	 * 012 assente in tabella), il loro raccordo (908), l'esclusione di un codice 2007 soggetto
	 * agli studi (005) e i codici attivita' (tipo "CA") delle sezioni U della tabella imprese
	 * (012), poi i campi P come li legge getPosizione (011, 012). Restituisce la chiave del primo
	 * record, o null senza record U.
	 */
	public ChiaveStudio verificaParametri(List<String> recordU, ColloquioUnico colloquioUnico, Vector anomalie) throws Exception {
		if (recordU == null || recordU.isEmpty())
			return null;
		Vector tracciato = new Vector();
		new LeggiRisorse().leggiTesta(tracciato, FILE_PARAMETRI_TESTA);
		Hashtable codiciStudi = new ModelloAnnotazioneSet().getCodici(ModelloAnnotazioneSet.CODICI_ATTIVITA);
		SezioneTabella[] sezioni = new InterpreteTabellaSet(FILE_PARAMETRI_TABELLA_IMPR).getSezioniPerTipo("U");
		ChiaveStudio chiave = null;
		for (String record : recordU) {
			Hashtable<String, String> testa = leggiTesta(record, tracciato);
			if (chiave == null) {
				this.testa = testa;
				chiave = new ChiaveStudio(testa.get("CodiceFiscale"), Integer.parseInt(testa.get("Anno")), testa.get(CODE_ATTIVITA), testa.get("Progressivo"), "");
			}
			CodAttModelParametri att2007 = controllaCodAtt(CODE_ATTIVITA, "Codice attivita'", testa.get(CODE_ATTIVITA), anomalie);
			CodAttModelParametri att1993 = controllaCodAtt(CODE_ATTIVITA_1993, "Codice attivita' 1993", testa.get(CODE_ATTIVITA_1993), anomalie);
			if (att2007 != null && att1993 != null && !isRaccordati(att2007, att1993))
				anomalie.addElement(new Anomalia(CODE_ATTIVITA_1993, TipologieGravita.SCARTO_CONFERMABILE.gravita(), ERR_PARAMETRI_CODATT_2007));
			if (att2007 != null && codiciStudi.containsKey(att2007.getValue()))
				anomalie.addElement(new Anomalia(CODE_ATTIVITA, TipologieGravita.SCARTO.gravita(), ERR_PARAMETRI_CODATT_ESCLUSO));
			Hashtable<String, String> campi = new Hashtable<String, String>();
			for (String[] coppia : Posizione.coppieCampi(record))
				campi.put(coppia[0], coppia[1].trim());
			for (SezioneTabella sezione : sezioni)
				for (String riga : sezione.getRighe()) {
					String[] campo = riga.split("\\*");
					if (campo[0].equals("CA") && campi.containsKey(campo[1]))
						controllaCodAtt(campo[1], campo[2], campi.get(campo[1]), anomalie);
				}
		}
		// anomalie della lettura dei campi P (011, 012), con il codice del campo
		for (zallavo.IDTE.studi2013.anomalie.Anomalia a : getPosizione(recordU).getManagerAnomalieArchiviEsterni().getListaAnomalieDiQualsiasiTipo())
			anomalie.addElement(new Anomalia(a.getCampiErrati().get(0), a.getGravitaErrore(), a.getCodiceErrore()));
		return chiave;
	}

	/**
	 * Posizione dei campi P dei record U dell'ultima verificaParametri, letti come quelli di uno
	 * studio (elenco parametri/campi.txt), con la percentuale dell'attivita' prevalente della
	 * testata. leggiRecords prende il primo record come testata: il primo record U vi compare due
	 * volte.
	 */
	public Posizione getPosizione(List<String> recordU) throws Exception {
		Posizione posizione = new Posizione(new zallavo.IDTE.studi2013.modelSession.ChiaveStudio(testa.get("CodiceFiscale"),
				Integer.parseInt(testa.get("Anno")), testa.get(CODE_ATTIVITA), testa.get("Progressivo"), "PARAMETRI"));
		Vector<String> records = new Vector<String>(recordU);
		records.add(0, recordU.get(0));
		posizione.leggiRecords(records, false);
		posizione.getCampo("PercAtt2007").setValue(testa.get("PercAtt2007"), false);
		return posizione;
	}

	/**
	 * Il codice attivita' controllato, o null dopo averne messo l'anomalia (022 o 012).
	 */
	private CodAttModelParametri controllaCodAtt(String codice, String descrizione, String valore, Vector anomalie) {
		CodAttModelParametri codAtt = new CodAttModelParametri(codice, descrizione, TipologieRecord.TIPO_RECORD_U);
		try {
			codAtt.setValue(valore, true);
			return codAtt;
		} catch (ControlloFormaleException cfe) {
			anomalie.addElement(new Anomalia(codice, TipologieGravita.SCARTO.gravita(), codAtt.getCodiceErrore()));
			return null;
		}
	}

	/**
	 * Vero se la tabella di raccordo ha la coppia codice 2007 - codice 1993 (liste parallele).
	 */
	private boolean isRaccordati(CodAttModelParametri att2007, CodAttModelParametri att1993) {
		List<String> racc2007 = att2007.getV_codatt_racc_2007();
		for (int i = 0; i < racc2007.size(); i++)
			if (racc2007.get(i).equals(att2007.getValue()) && att2007.getV_codatt_racc_1993().get(i).equals(att1993.getValue()))
				return true;
		return false;
	}

	/**
	 * Campi della testata (codice → valore senza spazi), tagliati in fila con le lunghezze del
	 * tracciato; i riempitivi hanno codice "#".
	 */
	private Hashtable<String, String> leggiTesta(String record, Vector tracciato) {
		Hashtable<String, String> testa = new Hashtable<String, String>();
		int inizio = 0;
		for (Object voce : tracciato) {
			String[] campo = (String[]) voce;
			int fine = inizio + Integer.parseInt(campo[1]);
			testa.put(campo[0], record.substring(inizio, fine).trim());
			inizio = fine;
		}
		return testa;
	}
}
