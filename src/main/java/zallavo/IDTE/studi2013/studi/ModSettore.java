/*
 * Validates the sector-study records of one declaration exchange area and, for each valid
 * position, runs the calculation and compares it with the declaration, gathering every problem as
 * an anomaly. A liquidaRecord call first sets up context, resources and filters. settaValori then
 * splits the records by their first character, and verificaStudi groups S records with their T and
 * X records (verifica_ST), checks each group's income type (verificaTipoReddito_ST) and processes
 * each group in controlla_ST; U records go to the parameters-package ModSettore. All steps share
 * instance state (managerAnomalie, colloquioUnico, the per-type lists and the current posizione,
 * which helpers such as isStudioDaImpresa read), so they rely on settaValori and controlla_ST
 * having set it first. At the end, anomalies of four control types become diagnostic records
 * written to the Trace of the exchange area.
 */
package zallavo.IDTE.studi2013.studi;

import zallavo.IDTE.studi2013.anomalie.Anomalia;
import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.anomalie.report.ManagerReport;
import zallavo.IDTE.studi2013.anomalie.report.ReportErrori;
import zallavo.IDTE.studi2013.beansModel.CodAttModel;
import zallavo.IDTE.studi2013.beansModel.CodFiscModel;
import zallavo.IDTE.studi2013.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2013.beansModel.GericoModel;
import zallavo.IDTE.studi2013.beansModel.ProgressivoStudioModel;
import zallavo.IDTE.studi2013.beansModel.RangeNumericModel;
import zallavo.IDTE.studi2013.filtri.ManagerFiltri;
import zallavo.IDTE.studi2013.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2013.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2013.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2013.libreria.gerico.utility.FiltroPosizione;
import zallavo.IDTE.studi2013.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelEntity.PosizioneSet;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2013.modelSession.Posizione;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;
import zallavo.IDTE.studi2013.studi.listener.InfoListener;
import zallavo.IDTE.studi2013.telematico.beansModel.CodAttModelParametri;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2013.telematico.common.Logger;
import zallavo.IDTE.studi2013.telematico.report.ReportErroriDGN;
import zallavo.IDTE.studi2013.telematico.testing.TestInvisibile;

import it.zallavo.entrate.sco.generale2013.ColloquioStudi;
import it.zallavo.entrate.sco.generale2013.ColloquioUnico;
import it.zallavo.entrate.sco.generale2013.Trace;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;


public class ModSettore {

	/**
	 * getDescrizione joins STUDI_DESCRIZIONE with the version and date constants below.
	 * getVersione and getDataVersione return the two AREAST constants, which hold the same version
	 * and date as plain digits.
	 */
	public static final String STUDI_DESCRIZIONE = " Studi di Settore ";
		
	public static final String STUDI_VERSIONE = "1.0.3";   
	public static final String STUDI_DATA_VERSIONE = "12/10/2015";
	public static final String STUDI_AREAST_VERSIONE = "010003";
	public static final String STUDI_AREAST_DATA_VERSIONE = "12102015";

	/**
	 * Built by verifica_ST: maps each ChiaveStudio to its own Vector of record strings, with the S
	 * record first and then its T records; controlla_ST and verificaTipoReddito_ST read the S
	 * record at index 0. Stays null when verifica_ST stops early because only S or only T records
	 * exist.
	 */
	private Hashtable h_Studi=null;
	/**
	 * Filled by settaValori from the first character of each record. verifica_ST removes S, T and
	 * X entries as it groups them, so anything left afterwards has no partner; v_recordU is handed
	 * whole to the parameters ModSettore.
	 */
	private List<String> v_recordS;
	private List<String> v_recordT;
	private List<String> v_recordU;
	private List<String> v_recordX;
	/**
	 * All records of the exchange area in input order; the IllegalArgumentException handler in
	 * liquidaRecord reads its first element to build a fallback key.
	 */
	private Vector<String> v_recordStudi;
	/**
	 * Group under work in controlla_ST. It is the same Vector object held in h_Studi, and it is
	 * cleared at the end of every pass, also after a formal error, so that entry is empty once its
	 * position is done.
	 */
	private List<String> v_studi;
	/**
	 * Copied from the exchange area; when set, modificaRecord_S writes the confirm flag into the S
	 * records and ReportErroriDGN receives the same value.
	 */
	private boolean b_confermaErrori=false;
	private int maxLivelloErrore=0;

	private static final int initialCapacity=1000;

	private boolean nonConforme_S=false;
	private boolean nonConforme_U=false;

	/**
	 * Position built for the group under work in controlla_ST. isStudioDaImpresa,
	 * isStudioForfettario, presenzaCauseEsclusione, verifica_StudiDichiarazione and the cessation
	 * check read this field rather than a parameter, so their answers refer to the group built
	 * last.
	 */
	private Posizione posizione=null;

	private List<String> v_test=null;

	/**
	 * Counts the groups verifica_ST stored in h_Studi; used only as the total in the progress line
	 * of controlla_ST.
	 */
	private int 	cont_posizioni=0;
	private int 	cont_posizioni_param=0;
	/**
	 * When true, progress lines go to the console through Logger.printLine and the per-position
	 * outcome lines are written to nomeFile_Calcolo.
	 */
	public boolean stampaMsg=false;
	/**
	 * Bit mask from the exchange area: value 1 marks forfettario for the business models and value
	 * 2 for the self-employment models; 0 or less turns the forfettario check off.
	 */
	private int 	info_forfettario;
	
	/**
	 * When true, eseguiControlliAggiuntivi is not called, eseguiControlliAggiuntiviDaGerico
	 * returns true at once, and verificaTipoReddito_ST is skipped.
	 */
	public boolean test5000=false;
	/**
	 * When true, scriviAnomalie also sends each diagnostic record to TestInvisibile.
	 */
	public boolean testInvisibile=false;
	/**
	 * Output file for the per-position outcome lines of controlla_ST; liquidaRecord_invisibile
	 * prefixes a caller-given name onto it.
	 */
	public String nomeFile_Calcolo="OutputCalcolo.txt";
	public String nomeFile_CalcoloDich="OutputCalcoloDich.txt";

	private boolean eseguiControlliUnico=false;

	/**
	 * Result returned by every liquidaRecord variant. It is built from v_recordStudi after the
	 * optional confirm-flag rewrite, then given the quadro flags and, when nothing was found, the
	 * maximum error level 0.
	 */
	public ColloquioStudi areaColloquioStudi;
	/**
	 * Declaration data for the current run, set in liquidaRecord. The comparison checks read its
	 * model, regime, exclusion flags and amounts.
	 */
	private ColloquioUnico colloquioUnico;

	/**
	 * Gates the checks against the declaration. Callers set it, and presenzaCauseEsclusione and
	 * verifica_StudiDichiarazione switch it off on an exclusion or inapplicability cause. Because
	 * it is a field, it then stays off for the groups handled later in the same run.
	 */
	private boolean attivaControlliDichStudi=true;
	
	/**
	 * Collects the anomalies of the whole run. A new one is created at each liquidaRecord call, so
	 * earlier calls leave nothing behind; several steps stop as soon as it holds any anomaly.
	 */
	private ManagerAnomalie managerAnomalie;
	/**
	 * Holds in v_out the outcome lines of the current position; controlla_ST writes them to a file
	 * when stampaMsg is on.
	 */
	private Logger logger;
	
	/**
	 * Currency text and thousands separator handed to ConfrontoDichiaratoCalcolato; both are empty
	 * unless liquidaRecordConfigurabile sets them.
	 */
	private String mValutaMsg="";
	private String mSeparatoreMigliaia="";
	/**
	 * Application type pushed into ApplicationContext at the start of liquidaRecord;
	 * liquidaRecordConfigurabile can change it, and the new value persists for later calls.
	 */
	private Applicazioni mTipoApplicazione = Applicazioni.TELEMATICOGERICO;
	/**
	 * When true, presenzaCauseEsclusione always reports no exclusion, so the calculation runs even
	 * with an exclusion flag set.
	 */
	private boolean mProcediAlCalcoloAncheConCausaEsclusione=false;
	/**
	 * Passed to Posizione.leggiRecords for every group.
	 */
	private boolean mTentaRecuperoAnomaliaB00001=false;

	/**
	 * Diagnostic sink taken from the exchange area in settaValori. scriviAnomalie writes the DGN
	 * records here, and it is also handed to the parameters ModSettore and to ReportErroriDGN.
	 */
	private Trace mTrace;
	
	/**
	 * Key looked up in mModSettoreInfoListenerMap to find the listener that receives the result of
	 * each cessation check.
	 */
	public static final String MOD_SETTORE_LISTENER_FLAG_CONTROLLO_QUADRO_V = "zallavo.IDTE.studiAAAA.recordw.listener.FlagControlloQuadroVInfoListener";
	
	/**
	 * Optional listeners passed to liquidaRecordConfigurabile; when the map is null, no listener
	 * is notified.
	 */
	private Map<String, InfoListener<?>> mModSettoreInfoListenerMap;
	
	/**
	 * Processes each group of h_Studi in turn. Key fields of the S record are validated first, and
	 * a formal error records an anomaly and skips the group. A valid group becomes a Posizione
	 * whose records are read and checked; if nothing blocks, the calculation and the comparison
	 * with the declared values follow. verificaStudi calls it only when grouping found no anomaly,
	 * but anomalies recorded here for one group stay in managerAnomalie while later groups are
	 * handled.
	 */
	private void controlla_ST() throws IllegalArgumentException, Exception{
 		
 		Enumeration chiaviStudi = h_Studi.keys();
 		
 		String codFisc_S;
 		ChiaveStudio key_studio;
		
 		String str=null;
 		
 		int cont_p=0;
 		
 		Vector v_dich=null;
		CreaChiave _creaChiave = new CreaChiave();
		
		while(chiaviStudi.hasMoreElements()){
			
			// Reapplied at each pass, before any key is built for the new group.
			_creaChiave.setStudiX( false);
			
			// A Hashtable enumeration does not follow input order, so groups, and the anomalies
			// they record, come in the table's own order.
			v_studi=(Vector)h_Studi.get((ChiaveStudio)chiaviStudi.nextElement());
			// Element 0 is always the S record, since verifica_ST stores a group only after adding
			// its S record first.
			codFisc_S = CreaChiave.getCodFisc( v_studi.get( 0));
			// Each key field goes into a model whose setValue runs the formal check. On
			// ControlloFormaleException the anomaly is recorded against that model, the group is
			// emptied and the loop moves on to the next group.
			CodFiscModel codiceFiscaleModel = new CodFiscModel("CodiceFiscale", "Codice fiscale", true, TipologieRecord.TIPO_RECORD_S);
			try{
				codiceFiscaleModel.setValue(codFisc_S);
			}catch(ControlloFormaleException cfe){
				managerAnomalie.creaAnomalia( _creaChiave.getChiaveDoc( v_studi.get( 0)), codiceFiscaleModel); 
				v_studi.clear();
				continue;
			}
			CodAttModel codAttModel = new CodAttModel("CodiceAttivita", "Codice attivita'", TipologieRecord.TIPO_RECORD_S);
			try{
				codAttModel.setValue(CreaChiave.getCodAtt(v_studi.get(0)));
			}catch(ControlloFormaleException cfe){
				managerAnomalie.creaAnomalia( _creaChiave.getChiaveDoc( v_studi.get( 0)), codAttModel); 
				v_studi.clear();
				continue;
			}
			ProgressivoStudioModel progStudio = new ProgressivoStudioModel("Progressivo", "Numero progressivo unita' produttiva", 2, 1L, 99L, TipologieRecord.TIPO_RECORD_S);
			try{
				progStudio.setValue(CreaChiave.getProg(v_studi.get(0)));
			}catch(ControlloFormaleException cfe){
				managerAnomalie.creaAnomalia( _creaChiave.getChiaveDoc( v_studi.get( 0)), progStudio); 
				v_studi.clear();
				continue;
			}
			RangeNumericModel annoModel = new RangeNumericModel("Anno", "Anno modello", 4, 2013L, 2013L, TipologieRecord.TIPO_RECORD_S);
			RangeNumericModel tipoRedditoModel=null;
			try{
				annoModel.setValue(CreaChiave.getAnno(v_studi.get(0)));
				
			}catch(ControlloFormaleException cfe){
				managerAnomalie.creaAnomalia( _creaChiave.getChiaveDoc( v_studi.get( 0)), annoModel); 
				v_studi.clear();
				continue;
			}
			
			try{
				String  t_Reddito="";
				// The key comes from the S record; its tipo reddito is set below only for studies
				// with a double accounting quadro.
				key_studio = _creaChiave.getChiaveDoc( v_studi.get( 0));
				// Only these studies read the income type from the S record. A
				// ControlloFormaleException from this setValue jumps to the catch at the end of
				// this try.
				if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(key_studio.getCodiceStudio())){ 
					if(CreaChiave.getTipoRecord(v_studi.get(0)).equals( TipologieRecord.TIPO_RECORD_S)){									
						tipoRedditoModel = new RangeNumericModel("TipRedd", "Tipologia di reddito", 1, 1L, 2L, TipologieRecord.TIPO_RECORD_S); 
						t_Reddito=CreaChiave.getTipoReddito(v_studi.get(0));
						tipoRedditoModel.setValue(t_Reddito);
					}											
				}	
				
				// t_Reddito stays empty for other studies, so the key keeps its default tipo
				// reddito; isStudioDaImpresa later tests that value for 1.
				if(!t_Reddito.equals(""))
					key_studio.setTipoReddito(Integer.parseInt(t_Reddito));
						
				
				// Stored in the shared field, which the helper methods called below read directly.
				posizione = new Posizione( key_studio);
				
				if(stampaMsg) Logger.printLine("Posizione CF : "+ key_studio.getCodiceFiscale() + " prima del calcolo");
				
				// A reordered copy is read, with the T record holding the quadro multiplo module
				// count moved to index 1; v_studi keeps its order for the later comparison with
				// calculated values.
				Vector recordLettiOrdinati = ordinaT(v_studi,posizione.getCodiceNumeroQM());
				
				// Returns false when reading fails. Anomalies from the external archives are
				// merged into the run list right after.
				boolean esito = posizione.leggiRecords( recordLettiOrdinati, mTentaRecuperoAnomaliaB00001);
				
				List<Anomalia> listaAnomalieLeggiRecords = posizione.getManagerAnomalieArchiviEsterni().getListaAnomalieDiQualsiasiTipo();				
				managerAnomalie.aggiungiAnomalie(listaAnomalieLeggiRecords);
				
				// una anomalia formale o bloccante piu' grave di ANOMALIA blocca l'elaborazione della posizione
				List<Anomalia> listaAnomalie = managerAnomalie.getListaAnomalieDiQualsiasiTipo();
				// This scan covers the whole run list, so a formal or blocking anomaly above
				// ANOMALIA recorded for an earlier group also sets esito to false here.
				for(Anomalia anomalia : listaAnomalie){
					if((anomalia.getTipologiaControllo().equals(TipologieControlli.CONTROLLO_FORMALE)||anomalia.getTipologiaControllo().equals(TipologieControlli.CONTROLLO_BLOCCANTE)) && anomalia.getGravitaErrore()>TipologieGravita.ANOMALIA.gravita()){
						esito = false;
						break;
					}
				}
				if(esito){
						
					// When eseguiControlliDocumento returns false, the else branch below only
					// copies the position's blocking and non-blocking anomalies into the run list.
					boolean eseguiControlli = posizione.eseguiControlliDocumento();
					if(eseguiControlli){
	
						
						// A zero module count with compiled quadro multiplo fields records the
						// confirmable scarto "800", with the first character of the count field
						// code as extra data.
						if(verificaIncoerenzaCodiceQM(posizione)){
							managerAnomalie.creaAnomalia(_creaChiave.getChiaveDoc(v_studi.get( 0)), TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO_CONFERMABILE, "800", null, posizione.getCodiceNumeroQM().substring(0, 1));
						}

						// The calculation needs no blocking anomaly on the position itself.
						// Questionario studies and forfettario users only get an explanatory line
						// in logger.v_out, while a position with an exclusion cause gets nothing
						// here.
						if(  posizione.getManagerAnomalie().getListaAnomalieDiTipo( TipologieControlli.CONTROLLO_BLOCCANTE).size() == 0){
							if( !posizione.isQuestionario()){
								if (!isStudioForfettario()){
									if(!presenzaCauseEsclusione()){
										
										// Compares the declared income with the sum of its
										// components and records a scarto on a mismatch. The
										// calculation then runs only if the run list holds no
										// blocking anomaly.
										eseguiControlliAggiuntiviDaGerico(posizione);
										if(managerAnomalie.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE).size()==0){
											// The position's own anomalies are merged here only
											// when eseguiWarning returns false.
											if(!posizione.eseguiWarning()){ 
												managerAnomalie.aggiungiAnomalie(posizione.getManagerAnomalie().getListaAnomalieDiQualsiasiTipo());
											}
											// After calcola, ConfrontoDichiaratoCalcolato compares
											// the position's fields with the original records in
											// v_studi, using the run list for its anomalies.
											posizione.calcola();
											
											ConfrontoDichiaratoCalcolato confrontaDichCalc = new ConfrontoDichiaratoCalcolato(mValutaMsg, mSeparatoreMigliaia);
											confrontaDichCalc.confrontaDichiaratoCalcolato(managerAnomalie, posizione.getChiave(), v_studi, posizione.getCampi());
											
										}			
									}
								}
								else {
									// A fresh v_out replaces any earlier lines, so the file gets
									// only this position's header and reason.
									logger.v_out = new Vector();
									str="***************************************************************************";
									logger.v_out.addElement(str);
									str="Codice Fiscale / Partita Iva : "+posizione.getChiave().getCodiceFiscale();
									logger.v_out.addElement(str);
									str="Codice Studio : "+posizione.getChiave().getCodiceStudio()+" Codice Attivita' : "+posizione.getChiave().getCodiceAttivita()+" Progressivo : "+posizione.getChiave().getProgressivo();
									logger.v_out.addElement(str);
									str="***************************************************************************";
									logger.v_out.addElement(str);
									str="Calcolo non effettuato - Utente forfettario"; 
									logger.v_out.addElement(str);
								}
							}
							else{
								logger.v_out = new Vector();
								str="***************************************************************************";
								logger.v_out.addElement(str);
								str="Codice Fiscale / Partita Iva : "+posizione.getChiave().getCodiceFiscale();
								logger.v_out.addElement(str);
								str="Codice Studio : "+posizione.getChiave().getCodiceStudio()+" Codice Attivita' : "+posizione.getChiave().getCodiceAttivita()+" Progressivo : "+posizione.getChiave().getProgressivo();
								logger.v_out.addElement(str);
								str="***************************************************************************";
								logger.v_out.addElement(str);			
								str="Calcolo non effettuato - Studio di settore di tipo 'questionario'"; 
								logger.v_out.addElement(str);			
							}	
						}
						else {
							// With a blocking anomaly on the position, the outcome line reads
							// "Presenza Anomalie" and nothing is calculated.
							logger.v_out = new Vector();
							str="***************************************************************************";
							logger.v_out.addElement(str);
							str="Codice Fiscale / Partita Iva : "+posizione.getChiave().getCodiceFiscale();
							logger.v_out.addElement(str);
							str="Codice Studio : "+posizione.getChiave().getCodiceStudio()+" Codice Attivita' : "+posizione.getChiave().getCodiceAttivita()+" Progressivo : "+posizione.getChiave().getProgressivo();
							logger.v_out.addElement(str);
							str="***************************************************************************";
							logger.v_out.addElement(str);
							str="Presenza Anomalie";
							logger.v_out.addElement( str);
						}
						
						// The first position that reaches here (cont_p 0) passes false to
						// scriviOutputTest; later ones pass true for the same file.
						if( stampaMsg){
							if(logger.v_out!=null && logger.v_out.size()>0){
								if(cont_p>0) 	
									Logger.scriviOutputTest(logger.v_out, nomeFile_Calcolo, true);
								else
									Logger.scriviOutputTest(logger.v_out, nomeFile_Calcolo, false);
							}
						}
					}
					else {
						// Without further processing, only the blocking and non-blocking anomalies
						// of the position reach the run list; its other anomalies are not copied.
						List<Anomalia> listaAnomalieBloccantiPosizione = posizione.getManagerAnomalie().getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE);
						List<Anomalia> listaAnomalieNonBloccantiPosizione = posizione.getManagerAnomalie().getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_NON_BLOCCANTE);
						
						managerAnomalie.aggiungiAnomalie(listaAnomalieBloccantiPosizione);
						managerAnomalie.aggiungiAnomalie(listaAnomalieNonBloccantiPosizione);
					}
					
				}
				 // The declaration and extra checks run for any readable non-questionario
				 // position, even one whose calculation was skipped above. Each is gated by
				 // attivaControlliDichStudi, which an exclusion cause may already have cleared.
				 if (!posizione.isQuestionario() && esito){
					if(attivaControlliDichStudi) verifica_StudiDichiarazione(posizione);
					
					
					if (!test5000 && attivaControlliDichStudi)
						eseguiControlliAggiuntivi(posizione);
				}
				 

				// cont_p counts only the groups that reached this point; groups skipped by a
				// formal key error are not counted.
				cont_p++;
				if(stampaMsg) Logger.printLine("Posizioni relative a Studi elaborate : "+ cont_p+" su "+cont_posizioni+" CF : "+ key_studio.getCodiceFiscale() +" Prog : "+ key_studio.getProgressivo());
					
				v_studi.clear();
				
			}catch( ControlloFormaleException cfe){
				managerAnomalie.creaAnomalia( _creaChiave.getChiaveDoc( v_studi.get( 0)), tipoRedditoModel); 
				v_studi.clear();
			}
			catch(IllegalArgumentException iae){
				throw new IllegalArgumentException(iae.getMessage());
			}
		}		
	}
		
 	/**
 	 * Returns true as soon as one field of the quadro multiplo holds a non-default value. Each
 	 * element of getQuadroMultiplo is a String array whose entry 1 starts with the six-character
 	 * field code; codes with no field in the position are skipped.
 	 */
 	private boolean isQuadroMultiploCompilato( Posizione posizione){
 		
 		String codiceCampo=null;
 		GericoModel gm = null;
 		
 		Vector elementiQM = posizione.getQuadroMultiplo();
 		
 		for(int i=0;i<elementiQM.size();i++){
 			codiceCampo=(((String [])elementiQM.elementAt(i))[1]).substring(0, 6).trim();
 			gm = posizione.getCampo( codiceCampo);
 			if( gm != null){
	 			if(!gm.isDefaultValue())
	 				return true; 			
 			}		
 		}
 		
 		return false;
 	}
 	
	/**
	 * Builds the single-token message used by the comparison anomalies: four parts joined by '&'.
	 * For example ("RG2 col.2", 1500, "F00101+F00801", "1498") gives one element, "RG2
	 * col.2&1500&F00101+F00801&1498".
	 */
	private List<String> costruisci_msg_err(String nome_campo_dich,long val_campo_dich,String nome_campo_studi,String val_campo_studi){

        List<String> listaCampi = new Vector<String>();
        StringBuilder sbCampiErrore = new StringBuilder();
        
        sbCampiErrore.append(nome_campo_dich);
        sbCampiErrore.append("&");
        sbCampiErrore.append(String.valueOf(val_campo_dich));
        sbCampiErrore.append("&");
        sbCampiErrore.append(nome_campo_studi);
        sbCampiErrore.append("&");
        sbCampiErrore.append(val_campo_studi);

        listaCampi.add(sbCampiErrore.toString());

		return listaCampi;
	}
	
		
	/**
	 * Called after the calculation stage for readable non-questionario positions. Forfettario
	 * users are skipped; otherwise the collaborator percentage check always runs, and the cost and
	 * revenue check runs only for business studies.
	 */
	public void eseguiControlliAggiuntivi(Posizione posizione) {
		
		
		if (isStudioForfettario()) return ;
				
		verifica_PercentualiLavoroCollaboratoriImpresaFamiliareEConiuge(posizione);
		
		if (isStudioDaImpresa()) verifica_CostiRicavi(posizione);
		
	}
	
	/**
	 * Returns true when the check passes or when test5000 is set. Business studies check the
	 * income in F02801 and the others the income in G01301.
	 */
	public boolean eseguiControlliAggiuntiviDaGerico(Posizione posizione) {
		
		if (test5000) return true;
		boolean rit = false;
		
		if (isStudioDaImpresa()) rit = verifica_RedditoImpresa(posizione);
		else rit = verifica_CostiCompensi(posizione);
		
		return rit;
		
	}
	
	/**
	 * Checks for the U-record position built by the parameters ModSettore. The share check always
	 * runs; the declaration comparison and the section IV presence check run only while
	 * attivaControlliDichStudi is on.
	 */
	public void eseguiControlliAggiuntiviParametri(Posizione p){
		
	 	verifica_PercentualiAttivitaParametri(p);	
	 	
	 	if (attivaControlliDichStudi){
		 	
		 	verifica_UnicoParametri(p);
		 	
		 	verificaPresenzaSezIV(p);
	 	}
	}
	
	public static String getDataVersione(){
		return STUDI_AREAST_DATA_VERSIONE;
	}
	
	/**
	 * Joins the description, the version and the date, with " vers. " and " del " between them.
	 */
	public static String getDescrizione(){
	    StringBuffer sb = new StringBuffer();
	    sb.append(STUDI_DESCRIZIONE);
	    sb.append(" vers. ");
	    sb.append(STUDI_VERSIONE);
	    sb.append(" del ");
	    sb.append(STUDI_DATA_VERSIONE);
	    return sb.toString();
	}

	/**
	 * Parses the field's text as a double. A missing field gives NullPointerException; a
	 * non-numeric value gives NumberFormatException, which as an IllegalArgumentException ends up
	 * in the handler of liquidaRecord.
	 */
	private double getValoreCampo(Posizione p, String codiceCampo) {
		return Double.valueOf(p.getCampo(codiceCampo).getValue());
	}

	public static String getVersione(){
		return STUDI_AREAST_VERSIONE;
	}
	
	/**
	 * True only for business income. The declaration model must map to income type 1 and the study
	 * must not be a self-employment one; for studies with two accounting quadri, the key's tipo
	 * reddito must also be 1.
	 */
	private boolean isStudioDaImpresa(){

		boolean ritorno=false;
		int modelloDichiarazione = Integer.parseInt(posizione.getCampo("ModelloDichiarazione").getValue());
		
		if(UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione)!=1)
			return ritorno;

		if(!CodiciStudio.CodiciStudioService.isLavoroAutonomo(posizione.getChiave().getCodiceStudio())){
			if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(posizione.getChiave().getCodiceStudio())){
				if(posizione.getChiave().getTipoReddito()==1)
					ritorno=true;				
			}
			else
				ritorno=true;
		}
		return ritorno;
	}
	
	private boolean isStudioForfettario(){
		
		// Example: info_forfettario 2 with model 6 gives 2&2 = 2, so true; with model 4 it gives
		// 2&1 = 0, so false. Models other than the six listed always give false.
		if(info_forfettario>0){
			int modello = Integer.parseInt(posizione.getCampo("ModelloDichiarazione").getValue());
			
			// bit 1: forfettario impresa, bit 2: forfettario lavoro autonomo
			switch (modello){
				case 1:
				case 4:
				case 8:
					return (info_forfettario&1)>0;
				case 3:
				case 6:
				case 10:
					return (info_forfettario&2)>0;
			}
		}
		return false;
	}
	/**
	 * Returns true, and switches attivaControlliDichStudi off, when the exclusion flag for the
	 * income type is 2, 3, 5, 7, 8, 11 or 12. The F flag is used for income type 1 and the G flag
	 * for type 2. Flags 1, 4, 6, 9 and 10 are not exclusions here, because
	 * verifica_StudiDichiarazione reports those instead.
	 */
	private boolean presenzaCauseEsclusione(){
		
		// This option bypasses the test without touching attivaControlliDichStudi.
		if (mProcediAlCalcoloAncheConCausaEsclusione){
			return false;				
		}		
		
		boolean ritorno=false;
		int modelloDichiarazione = Integer.parseInt(posizione.getCampo("ModelloDichiarazione").getValue());
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);
		if(tipoReddito==1){
			if(colloquioUnico.getFlag_Esclusione_Studi_F()==2|| colloquioUnico.getFlag_Esclusione_Studi_F()==3
				|| colloquioUnico.getFlag_Esclusione_Studi_F()==5 || colloquioUnico.getFlag_Esclusione_Studi_F()==7 || colloquioUnico.getFlag_Esclusione_Studi_F()==8 
				|| colloquioUnico.getFlag_Esclusione_Studi_F()==11|| colloquioUnico.getFlag_Esclusione_Studi_F()==12){
				// Cleared here, so verifica_StudiDichiarazione and the extra checks are skipped
				// for this group and for the later ones in the run.
				attivaControlliDichStudi=false;
				ritorno=true;
			}
		}
		else{
			if(tipoReddito==2){
				if(colloquioUnico.getFlag_Esclusione_Studi_G()==2|| colloquioUnico.getFlag_Esclusione_Studi_G()==3	
				|| colloquioUnico.getFlag_Esclusione_Studi_G()==5 || colloquioUnico.getFlag_Esclusione_Studi_G()==7 || colloquioUnico.getFlag_Esclusione_Studi_G()==8 
				|| colloquioUnico.getFlag_Esclusione_Studi_G()==11|| colloquioUnico.getFlag_Esclusione_Studi_G()==12){
					attivaControlliDichStudi=false;
					ritorno=true;
				}
			}	
		}
		return ritorno;
	}

	
	/**
	 * Stores the caller's options in fields and delegates to liquidaRecord; the options stay in
	 * force for later calls on the same instance.
	 */
	public ColloquioStudi liquidaRecordConfigurabile( 	ColloquioUnico AC_Unico, Applicazioni tipoApplicazione, String valutaMsg, String separatoreMigliaia, 
			boolean isConfrontoUnicoGericoDaEseguire, boolean procediAlCalcoloAncheConCausaEsclusione, boolean tentaRecuperoAnomaliaB00001,
			Map<String, InfoListener<?>> infoListenerMap
			) throws IllegalArgumentException, Exception{

		mValutaMsg=valutaMsg;
		mSeparatoreMigliaia=separatoreMigliaia;
		mTipoApplicazione=tipoApplicazione;
		attivaControlliDichStudi=isConfrontoUnicoGericoDaEseguire;
		mProcediAlCalcoloAncheConCausaEsclusione=procediAlCalcoloAncheConCausaEsclusione;
		mTentaRecuperoAnomaliaB00001=tentaRecuperoAnomaliaB00001;		
		
		mModSettoreInfoListenerMap = infoListenerMap;
		
		return liquidaRecord(AC_Unico);
	}

	/**
	 * Entry point for one exchange area. Order matters: context, resources and filters are loaded
	 * before any model is built, settaValori runs before the optional confirm-flag rewrite and the
	 * result object, and anomalies are written only after all checks. Returns areaColloquioStudi,
	 * with maximum error level 0 when no anomaly was found.
	 */
	public ColloquioStudi liquidaRecord( ColloquioUnico AC_Unico) throws Exception{
		
		ApplicationContext.setNomeApplicazione( mTipoApplicazione);
		ApplicationContext.impostaProprietaGenerali();
		
		// The two instances are not kept; only their construction happens here.
		new SystemPath();
		new PosizioneSet();
		
		
		List<CaricatoreRisorseProperty> listaCaricatori = new ArrayList<CaricatoreRisorseProperty>();
		listaCaricatori.add( new CaricaRisorseControlli());
		
		// A CaricaRisorseException is printed and loading carries on, so the run continues with
		// whatever resources did load.
		for( CaricatoreRisorseProperty caricatoreRisorseProperty : listaCaricatori){
			
			try {
				caricatoreRisorseProperty.caricaRisorse();
			} catch (CaricaRisorseException e) {
				e.printStackTrace();
			}
		}
		
		caricaFiltri();

		// Every call starts with a new anomaly list and with eseguiControlliUnico false;
		// verificaTipoReddito_ST may turn the flag on.
		managerAnomalie = new ManagerAnomalie();
		eseguiControlliUnico=false;
		
		logger=new Logger();

		colloquioUnico=AC_Unico;
	
		// Must come first: it sets mTrace, the forfettario bits, the confirm flag and the record
		// lists read below.
		settaValori( colloquioUnico);

		
		// Runs after settaValori, so v_recordS and the other per-type lists keep the records as
		// read. The flag reaches only the elements of v_recordStudi, which AreaColloquioStudi
		// receives next.
		if(b_confermaErrori)	modificaRecord_S();
		
		areaColloquioStudi = new AreaColloquioStudi( v_recordStudi);
		
		if ((v_recordStudi!=null) && (v_recordStudi.size()!=0)){
	
			// A second pass over the raw records of AC_Unico works out which of the RE, RF and RG
			// quadri exist; the result is copied onto the result object.
			ColloquioStudi areaColloquioStudiPerEsistenzaQuadri = verificaContabileStudi(colloquioUnico);
			
			((AreaColloquioStudi)areaColloquioStudi).setEsisteQuadroRE(areaColloquioStudiPerEsistenzaQuadri.esisteQuadroRE());
			((AreaColloquioStudi)areaColloquioStudi).setEsisteQuadroRF(areaColloquioStudiPerEsistenzaQuadri.esisteQuadroRF());
			((AreaColloquioStudi)areaColloquioStudi).setEsisteQuadroRG(areaColloquioStudiPerEsistenzaQuadri.esisteQuadroRG());
			
			try{

				if(stampaMsg) Logger.printLine("*************************** Inizio elaborazione ***************************");
				// Covers S, T and X records. Any exception other than IllegalArgumentException
				// propagates to the caller.
				verificaStudi();
				
				// U records are validated by the parameters-package ModSettore, which fills
				// v_anomalie with its own anomaly type and returns a key. When the key is null, no
				// parameter anomaly is converted and the extra parameter checks are skipped.
				zallavo.IDTE.studi2013.telematico.parametri.studi.ModSettore modSettorePerParametri = new zallavo.IDTE.studi2013.telematico.parametri.studi.ModSettore(mTrace);
				
				Vector v_anomalie = new Vector();
				zallavo.IDTE.studi2013.telematico.parametri.modelSession.ChiaveStudio chiaveParam = modSettorePerParametri.verificaParametri(v_recordU,colloquioUnico,v_anomalie);
				
				if (chiaveParam!=null){
					
					for(int indiceAnomal=0;indiceAnomal<v_anomalie.size();indiceAnomal++){
						
						zallavo.IDTE.studi2013.telematico.parametri.anomalie.Anomalia anomaliaParam = (zallavo.IDTE.studi2013.telematico.parametri.anomalie.Anomalia) v_anomalie.get( indiceAnomal);
						
						// Each parameter anomaly is translated into this package's types: field
						// separators, gravity code and key. An unknown gravity code throws
						// IllegalArgumentException, which the handler below catches.
						String campoErratoDecod = decodificaCampiErratiParametri( anomaliaParam.getCampoErrato());
						List<String> campiErrati = new Vector<String>();
						campiErrati.add( campoErratoDecod);
						
						TipologieGravita gravita = decodificaGravitaParametri( anomaliaParam.getGravitaErrore());
						
						ChiaveStudio chiaveParamDecod = decodificaChiaveStudioParametri( chiaveParam);
						
						managerAnomalie.creaAnomalia( chiaveParamDecod, TipologieRecord.TIPO_RECORD_U, gravita, anomaliaParam.getCodiceErrore(), campiErrati, ""); 
					} 
					// The extra checks run on the position that the parameters ModSettore builds
					// from the U records.
					eseguiControlliAggiuntiviParametri(modSettorePerParametri.getPosizione(v_recordU));
				}
				
				if(stampaMsg) Logger.printLine("**************************** Fine elaborazione ****************************\n\n");
			}catch(IllegalArgumentException iae){
				String s_record = v_recordStudi.get( 0);
				String s_tipRec = s_record.substring( 0, 1);
				String s_cf = s_record.substring( 1, 17).trim();
				int prog=Integer.parseInt(s_record.substring( 94, 98));
				if( s_tipRec.equalsIgnoreCase(TipologieRecord.TIPO_RECORD_S.getTipoRecord())){
					List<String> campoErrato = new Vector<String>();
					campoErrato.add( "relativi alla Posizione");
					managerAnomalie.creaAnomalia(new ChiaveStudio(s_cf, 0, "", "", ""), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, GericoTelemConstants.ERR_INCONGR_CF_POS_SCARTO, campoErrato, "");
				}
				else if( s_tipRec.equalsIgnoreCase(TipologieRecord.TIPO_RECORD_U.getTipoRecord())){
					List<String> campoErrato = new Vector<String>();
					campoErrato.add( "relativi alla Posizione");
					managerAnomalie.creaAnomalia(new ChiaveStudio(s_cf, 0, "", "", ""), TipologieRecord.TIPO_RECORD_U, TipologieGravita.SCARTO, GericoTelemConstants.ERR_INCONGR_CF_POS_SCARTO, campoErrato, "");
				}
			}
		}
		else
			managerAnomalie.creaAnomalia(new ChiaveStudio("", 0, "", "", ""), TipologieRecord.TIPO_RECORD_BOH, TipologieGravita.SCARTO, GericoTelemConstants.ERR_NORECORDSTUDI, null, "");
		
		// When anomalies exist, scriviAnomalie writes the diagnostics; only when none were found
		// is the maximum error level forced to 0.
		if(managerAnomalie.presenzaAnomalieDiQualsiasiTipo()){		
			scriviAnomalie(); 
		}
		else{
			((AreaColloquioStudi)areaColloquioStudi).setMaxLivelloErrore(0);
		}
		
		return areaColloquioStudi;
	}

	/**
	 * Test variant. It sets testInvisibile and names the output files after nomeFile, so "run.txt"
	 * gives "OutputCalcolo_run.txt" and "OutputCalcoloDich_run.txt", then runs
	 * liquidaRecord_test_2005.
	 */
	public ColloquioStudi liquidaRecord_invisibile( ColloquioUnico AC_Unico, boolean stampaMessaggi, boolean testDei5000, boolean controlloDichStudi, boolean invisibile, String nomeFile) throws IllegalArgumentException, Exception{
		
		testInvisibile=invisibile;
		
		nomeFile_Calcolo="OutputCalcolo_"+nomeFile;
		nomeFile_CalcoloDich="OutputCalcoloDich_"+nomeFile;
		
		liquidaRecord_test_2005(AC_Unico,stampaMessaggi,testDei5000,controlloDichStudi);
		
		return areaColloquioStudi;
	}
	
	/**
	 * Sets the test switches and runs liquidaRecord; the switches remain on the instance for later
	 * calls.
	 */
	public ColloquioStudi liquidaRecord_test_2005( ColloquioUnico AC_Unico, boolean stampaMessaggi, boolean testDei5000, boolean controlloDichStudi) throws IllegalArgumentException, Exception{
						
		attivaControlliDichStudi=controlloDichStudi;
		test5000=testDei5000;
		stampaMsg=stampaMessaggi;
		liquidaRecord(AC_Unico);
		return areaColloquioStudi;
	}

	/**
	 * Scans every S record of AC_Unico and marks quadro RE for models 1, 4 and 8, RF for 2, 5, 7
	 * and 9, and RG for 3, 6 and 10. Several S records can set several flags; a model that does
	 * not parse as an integer is ignored.
	 */
	public ColloquioStudi verificaContabileStudi( ColloquioUnico AC_Unico) throws Exception{
		
		Vector<String> records = AC_Unico.getRecords();
				
		AreaColloquioStudi areaColloquioStudiEsistenzaQuadri = new AreaColloquioStudi( records);
		areaColloquioStudiEsistenzaQuadri.setEsisteQuadroRE( false);
		areaColloquioStudiEsistenzaQuadri.setEsisteQuadroRF( false);
		areaColloquioStudiEsistenzaQuadri.setEsisteQuadroRG( false);

		for(int index=0;index<records.size();index++){
			
			String record = records.get( index);
			
			// Only S records carry the declaration model.
			if(record.startsWith(TipologieRecord.TIPO_RECORD_S.getTipoRecord())){
			
				String szModelloDichiarazione = "";
				int modelloDichiarazione = 0; 
				szModelloDichiarazione = CreaChiave.getModelloDichiarazione(record);
				// A parse failure leaves the three flags as they are; the exception is swallowed.
				try{
					
					modelloDichiarazione = Integer.parseInt( szModelloDichiarazione);
					switch ( modelloDichiarazione ) {				
						case 1:
						case 4:
						case 8:
							areaColloquioStudiEsistenzaQuadri.setEsisteQuadroRE( true);
							break;
						case 2:
						case 5:
						case 7:
						case 9:
							areaColloquioStudiEsistenzaQuadri.setEsisteQuadroRF( true);
							break;
						case 3:
						case 6:
						case 10:
							areaColloquioStudiEsistenzaQuadri.setEsisteQuadroRG( true);
							break;
					}	
				}
				catch (Exception e){
				}
			}
		}
		return areaColloquioStudiEsistenzaQuadri;
	}

	// imposta il flag di conferma errori (posizione 283) su tutti i record S
	private void modificaRecord_S(){
		
		String rec = null;
		String rec_Fleg = null;
		String flagForzatura ="1";
		int cont_posizioniS=0;
		
		
		for(int i=0;i<v_recordStudi.size();i++){
			rec=v_recordStudi.elementAt(i);
			if(rec.substring(0,1).equalsIgnoreCase(TipologieRecord.TIPO_RECORD_S.getTipoRecord())){
				// Keeps characters 0 to 282, puts "1" at index 283 and appends the rest from 284,
				// so the length is unchanged. A record shorter than 284 characters throws
				// StringIndexOutOfBoundsException.
				rec_Fleg=rec.substring(0,283);
				rec_Fleg=rec_Fleg+flagForzatura;
				rec_Fleg=rec_Fleg+rec.substring(284);
				v_recordStudi.setElementAt(rec_Fleg, i);
				cont_posizioniS++;
			}
		}
		
		if(stampaMsg) Logger.printLine("Posizioni aggiornate con flag conferma errori impostato : "+cont_posizioniS);		
	}
	
	/**
	 * Writes the anomalies grouped by control type in a fixed order: formal, blocking,
	 * non-blocking, then declaration comparison. Anomalies of any other control type are not
	 * written.
	 */
	private void scriviAnomalie() throws IllegalArgumentException{
		List<Anomalia> listaAnomalieFormali = managerAnomalie.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_FORMALE);
		List<Anomalia> listaAnomalieBloccanti = managerAnomalie.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_BLOCCANTE);
		List<Anomalia> listaAnomalieNonBloccanti = managerAnomalie.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_NON_BLOCCANTE);
		List<Anomalia> listaAnomalieConfrontoDich = managerAnomalie.getListaAnomalieDiTipo(TipologieControlli.CONTROLLO_CONFRONTO_DICHIARAZIONE);
		
		scriviAnomalie( listaAnomalieFormali);
		scriviAnomalie( listaAnomalieBloccanti);
		scriviAnomalie( listaAnomalieNonBloccanti);
		scriviAnomalie( listaAnomalieConfrontoDich);
	}
	
	/**
	 * A new ManagerReport and ReportErroriDGN for each list turn the anomalies into DGN record
	 * strings. Each string goes to mTrace and, in invisible test mode, to TestInvisibile as well.
	 */
	private void scriviAnomalie( List<Anomalia> listaAnomalie){
		
		ManagerReport managerReport = new ManagerReport();
		
		// The report receives the result object, the confirm flag, the 60-space campo errato
		// constant and the Trace.
		ReportErrori report = new ReportErroriDGN(areaColloquioStudi,b_confermaErrori,GericoTelemConstants.SPAZIO_DISPONIBILE_CAMPO_ERRATO_60, mTrace);
		List<String> listaRecordDgn = managerReport.getListaMessaggiErrori( listaAnomalie, report);
		
		for( String recordDGN : listaRecordDgn){
			mTrace.scriviDiagnostici( recordDGN);
			if(testInvisibile)
				TestInvisibile.scriviDiagnostici( recordDGN);
		}
	}
	
	/**
	 * Loads the run state from the exchange area and splits its records by their first character.
	 * Records starting with any other character stay only in v_recordStudi, and an empty record
	 * string throws StringIndexOutOfBoundsException at charAt(0).
	 */
	private void settaValori(ColloquioUnico AC_Unico){
		
		mTrace=AC_Unico.getDiagnostico();
		info_forfettario=AC_Unico.getFlag_Forfetario();
		b_confermaErrori=AC_Unico.isFlag_ConfermaErrori();
		maxLivelloErrore=0;
		v_recordStudi=AC_Unico.getRecords();

		v_studi = new Vector();
		v_recordS=new Vector();
		v_recordT=new Vector();
		v_recordU=new Vector();
		v_recordX=new Vector();

		v_test=new Vector();
		
		
		for(int i=0;i<v_recordStudi.size();i++){
			String record = v_recordStudi.elementAt(i);
			char tipoRecord = record.charAt( 0);
			
			switch( tipoRecord){
				case 'S':
					v_recordS.add(record);
					v_test.add(record);
					break;
				case 'T':
					v_recordT.add(record);
					break;
				case 'U':
					v_recordU.add(record);
					break;
				case 'X':
					v_recordX.add(record);
					break;
			}
		}
	}
	
	/**
	 * Records the anomaly for a failed comparison between a study value and the matching
	 * declaration amount. The field name, income type, declaration model and regime pick the
	 * declaration line named in the message, and combinations not listed record nothing. Most
	 * cases are confirmable scarti, while the cost field and most self-employment fields are
	 * ANOMALIA. Where model 1 applies, isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti can
	 * suppress the anomaly.
	 */
	private void stampaAnomalia_StudiDichiarazione(ChiaveStudio key_studio, String nome_campo_studi,String valore_campo_studi,int tipo_reddito){
	
		List<String> campi=null;		

		if(tipo_reddito==1){		

			if (nome_campo_studi.equalsIgnoreCase("F00101+F00801"))
			{
				// Model 1 with regime 1 names line RG2 col.2 unless the cessation field excludes
				// it; models 2 and 4 with regime 1 name RG2 col.3; any other model or regime
				// records nothing.
				if ((colloquioUnico.getModello_F()==1) && (colloquioUnico.getRegime_F()==1))
				{
					 	if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
					 	{
							campi = costruisci_msg_err("RG2 col.2",colloquioUnico.getRicaviAggi_unico(),nome_campo_studi,valore_campo_studi);					 							
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, ""); 
						}							
				}
				else if (((colloquioUnico.getModello_F()==2) || (colloquioUnico.getModello_F()==4)) && (colloquioUnico.getRegime_F()==1))
				{
					campi = costruisci_msg_err("RG2 col.3",colloquioUnico.getRicaviAggi_unico(),nome_campo_studi,valore_campo_studi);
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, ""); 					
				}
			}
			else if (nome_campo_studi.equalsIgnoreCase("F00301"))
			{
				// Adjustment F00301: model 3 names RF13 col.1 whatever the regime, while models 1,
				// 2 and 4 pick an RG line for regime 1 and an RF line for regime 2.
				if (colloquioUnico.getModello_F()==3)
				{					
					campi = costruisci_msg_err("RF13 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, ""); 							
				}	
				else if (colloquioUnico.getModello_F()==1)
				{					
					if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
					{						 					 	
						if (colloquioUnico.getRegime_F()==1)
						{						
							campi = costruisci_msg_err("RG4 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");												
						}
						else if (colloquioUnico.getRegime_F()==2)
						{
							campi = costruisci_msg_err("RF9 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);		
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");												
						}
					}							
				}
				else if (colloquioUnico.getModello_F()==2)
				{
					if (colloquioUnico.getRegime_F()==1)
					{						
						campi = costruisci_msg_err("RG4 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);								
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");									
					}
					else if (colloquioUnico.getRegime_F()==2)
					{
						campi = costruisci_msg_err("RF12 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);						
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");												
					}
				}
				else if (colloquioUnico.getModello_F()==4)
				{
					if (colloquioUnico.getRegime_F()==1){								
						campi = costruisci_msg_err("RG5 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");			
					}
					else if (colloquioUnico.getRegime_F()==2){
						campi = costruisci_msg_err("RF9 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");												
					}
				}
				return;
			}
			else if (nome_campo_studi.equalsIgnoreCase("Ricavi Dichiarati"))
			{
				// Declared revenue is reported only under regime 2: model 2 names RF2, model 1
				// names RF1 col.6 unless excluded, and models 3 and 4 also name RF2.
				if (colloquioUnico.getModello_F()>0)
				{
					if (colloquioUnico.getModello_F()!=3 && colloquioUnico.getModello_F()!=4)
					{		
						if (colloquioUnico.getRegime_F()==2)
						{
							if (colloquioUnico.getModello_F()==2)
							{
								campi = costruisci_msg_err("RF2",colloquioUnico.getRicaviDich_unico(),nome_campo_studi,valore_campo_studi);						
								managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");									
							}
							else if (colloquioUnico.getModello_F()==1)
							{
								if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
								{							
									campi = costruisci_msg_err("RF1 col.6",colloquioUnico.getRicaviDich_unico(),nome_campo_studi,valore_campo_studi);						
									managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");											
								}
							}
						}
					}
					else if (colloquioUnico.getRegime_F()==2)
					{
						campi = costruisci_msg_err("RF2",colloquioUnico.getRicaviDich_unico(),nome_campo_studi,valore_campo_studi);						
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");									
					}						
				}
				return;
			}
			else if (nome_campo_studi.equalsIgnoreCase("F02801"))
			{
				// Income F02801: models 1, 2 and 4 pick RG lines for regime 1 and RF lines for
				// regime 2, while model 3 names RF59 col.2 whatever the regime; only model 1
				// consults the cessation check.
				if (colloquioUnico.getModello_F()==1)
				{
					if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
					{				
						if (colloquioUnico.getRegime_F()==1)
						{								
							campi = costruisci_msg_err("RG26 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);							
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
						else if (colloquioUnico.getRegime_F()==2)
						{										
							campi = costruisci_msg_err("RF44 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);							
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
					}					
				}
				else if (colloquioUnico.getModello_F()==2)
				{
					if (colloquioUnico.getRegime_F()==1)
					{
						campi = costruisci_msg_err("RG27 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);						
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
					}
					else if (colloquioUnico.getRegime_F()==2)
					{
						campi = costruisci_msg_err("RF52 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);					
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
					}
				}
				else if (colloquioUnico.getModello_F()==3)
				{
					campi = costruisci_msg_err("RF59 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
				}
				else if (colloquioUnico.getModello_F()==4)
				{
					if (colloquioUnico.getRegime_F()==1){
						campi = costruisci_msg_err("RG27 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
					}
					else if (colloquioUnico.getRegime_F()==2){					
						campi = costruisci_msg_err("RF46 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");		
					}
				}
				return;
			}
			else if (nome_campo_studi.equalsIgnoreCase("F03101"))
			{
				// The IVA amounts are reported only when the study field F03001 is not "1".
				String esenzioneIvaStudi = posizione.getCampo("F03001").getValue(); 
				if (!esenzioneIvaStudi.equals("1"))
				{			
					campi = costruisci_msg_err("VE40",colloquioUnico.getVolumeAffari_iva(),nome_campo_studi,valore_campo_studi);
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
				}
				return;
			}			
			else if (nome_campo_studi.equalsIgnoreCase("F03301"))
			{
				String esenzioneIvaStudi = posizione.getCampo("F03001").getValue(); 
				if (!esenzioneIvaStudi.equals("1"))
				{							
					campi = costruisci_msg_err("VE25",colloquioUnico.getImponibili_iva(),nome_campo_studi,valore_campo_studi);								
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
				}
				return;
			}		
			else if (nome_campo_studi.equalsIgnoreCase("F01201+F00901") || nome_campo_studi.equalsIgnoreCase("F00601") ||
					nome_campo_studi.equalsIgnoreCase("F01301+F01001") || nome_campo_studi.equalsIgnoreCase("F00701") ||
					nome_campo_studi.equalsIgnoreCase("F01401+F01101")
					)
			{
				
				// The five stock and cost fields are reported only for models 1 and 2 under regime
				// 1. For the opening stock and cost fields the line shifts by one between the two
				// models, for example RG11 for model 1 and RG12 for model 2.
				if ((colloquioUnico.getModello_F()==1 || colloquioUnico.getModello_F()==2) && (colloquioUnico.getRegime_F()==1))
				{
					if (nome_campo_studi.equalsIgnoreCase("F01201+F00901") )
					{
						if (colloquioUnico.getModello_F()==1)
						{
							if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401")) 
							{							
								campi = costruisci_msg_err("RG11",colloquioUnico.getEsistenze_unico(),nome_campo_studi,valore_campo_studi);
								managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
							}
						} 
						else if (colloquioUnico.getModello_F()==2)
						{							
							campi = costruisci_msg_err("RG12",colloquioUnico.getEsistenze_unico(),nome_campo_studi,valore_campo_studi);								
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
					}
					else if (nome_campo_studi.equalsIgnoreCase("F00601") )
					{
						if (colloquioUnico.getModello_F()==1)
						{
							if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401")) 
							{								
								campi = costruisci_msg_err("RG12",colloquioUnico.getEsistenzeUA_unico(),nome_campo_studi,valore_campo_studi);
								managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");		
							}
						} 
						else if (colloquioUnico.getModello_F()==2)
						{							
							campi = costruisci_msg_err("RG13",colloquioUnico.getEsistenzeUA_unico(),nome_campo_studi,valore_campo_studi);
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
					}
					else if (nome_campo_studi.equalsIgnoreCase("F01301+F01001") )
					{							
						if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
						{
							campi = costruisci_msg_err("RG7",colloquioUnico.getRimanenze_unico(),nome_campo_studi,valore_campo_studi);					
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}	
					}
					else if (nome_campo_studi.equalsIgnoreCase("F00701") )
					{
						if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
						{					
							campi = costruisci_msg_err("RG8",colloquioUnico.getRimanenzeUA_unico(),nome_campo_studi,valore_campo_studi);
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
					}
					else if (nome_campo_studi.equalsIgnoreCase("F01401+F01101") )
					{							
						// Costs are recorded with gravity ANOMALIA and their own error code, not
						// as a confirmable scarto.
						if (colloquioUnico.getModello_F()==1)
						{
							if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_F(), key_studio.getCodiceStudio(), "V00401"))
							{							
								campi = costruisci_msg_err("RG13",colloquioUnico.getCosti_unico(),nome_campo_studi,valore_campo_studi);
								managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, ""); 
							}
						} 
						else if (colloquioUnico.getModello_F()==2)
						{							
							campi = costruisci_msg_err("RG14",colloquioUnico.getCosti_unico(),nome_campo_studi,valore_campo_studi);							
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, ""); 
						}
					}
				}
				return;
			}			
		}
		else if(tipo_reddito==2){
			// Self-employment fields need a model above 0 other than 3, and regime 3. Only G00201
			// and, for model 1, G00101 consult the cessation check, here with field V00101.
			if(nome_campo_studi.equalsIgnoreCase("G00201")){
				if (colloquioUnico.getModello_G()>0){
					if (colloquioUnico.getModello_G()!=3 && colloquioUnico.getRegime_G()==3){						
						if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_G(), key_studio.getCodiceStudio(), "V00101"))
						{						
							campi = costruisci_msg_err("RE5 col.1",colloquioUnico.getCompensiAdeg_unico(),nome_campo_studi,valore_campo_studi);								
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
					}
				}
				return;
			}
			else if(nome_campo_studi.equalsIgnoreCase("G00101")){
				if (colloquioUnico.getModello_G()>0){
					if (colloquioUnico.getModello_G()!=3 && colloquioUnico.getRegime_G()==3){
						// Model 1 names RE2 col.2 and the other accepted models name RE2.
						if(colloquioUnico.getModello_G()==1){
							if (!isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( colloquioUnico.getModello_G(), key_studio.getCodiceStudio(), "V00101"))
							{
								campi = costruisci_msg_err("RE2 col.2",colloquioUnico.getCompensi_unico(),nome_campo_studi,valore_campo_studi);
							
								managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");	
							}
						} 
						else{
							campi = costruisci_msg_err("RE2",colloquioUnico.getCompensi_unico(),nome_campo_studi,valore_campo_studi);							
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}						
					}
				}
				return;
			}
			else if(nome_campo_studi.equalsIgnoreCase("G00701")){
				if (colloquioUnico.getModello_G()>0){
					if (colloquioUnico.getModello_G()!=3 && colloquioUnico.getRegime_G()==3){						
						campi = costruisci_msg_err("RE12",colloquioUnico.getCompensiTerzi_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, ""); 
					}
				}
				return;
			}
			else if(nome_campo_studi.equalsIgnoreCase("G00501+G00601")){
				if (colloquioUnico.getModello_G()>0){
					if (colloquioUnico.getModello_G()!=3 && colloquioUnico.getRegime_G()==3){						
						campi = costruisci_msg_err("RE11",colloquioUnico.getSpese_unico(),nome_campo_studi,valore_campo_studi);
						
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, "");
					}
				}
				return;
			}
			else if(nome_campo_studi.equalsIgnoreCase("G00801+G00901")){
				if (colloquioUnico.getModello_G()>0){
					if (colloquioUnico.getModello_G()!=3 && colloquioUnico.getRegime_G()==3){

						// This message has only two tokens, the declared other expenses and the
						// study value joined by '&', and it uses its own error code.
						campi = new Vector<String>();
						
						StringBuilder sb = new StringBuilder();
						sb.append(colloquioUnico.getAltreSpese_unico());
						sb.append("&");
						sb.append(valore_campo_studi);
						
						campi.add( sb.toString());
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_AltreSpese, campi, ""); 
					}
				}
				return;
			}
			else if (nome_campo_studi.equalsIgnoreCase("G01301"))
			{
				// Income G01301: models 1, 2 and 4 with regime 3 are recorded as ANOMALIA; model 3
				// and other regimes record nothing.
				if (colloquioUnico.getModello_G()==1 && colloquioUnico.getRegime_G()==3){						
					campi = costruisci_msg_err("RE21 col.2",colloquioUnico.getReddito_unico_prof(),nome_campo_studi,valore_campo_studi);																			
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, "");
				}
				else if (colloquioUnico.getModello_G()==2 && colloquioUnico.getRegime_G()==3){						
					campi = costruisci_msg_err("RE21",colloquioUnico.getReddito_unico_prof(),nome_campo_studi,valore_campo_studi);																					
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, ""); 									
				}
				else if (colloquioUnico.getModello_G()==4 && colloquioUnico.getRegime_G()==3){						
					campi = costruisci_msg_err("RE21",colloquioUnico.getReddito_unico_prof(),nome_campo_studi,valore_campo_studi);																					
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_S, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_STUDI_GRAVITA_ANOMALIA, campi, ""); 						
				}
				return;			
			}
		}
	}
		
	/**
	 * Counterpart of stampaAnomalia_StudiDichiarazione for the parameter U position. Every case
	 * records an ANOMALIA on record type U and no cessation check is made. Only income type 2 is
	 * handled, which is the value verifica_UnicoParametri always passes, and the lines are chosen
	 * from model_F and regime_F.
	 */
	private void stampaAnomalia_UnicoParametri(ChiaveStudio key_studio, String nome_campo_studi,String valore_campo_studi, int tipo_reddito){
			
		List<String> campi=null;		
	
		if(tipo_reddito==2){		
			// Adjustment P03601: model 3 names RF13 col.1, and models 1 and 2 pick RG4 col.1 for
			// regime 1 or an RF line for regime 2; model 4 records nothing here.
			if (nome_campo_studi.equalsIgnoreCase("P03601"))
			{
				if (colloquioUnico.getModello_F()==3){										
					campi = costruisci_msg_err("RF13 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);				
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, ""); 
				}					
				else if (colloquioUnico.getModello_F()==1){						
					if (colloquioUnico.getRegime_F()==1){						
						campi = costruisci_msg_err("RG4 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);							
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");										
					}
					else if (colloquioUnico.getRegime_F()==2){
						campi = costruisci_msg_err("RF9 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);						
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, ""); 													
					}									
				}
				else if (colloquioUnico.getModello_F()==2){						
					if (colloquioUnico.getRegime_F()==1){
						campi = costruisci_msg_err("RG4 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);								
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, ""); 								
					}
					else if (colloquioUnico.getRegime_F()==2){
						campi = costruisci_msg_err("RF12 col.1",colloquioUnico.getAdeguamento_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, ""); 												
					}	
				}
				return;
			}
			else if (nome_campo_studi.equalsIgnoreCase("P04701"))
			{
				// Income P04701: models 1 and 2 choose their line by regime, model 3 names RF59
				// col.2, and model 4 records nothing.
				if (colloquioUnico.getModello_F()==1){						
					if(colloquioUnico.getRegime_F()==1){								
						campi = costruisci_msg_err("RG26 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
					}
					else if(colloquioUnico.getRegime_F()==2){
						campi = costruisci_msg_err("RF44 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, ""); 												
					}
				}
				else if (colloquioUnico.getModello_F()==2){						
					if(colloquioUnico.getRegime_F()==1){								
						campi = costruisci_msg_err("RG27 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");													
					}
					else if(colloquioUnico.getRegime_F()==2){						
						campi = costruisci_msg_err("RF52 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);
						managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");													
					}																					
				}
				else if (colloquioUnico.getModello_F()==3){
					campi = costruisci_msg_err("RF59 col.2",colloquioUnico.getReddito_unico(),nome_campo_studi,valore_campo_studi);				
					managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
				}
				return;			
			}
			else if (nome_campo_studi.equalsIgnoreCase("P02601"))
			{	
				// The IVA fields are recorded whatever the model; verifica_UnicoParametri compares
				// them only when the declaration has IVA data and no G model.
				campi = costruisci_msg_err("VE40",colloquioUnico.getVolumeAffari_iva(),nome_campo_studi,valore_campo_studi);				
				managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");															
				return;			
			}
			else if (nome_campo_studi.equalsIgnoreCase("P02801"))
			{						
				campi = costruisci_msg_err("VE25",colloquioUnico.getImponibili_iva(),nome_campo_studi,valore_campo_studi);
				managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");															
				return;			
			}
			else if (
					nome_campo_studi.equalsIgnoreCase("P00101")||nome_campo_studi.equalsIgnoreCase("P00301")||							
					nome_campo_studi.equalsIgnoreCase("P00501")||nome_campo_studi.equalsIgnoreCase("P00701")||
					nome_campo_studi.equalsIgnoreCase("P00901"))
				{
					// The outer test limits these fields to models 1 and 2 under regime 1, so each
					// inner model test sets campi before creaAnomalia uses it.
					if((colloquioUnico.getModello_F()==1 || colloquioUnico.getModello_F()==2) && colloquioUnico.getRegime_F()==1){
						
						if(nome_campo_studi.equalsIgnoreCase("P00101")){
							 if(colloquioUnico.getModello_F()==1){
								campi = costruisci_msg_err("RG11",colloquioUnico.getEsistenze_unico(),nome_campo_studi,valore_campo_studi);
							}
							 else if(colloquioUnico.getModello_F()==2){
								campi = costruisci_msg_err("RG12",colloquioUnico.getEsistenze_unico(),nome_campo_studi,valore_campo_studi);
							}
							 managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
						}
						else if(nome_campo_studi.equalsIgnoreCase("P00301")){
							 if(colloquioUnico.getModello_F()==1){
								campi = costruisci_msg_err("RG12",colloquioUnico.getEsistenzeUA_unico(),nome_campo_studi,valore_campo_studi);
							}
							 else if(colloquioUnico.getModello_F()==2){
								campi = costruisci_msg_err("RG13",colloquioUnico.getEsistenzeUA_unico(),nome_campo_studi,valore_campo_studi);
							}
							 managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
						}
						else if(nome_campo_studi.equalsIgnoreCase("P00501")){ 
							campi = costruisci_msg_err("RG7",colloquioUnico.getRimanenze_unico(),nome_campo_studi,valore_campo_studi);
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
						} 
						else if(nome_campo_studi.equalsIgnoreCase("P00701")){
							campi = costruisci_msg_err("RG8",colloquioUnico.getRimanenzeUA_unico(),nome_campo_studi,valore_campo_studi);
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
						} 

						else if(nome_campo_studi.equalsIgnoreCase("P00901")){
							if(colloquioUnico.getModello_F()==1){
   								campi = costruisci_msg_err("RG13",colloquioUnico.getCosti_unico(),nome_campo_studi,valore_campo_studi);
   								
   							}
   							else if(colloquioUnico.getModello_F()==2){
   								campi = costruisci_msg_err("RG14",colloquioUnico.getCosti_unico(),nome_campo_studi,valore_campo_studi);
   								
   							}
							managerAnomalie.creaAnomalia(key_studio, TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA,GericoTelemConstants.ERR_DICH_PARAM_GRAVITA_ANOMALIA, campi, "");
						}						
												
					}					
					return;
				}					
			}
	}
	
	/**
	 * Flags an average familiar-collaborator share below 50 per cent. The two field codes come
	 * from MattonePersonaleUtil for the study and are mapped to their current codes by
	 * FiltroPosizione. Example: 2 collaborators with 80 per cent in all gives 40, below 50, so an
	 * ANOMALIA on record T. With 0 collaborators and a positive percentage the division gives
	 * infinity, and nothing is recorded.
	 */
	private void verifica_PercentualiLavoroCollaboratoriImpresaFamiliareEConiuge( Posizione posizione){
		
		String codCampoPercLavPrestColImpFamConAziCon = null;
		String codCampoNumeroLavPrestColImpFamConAziCon = null;
		
		String codiceStudio = posizione.getChiave().getCodiceStudio();
		MattonePersonaleUtil mattonePersonaleUtil = new MattonePersonaleUtil(); 
			
		try{
			codCampoPercLavPrestColImpFamConAziCon = mattonePersonaleUtil.getCodCampoPercLavPrestColImpFamConAziCon(codiceStudio);
			codCampoNumeroLavPrestColImpFamConAziCon = mattonePersonaleUtil.getCodCampoNumeroLavPrestColImpFamConAziCon(codiceStudio);
		}catch(IllegalArgumentException e){
			// When the lookup throws IllegalArgumentException for the study, the check is skipped.
			return;
		}

		FiltroPosizione filtroOldNew = FiltroPosizione.getInstance( codiceStudio, null );
		codCampoPercLavPrestColImpFamConAziCon = filtroOldNew.getCodiceNew( codCampoPercLavPrestColImpFamConAziCon);
		codCampoNumeroLavPrestColImpFamConAziCon = filtroOldNew.getCodiceNew( codCampoNumeroLavPrestColImpFamConAziCon);
		
		double percentualePrevalente = 50.0;
		double numeroCollFam = Double.parseDouble(posizione.getCampo(codCampoNumeroLavPrestColImpFamConAziCon).getValue());
		double percentualeCollFam = Double.parseDouble(posizione.getCampo(codCampoPercLavPrestColImpFamConAziCon).getValue());
				
		if (percentualeCollFam>0 && percentualeCollFam/numeroCollFam < percentualePrevalente){
			managerAnomalie.creaAnomalia( posizione.getChiave(), TipologieRecord.TIPO_RECORD_T, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_PERC_LAVORO_PREVALENTE, null, ""); 
		}				

	}

	/**
	 * Recomputes business income as positive components minus negative components plus F02401 and
	 * compares it with F02801. Example: positives 100000, negatives 60000 and F02401 2000 give
	 * 42000; with F02801 at 41990 the gap of 10 exceeds 5, so a scarto with "41990&42000" is
	 * recorded and false is returned.
	 */
	private boolean verifica_RedditoImpresa(Posizione p){

		double f28=0.0;
		double f24=0.0;
		double comp_positivi=0.0;
		double comp_negativi=0.0;
		double risultato=0.0;
		
		f28 = this.getValoreCampo(p, "F02801");  
		f24 = this.getValoreCampo(p, "F02401");  
		
		comp_positivi = this.getValoreCampo(p, "F01301")+this.getValoreCampo(p, "F00701")+this.getValoreCampo(p, "F00101")
				+this.getValoreCampo(p, "F00201")+this.getValoreCampo(p, "F00801")+this.getValoreCampo(p, "F01001")
				+this.getValoreCampo(p, "F00301")+this.getValoreCampo(p, "F00401")+this.getValoreCampo(p, "F00501")
				+this.getValoreCampo(p, "F02601");  
		comp_negativi = this.getValoreCampo(p, "F01201")+this.getValoreCampo(p, "F00601")+this.getValoreCampo(p, "F01401")
				+this.getValoreCampo(p, "F01501")+this.getValoreCampo(p, "F01901")+this.getValoreCampo(p, "F01601")
				+this.getValoreCampo(p, "F01801")+this.getValoreCampo(p, "F01701")+this.getValoreCampo(p, "F02001")
				+this.getValoreCampo(p, "F02101")+this.getValoreCampo(p, "F02201")+this.getValoreCampo(p, "F02301")
				+this.getValoreCampo(p, "F02501")+this.getValoreCampo(p, "F02701")+this.getValoreCampo(p, "F00901")
				+this.getValoreCampo(p, "F01101");  
		risultato=comp_positivi-comp_negativi+f24;
		
		double d_f28 = this.getValoreCampo(p, "F02801");
		
		// A gap of exactly 5 still passes. Both values are truncated to long only for the message,
		// with the declared value first.
		if(Math.abs(risultato-d_f28)>5){
			String s_ris=String.valueOf((long) risultato);
			String s_f28=String.valueOf((long) f28);
			String szCampi = s_f28+"&"+s_ris;
			List<String> campi = new Vector<String>();
			campi.add(szCampi);					
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, GericoTelemConstants.ERR_REDDITO_IMPRESA_2008, campi, "");
			return false;
		}
		return true;
	}
		
	/**
	 * Applies only to the three listed studies: F00901 minus F01001 plus F01101 must not exceed
	 * F00801. The message uses the double text, so 1200 against 1000 gives "1200.0&1000.0".
	 */
	private void verifica_CostiRicavi(Posizione p){
	
	if(p.getChiave().getCodiceStudio().equalsIgnoreCase("VM13U")||p.getChiave().getCodiceStudio().equalsIgnoreCase("UM80U")||p.getChiave().getCodiceStudio().equalsIgnoreCase("UM85U")){
		double risultato=this.getValoreCampo(p, "F00901") - this.getValoreCampo(p, "F01001")+this.getValoreCampo(p, "F01101");  
		double d_f08 = this.getValoreCampo(p, "F00801");
		if(risultato>d_f08){
			String szCampi=risultato+"&"+d_f08;
			List<String> campi = new Vector<String>();
			campi.add(szCampi);					
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_COSTI_RICAVI, campi, "");
		}
		}
	}

	/**
	 * Recomputes professional income as compensation G00101 to G00401 minus G01001, less the cost
	 * fields, and compares it with G01301 with a tolerance of 5. The message puts the computed
	 * value first, the reverse of verifica_RedditoImpresa. Example: compensation 50000 and costs
	 * 20000 give 30000; G01301 at 29990 is a gap of 10, so the scarto reads "30000&29990".
	 */
	private boolean verifica_CostiCompensi(Posizione p){
		double compensi = this.getValoreCampo(p, "G00101")+this.getValoreCampo(p, "G00201")+this.getValoreCampo(p, "G00301")+this.getValoreCampo(p, "G00401") - this.getValoreCampo(p, "G01001");  
		double costi = this.getValoreCampo(p, "G00501")+this.getValoreCampo(p, "G00601")+this.getValoreCampo(p, "G00701")+this.getValoreCampo(p, "G00801")+this.getValoreCampo(p, "G00901")+this.getValoreCampo(p, "G01101")+this.getValoreCampo(p, "G01201");  
		double risultato=compensi-costi;  
		double d_g13 = this.getValoreCampo(p, "G01301");
		if(Math.abs(d_g13-risultato)>5){
			String szCampi=String.valueOf((long) risultato)+"&"+String.valueOf((long) d_g13);
			List<String> campi = new Vector<String>();
			campi.add(szCampi);					
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, GericoTelemConstants.ERR_COSTI_COMPENSI, campi, "");
			return false;
		}
		return true;
	}

	/**
	 * Each secondary-activity share P04802 to P05102 that is positive and at least the primary
	 * share PercAtt2007 records its own ANOMALIA naming the field, and a total above 100 records
	 * one more. Example: primary 40, P04802 40 and P04902 30 give an anomaly for P04802 only, and
	 * the total of 110 adds the over-100 anomaly.
	 */
	private void verifica_PercentualiAttivitaParametri(Posizione p){
		
		double percCodAttPrimario = this.getValoreCampo(p, "PercAtt2007");
		double p48 = this.getValoreCampo(p, "P04802");
		double p49 = this.getValoreCampo(p, "P04902");
		double p50 = this.getValoreCampo(p, "P05002");
		double p51 = this.getValoreCampo(p, "P05102");
		
		if (p48>0 && p48>=percCodAttPrimario) { 
			List<String> campi= new Vector<String>();
			campi.add("P04802");							
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_PARAMETRI_ATTIVITA_PERCSEC_MAGG_PERCPRIM, campi, "");
		}
		if (p49>0 && p49>=percCodAttPrimario) { 
			List<String> campi= new Vector<String>();
			campi.add("P04902");							
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_PARAMETRI_ATTIVITA_PERCSEC_MAGG_PERCPRIM, campi, "");
		}
		if (p50>0 && p50>=percCodAttPrimario) { 
			List<String> campi= new Vector<String>();
			campi.add("P05002");							
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_PARAMETRI_ATTIVITA_PERCSEC_MAGG_PERCPRIM, campi, "");
		}
		if (p51>0 && p51>=percCodAttPrimario) { 
			List<String> campi= new Vector<String>();
			campi.add("P05102");							
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_PARAMETRI_ATTIVITA_PERCSEC_MAGG_PERCPRIM, campi, "");
		}
		if ((percCodAttPrimario+p48+p49+p50+p51)>100.00) 
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_PARAMETRI_ATTIVITA_PERC_MAGG_100, null, ""); 
	}
	
	private void verifica_QuoteCollaboratori(Posizione p){
		double p01301 = this.getValoreCampo(p, "P01301");
		double p01302= this.getValoreCampo(p, "P01302");
		
		boolean isCFAlfanumerico = ((CodFiscModel)posizione.getCampo("CodiceFiscale")).isCodFisc();
		if (!isCFAlfanumerico){
			if (p01301+p01302>0) managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_PARAMETRI_CFNUM_P13, null, "");
		}
	}
	
	/**
	 * Section IV check on the U position. With model_F 1, all of P03701 to P04701 at zero gives an
	 * ANOMALIA listing them; with any other model only P04701 at zero is recorded, under a
	 * different code.
	 */
	private void verificaPresenzaSezIV(Posizione p){
		if (colloquioUnico.getModello_F()==1) 
		{									
			
			double p37 = this.getValoreCampo(p, "P03701");
			double p38 = this.getValoreCampo(p, "P03801");
			double p39 = this.getValoreCampo(p, "P03901");
			double p40 = this.getValoreCampo(p, "P04001");
			double p41 = this.getValoreCampo(p, "P04101");
			double p42 = this.getValoreCampo(p, "P04201");
			double p43 = this.getValoreCampo(p, "P04301");
			double p44 = this.getValoreCampo(p, "P04401");
			double p45 = this.getValoreCampo(p, "P04501");
			double p46 = this.getValoreCampo(p, "P04601");
			double p47 = this.getValoreCampo(p, "P04701");
			
			
			String listaCampi="P37,P38,P39,P40,P41,P42,P43,P44,P45,P46,P47,";						
										
			if((p37+p38+p39+p40+p41+p42+p43+p44+p45+p46+p47)==0)
			{
				List<String> campi = new Vector<String>();
				campi.add(listaCampi);				
				this.managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_ASSENZA_CAMPI_GRAVITA_ANOMALIA, campi, "");
			}
		}
		else
		{			
			double p47 = this.getValoreCampo(p, "P04701");
			String listaCampi="P47";		
			if(p47==0)
			{
				List<String> campi = new Vector<String>();
				campi.add(listaCampi);				
				this.managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_ASSENZA_CAMPO_GRAVITA_ANOMALIA, campi, "");
			}
		}
	}
	
	// raggruppa per chiave i record S con i relativi record T e X
 	private void verifica_ST() throws IllegalArgumentException{
 			
 		// Keys of orphan records. As a Hashtable it collapses duplicate keys, so each missing
 		// partner is reported once.
 		Hashtable errori = new Hashtable();

		ChiaveStudio chiave = null;
		ChiaveStudio chiaveRecordT = null;
		ChiaveStudio chiaveRecordX = null;
		Vector v_gruppo;

		int conteggioX=0;

		boolean chiave_Hstudi_S=false;

		cont_posizioni=0;	
 		
		CreaChiave _creaChiave = new CreaChiave();
		try{
			// Only T records: each distinct key gets a missing-S scarto and the T list is emptied.
			// The next branch does the same for S records without any T, and in both cases h_Studi
			// stays null.
			if(v_recordS.size()==0 && v_recordT.size()>0){
				for(int i=0;i<v_recordT.size();i++){
					chiaveRecordT = _creaChiave.getChiaveDoc(v_recordT.get(i));
					errori.put(chiaveRecordT,TipologieGravita.SCARTO);
				}
				
				Enumeration chiaviErrate= errori.keys();
				
				while(chiaviErrate.hasMoreElements()){
					managerAnomalie.creaAnomalia((ChiaveStudio)chiaviErrate.nextElement(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, GericoTelemConstants.ERR_ASS_RECORD, null, "");
				}

				v_recordT.clear();
			}
			else {
				if(v_recordT.size()==0 && v_recordS.size()>0){
					for(int i=0;i<v_recordS.size();i++){
						chiaveRecordT = _creaChiave.getChiaveDoc(v_recordS.get(i));
						errori.put(chiaveRecordT,TipologieGravita.SCARTO);
					}
					
					Enumeration chiaviErrate= errori.keys();
					
					while(chiaviErrate.hasMoreElements()){
						managerAnomalie.creaAnomalia((ChiaveStudio)chiaviErrate.nextElement(), TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, GericoTelemConstants.ERR_ASS_RECORD, null, "");
					}

					v_recordS.clear();
					
				}
				else{
					v_gruppo=new Vector();
					h_Studi=new Hashtable();
						
					// i stays 0: each pass takes and removes the head of v_recordS, so the loop
					// ends when every S record has been handled.
					int i=0;
					while(i<v_recordS.size()){

						v_gruppo.addElement(v_recordS.get(i));
						chiave=_creaChiave.getChiaveDoc(v_recordS.get(i));
						
						v_recordS.remove(i);
						
						// Moves every T with the same key into the group; j steps back after each
						// removal so the next element is not skipped.
						for( int j=0;j<v_recordT.size();j++){
							chiaveRecordT = _creaChiave.getChiaveDoc(v_recordT.get(j));
							if(chiave.equals( chiaveRecordT)){	
								v_gruppo.addElement(v_recordT.get(j));
								v_recordT.remove(j);
								j--;
							}
							chiaveRecordT=null;
						}
						
						conteggioX=0;
						
						// X records of the key are counted and removed but not added to the group.
						for(int j=0;j<v_recordX.size();j++){
							chiaveRecordX = _creaChiave.getChiaveDoc(v_recordX.get(j));
							if(chiave.equals( chiaveRecordX)){
								conteggioX++;
								v_recordX.remove(j);
								
								j--;
							}			
							chiaveRecordX=null;
						}
						
						// More than one X for the key discards the whole group with a
						// multiple-record scarto on X.
						if(conteggioX>1){
							managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_X, TipologieGravita.SCARTO, GericoTelemConstants.ERR_MOLT_RECORD, null, "");
							v_gruppo.removeAllElements();
						}
						else{
							// An S alone in its group had no T left. If the key is already in
							// h_Studi, its T records went to an earlier S with the same key and a
							// duplicate-S scarto is recorded; otherwise a missing-T scarto is
							// recorded.
							if(v_gruppo.size()==1){
								Enumeration chiaviRaggruppate=h_Studi.keys();
								while(chiaviRaggruppate.hasMoreElements()){
									if(chiave.equals( (ChiaveStudio)chiaviRaggruppate.nextElement())){
										managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, GericoTelemConstants.ERR_MOLT_RECORD, null, "");										
										
										chiave_Hstudi_S=true;
									}
								}
								
								if( !chiave_Hstudi_S){
									managerAnomalie.creaAnomalia(chiave, TipologieRecord.TIPO_RECORD_T, TipologieGravita.SCARTO, GericoTelemConstants.ERR_ASS_RECORD, null, "");
								}
								
								chiave_Hstudi_S=false;
								
								// The group holds one element here and i is 0, so this empties it
								// for the next S record.
								v_gruppo.removeElementAt(i);
								
							}
							else{
								
								// A copy is stored because v_gruppo is reused and emptied for the
								// next S record.
								Vector v_Appo=new Vector();
								
								for(int k=0;k<v_gruppo.size();k++){
									
									v_Appo.addElement((String)v_gruppo.elementAt(k));	
								}
								
								h_Studi.put(chiave, v_Appo);
								
								// Counts only groups actually stored in h_Studi.
								cont_posizioni++;	
								
								if( stampaMsg){
									Logger.printLine("Posizioni relative a Studi presenti : "+cont_posizioni+ " CF : "+ chiave.getCodiceFiscale());
								}
								
								v_gruppo.removeAllElements();
								chiave=null;
							}
						}
					}

					// Leftover T records match no S key. Each gets a missing-S scarto, and the
					// method stops before checking X records.
					if(v_recordT.size()>0){						
						for( int j=0; j<v_recordT.size(); j++){
							managerAnomalie.creaAnomalia(_creaChiave.getChiaveDoc( v_recordT.get( j)), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, GericoTelemConstants.ERR_ASS_RECORD, null, "");
						}
						return;
					}

					// Leftover X records get a confirmable scarto only when every T record matched
					// an S.
					if(v_recordX.size()>0){						
						for( int j=0; j<v_recordX.size(); j++){
								managerAnomalie.creaAnomalia(_creaChiave.getChiaveDoc( v_recordX.get( j)), TipologieRecord.TIPO_RECORD_X, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_ASS_POS_X, null, "");
						}
						return;
					}					
				}
			}
		}catch(IllegalArgumentException iae){
			// Rethrown with only the message kept, for the handler in liquidaRecord.
			throw new IllegalArgumentException(iae.getMessage());
		}
	}
	
 	/**
 	 * Compares study values of a business or self-employment position with the declaration amounts
 	 * in colloquioUnico, within a tolerance of 5. It runs only when verificaTipoReddito_ST enabled
 	 * eseguiControlliUnico and regime_F is not 3, for both income types. A NullPointerException
 	 * anywhere in the body becomes one generic confirmable scarto.
 	 */
 	private void verifica_StudiDichiarazione(Posizione p){
	
		try{
		if (isStudioForfettario()) return;		
		if (!this.eseguiControlliUnico || colloquioUnico.getRegime_F()==3) return;

		List<String> campi = null; 

		int  tipoReddito=0;
		long l_value=0;
		
		int  modelloDichiarazione=0;
		
		modelloDichiarazione = Integer.parseInt(posizione.getCampo("ModelloDichiarazione").getValue());
		int tipoRedditoTemp = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);
		
		switch( tipoRedditoTemp){
			case 1:
				// A model_F of 0 records ERR_MODDICH_STUDIO and no comparison is made.
				if(colloquioUnico.getModello_F()==0){
					managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_MODDICH_STUDIO, null, "");
				}
				else{
					tipoReddito=1;
					// Flags 1, 4, 6, 9 and 10 are handled here with a confirmable scarto, after
					// which the comparisons are skipped and the declaration checks stay off;
					// presenzaCauseEsclusione handles the other flag values earlier, without an
					// anomaly.
					if(colloquioUnico.getFlag_Esclusione_Studi_F()>0 && (colloquioUnico.getFlag_Esclusione_Studi_F()==1 || colloquioUnico.getFlag_Esclusione_Studi_F()==4 || colloquioUnico.getFlag_Esclusione_Studi_F()==6
							|| colloquioUnico.getFlag_Esclusione_Studi_F()==9|| colloquioUnico.getFlag_Esclusione_Studi_F()==10)){
						attivaControlliDichStudi=false;
						managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI_ESCLUSIONE, null, "");
						return;
					}
					else if(colloquioUnico.getFlag_Inapplicabilita_F()==1){
						attivaControlliDichStudi=false;						
						managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI_INAPPLICABILE, null, "");
						return;
					}
					else{
						String codiceAttivita = p.getChiave().getCodiceAttivita();
						// The position's activity code is converted by UtilityGerico first and
						// then compared, ignoring case, with the declared one.
						String codiceAttivitaDaSpecifica = UtilityGerico.getCodiceAttivitaDaSpecifica(codiceAttivita);
						
						try{
							// un codice attivita' assente in dichiarazione genera qui la NullPointerException
							if(colloquioUnico.getCodAtt_F().equalsIgnoreCase( null)){
								new NullPointerException();
								
							}
							// The mismatch message has the declared code before the study's code:
							// "Codice Attivita'&declared&Codice Attivita'&study".
							if(!(codiceAttivitaDaSpecifica.equalsIgnoreCase( colloquioUnico.getCodAtt_F()))){
								StringBuffer szCampi = new StringBuffer( "Codice Attivita'")
																		.append( "&")
																		.append( colloquioUnico.getCodAtt_F())
																		.append( "&")
																		.append( "Codice Attivita'")
																		.append( "&")
																		.append( codiceAttivitaDaSpecifica);
								
								campi = new Vector<String>();
								campi.add( szCampi.toString());		
								
								managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
		
							}
						}
						catch(NullPointerException npe){
							// Same message, with "assente" in place of the declared code.
							StringBuffer szCampi = new StringBuffer( "Codice Attivita'")
																		.append( "&")
																		.append( "assente")
																		.append( "&")
																		.append( "Codice Attivita'")
																		.append( "&")
																		.append( codiceAttivitaDaSpecifica);							
														
								campi = new Vector<String>();
								campi.add( szCampi.toString());		
								
								managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");
						}
	

						l_value=0;
						// Each comparison reads or sums study fields as long. A non-numeric value
						// throws NumberFormatException, which this method does not catch.
						l_value = Long.parseLong(p.getCampo("F01201").getValue().toString())+Long.parseLong(p.getCampo("F00901").getValue().toString());

						if(!this.verificaCampi(l_value,colloquioUnico.getEsistenze_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F01201+F00901",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F00601").getValue().toString());
						if(!this.verificaCampi(l_value,colloquioUnico.getEsistenzeUA_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F00601",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F01301").getValue().toString())+Long.parseLong(p.getCampo("F01001").getValue().toString());

						if(!this.verificaCampi(l_value,colloquioUnico.getRimanenze_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F01301+F01001",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F00701").getValue().toString());
						if(!this.verificaCampi(l_value,colloquioUnico.getRimanenzeUA_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F00701",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F01401").getValue().toString())+Long.parseLong(p.getCampo("F01101").getValue().toString());

						if(!this.verificaCampi(l_value,colloquioUnico.getCosti_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F01401+F01101",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F00101").getValue().toString())+Long.parseLong(p.getCampo("F00801").getValue().toString());

						if(!this.verificaCampi(l_value,colloquioUnico.getRicaviAggi_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F00101+F00801",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F00301").getValue().toString());

						if(!this.verificaCampi(l_value,colloquioUnico.getAdeguamento_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F00301",String.valueOf(l_value),tipoReddito);

						double esistenze=0.0;
						double rimanenze=0.0;
						double ricavoDichiarato=0.0;
		  		  			
		  			// Declared revenue = F00101 + F00201 - F00202 + (F00701 - F00702) - (F00601 -
		  			// F00602), plus D06701 for UM81U or D01401 for VG72B, floored at 0 and
		  			// truncated to long. Example: 1000 + 200 - 50 + 300 - 100 = 1350.
		  			esistenze=getValoreCampo(p,"F00601")-getValoreCampo(p,"F00602");
		  		  			rimanenze=getValoreCampo(p,"F00701")-getValoreCampo(p,"F00702");
		  		  			
		  			if (p.getChiave().getCodiceStudio().equalsIgnoreCase("UM81U"))
		  				ricavoDichiarato=Math.max(0,getValoreCampo(p,"F00101")+getValoreCampo(p,"F00201")-getValoreCampo(p,"F00202")+rimanenze-esistenze+getValoreCampo(p, "D06701"));		  			  
		  			else if (p.getChiave().getCodiceStudio().equalsIgnoreCase("VG72B"))
		  				ricavoDichiarato=Math.max(0,getValoreCampo(p,"F00101")+getValoreCampo(p,"F00201")-getValoreCampo(p,"F00202")+rimanenze-esistenze+getValoreCampo(p, "D01401"));
		  			else		  			
		  				ricavoDichiarato=Math.max(0,getValoreCampo(p,"F00101")+getValoreCampo(p,"F00201")-getValoreCampo(p,"F00202")+rimanenze-esistenze);
		  		  			
		  			l_value=0;
						l_value = (long) ricavoDichiarato;

						if(!this.verificaCampi(l_value,colloquioUnico.getRicaviDich_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"Ricavi Dichiarati",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("F02801").getValue().toString()); 

						if(!this.verificaCampi(l_value,colloquioUnico.getReddito_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"F02801",String.valueOf(l_value),tipoReddito);

						// The IVA values are compared only when the declaration has IVA data and
						// no G model.
						if(colloquioUnico.isIva() && colloquioUnico.getModello_G()==0){
							l_value=0;
							l_value = Long.parseLong(p.getCampo("F03101").getValue().toString()); 

							if(!this.verificaCampi(l_value,colloquioUnico.getVolumeAffari_iva()))
								stampaAnomalia_StudiDichiarazione(p.getChiave(),"F03101",String.valueOf(l_value),tipoReddito);

							l_value=0;
							l_value = Long.parseLong(p.getCampo("F03301").getValue().toString());

							if(!this.verificaCampi(l_value,colloquioUnico.getImponibili_iva()))
								stampaAnomalia_StudiDichiarazione(p.getChiave(),"F03301",String.valueOf(l_value),tipoReddito);
						}	
					}
				}
				break;
	
			case 2:
				if(colloquioUnico.getModello_G()==0){
					managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_MODDICH_STUDIO, null, "");
				} else{
					tipoReddito=2;
					// Same exclusion and inapplicability handling as income type 1, using the G
					// flags.
					if(colloquioUnico.getFlag_Esclusione_Studi_G()>0 && (colloquioUnico.getFlag_Esclusione_Studi_G()==1 || colloquioUnico.getFlag_Esclusione_Studi_G()==4|| colloquioUnico.getFlag_Esclusione_Studi_G()==6
							|| colloquioUnico.getFlag_Esclusione_Studi_G()==9|| colloquioUnico.getFlag_Esclusione_Studi_G()==10)){
						attivaControlliDichStudi=false;
						managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI_ESCLUSIONE, null, "");
						return;
					}
					else if(colloquioUnico.getFlag_Inapplicabilita_G()==1){
						attivaControlliDichStudi=false;
						managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI_INAPPLICABILE, null, "");
						return;
					}
					else{
																								
						String codiceAttivita = p.getChiave().getCodiceAttivita();
						String codiceAttivitaDaSpecifica = UtilityGerico.getCodiceAttivitaDaSpecifica(codiceAttivita);
						
						try{
							if(colloquioUnico.getCodAtt_G().equalsIgnoreCase( null)){
								new NullPointerException();							
							}
							
							if(!(codiceAttivitaDaSpecifica.equalsIgnoreCase( colloquioUnico.getCodAtt_G()))){
								StringBuffer szCampi = new StringBuffer( "Codice Attivita'")
																		.append( "&")
																		.append( colloquioUnico.getCodAtt_G())
																		.append( "&")
																		.append( "Codice Attivita'")
																		.append( "&")
																		.append( codiceAttivitaDaSpecifica);
								
								campi = new Vector<String>();
								campi.add( szCampi.toString());		
								
								managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");																													
							}							
						}
						catch(NullPointerException npe){
							StringBuffer szCampi = new StringBuffer( "Codice Attivita'")
																		.append( "&")
																		.append( "assente")
																		.append( "&")
																		.append( "Codice Attivita'")
																		.append( "&")
																		.append( codiceAttivitaDaSpecifica);							
														
							campi = new Vector<String>();
							campi.add( szCampi.toString());		
							
							managerAnomalie.creaAnomalia(p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_DICH_STUDI, campi, "");		
							
						}						
											
						l_value=0;
						l_value = Long.parseLong(p.getCampo("G00201").getValue().toString());
						if(!this.verificaCampi(l_value,colloquioUnico.getCompensiAdeg_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"G00201",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("G00101").getValue().toString());
						if(!this.verificaCampi(l_value,colloquioUnico.getCompensi_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"G00101",String.valueOf(l_value),tipoReddito);
						
						long l_g05=0;
						long l_g06=0;
						l_value=0;
						l_g05 = Long.parseLong(p.getCampo("G00501").getValue().toString());
						l_g06 = Long.parseLong(p.getCampo("G00601").getValue().toString());
						l_value = l_g05+l_g06;
						if(!this.verificaCampi(l_value,colloquioUnico.getSpese_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"G00501+G00601",String.valueOf(l_value),tipoReddito);
						
						l_value=0;
						l_value = Long.parseLong(p.getCampo("G00701").getValue().toString());
						if(!this.verificaCampi(l_value,colloquioUnico.getCompensiTerzi_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"G00701",String.valueOf(l_value),tipoReddito);

						// Consumption and other expenses are compared as one sum against the
						// declared other expenses.
						long l_valueConsumi=0;
						long l_valueAltreSpese=0;
						l_valueConsumi = Long.parseLong(p.getCampo("G00801").getValue().toString());
						l_valueAltreSpese = Long.parseLong(p.getCampo("G00901").getValue().toString());
						l_value = l_valueConsumi+l_valueAltreSpese;
						if(!this.verificaCampi(l_value,colloquioUnico.getAltreSpese_unico()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"G00801+G00901",String.valueOf(l_value),tipoReddito);

						l_value=0;
						l_value = Long.parseLong(p.getCampo("G01301").getValue().toString());
						if(!this.verificaCampi(l_value,colloquioUnico.getReddito_unico_prof()))
							stampaAnomalia_StudiDichiarazione(p.getChiave(),"G01301",String.valueOf(l_value),tipoReddito);
					}
				}
				break;
		}		}
		catch( NullPointerException npex){
			// Any NullPointerException in the checks, such as a missing study field, records this
			// single message in place of the comparisons that would have followed.
			String s = "Dati della Dichiarazione e degli Studi allegati incongruenti";
			List<String> campi = new Vector<String>();
			campi.add(s);
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO_CONFERMABILE, GericoTelemConstants.ERR_GENERICO_1_TOKEN, campi, "");		
		}
	}
	
	/**
	 * Compares the parameter values of the U position with the declaration amounts, with a
	 * tolerance of 5; a NullPointerException records one generic ANOMALIA on record U.
	 */
	private void verifica_UnicoParametri(Posizione p){
		try{
		
		// Always 2, so stampaAnomalia_UnicoParametri takes its only branch.
		int  tipoReddito=2;
		
		
			long l_value=0;
				
			l_value = Long.parseLong(p.getCampo("P00101").getValue().toString());
			
			if(!this.verificaCampi(l_value,colloquioUnico.getEsistenze_unico()))
				stampaAnomalia_UnicoParametri(p.getChiave(),"P00101",String.valueOf(l_value),tipoReddito);
	
			l_value=0;
			l_value = Long.parseLong(p.getCampo("P00301").getValue().toString());
			if(!this.verificaCampi(l_value,colloquioUnico.getEsistenzeUA_unico()))
				stampaAnomalia_UnicoParametri(p.getChiave(),"P00301",String.valueOf(l_value),tipoReddito);
	
			l_value=0;
			l_value = Long.parseLong(p.getCampo("P00501").getValue().toString());
			if(!this.verificaCampi(l_value,colloquioUnico.getRimanenze_unico()))
				stampaAnomalia_UnicoParametri(p.getChiave(),"P00501",String.valueOf(l_value),tipoReddito);
			
			l_value=0;
			l_value = Long.parseLong(p.getCampo("P00701").getValue().toString());
			if(!this.verificaCampi(l_value,this.colloquioUnico.getRimanenzeUA_unico()))
				stampaAnomalia_UnicoParametri(p.getChiave(),"P00701",String.valueOf(l_value),tipoReddito);
	
			l_value=0;
			l_value = Long.parseLong(p.getCampo("P00901").getValue().toString());
			if(!this.verificaCampi(l_value,colloquioUnico.getCosti_unico()))
				stampaAnomalia_UnicoParametri(p.getChiave(),"P00901",String.valueOf(l_value),tipoReddito);
			
			l_value=0;
			l_value = Long.parseLong(p.getCampo("P03601").getValue().toString());
			if(!this.verificaCampi(l_value,colloquioUnico.getAdeguamento_unico()))
				stampaAnomalia_UnicoParametri(p.getChiave(),"P03601",String.valueOf(l_value),tipoReddito);
	
			l_value=0;
			l_value = Long.parseLong(p.getCampo("P04701").getValue().toString());
			if(!this.verificaCampi(l_value,colloquioUnico.getReddito_unico()))		
				stampaAnomalia_UnicoParametri(p.getChiave(),"P04701",String.valueOf(l_value),tipoReddito);
	
			if(colloquioUnico.isIva() && colloquioUnico.getModello_G()==0){
				l_value=0;
				l_value = Long.parseLong(p.getCampo("P02601").getValue().toString());
				if(!this.verificaCampi(l_value,colloquioUnico.getVolumeAffari_iva()))
					stampaAnomalia_UnicoParametri(p.getChiave(),"P02601",String.valueOf(l_value),tipoReddito);
	
				l_value=0;
				l_value = Long.parseLong(p.getCampo("P02801").getValue().toString());
				if(!this.verificaCampi(l_value,colloquioUnico.getImponibili_iva()))
					stampaAnomalia_UnicoParametri(p.getChiave(),"P02801",String.valueOf(l_value),tipoReddito);
			}
			
		}
		catch( NullPointerException npex){
			String s = "Dati della Dichiarazione e degli allegati da Parametri incongruenti";
			List<String> campi = new Vector<String>();
			campi.add(s);
			managerAnomalie.creaAnomalia( p.getChiave(), TipologieRecord.TIPO_RECORD_U, TipologieGravita.ANOMALIA, GericoTelemConstants.ERR_GENERICO_1_TOKEN_GRAVITA_ANOMALIA, campi, "");		
		}
		
	}	
 	
	
 	// true se i due valori differiscono al massimo della tolleranza
 	private boolean verificaCampi(long campoStudi, long campoDich){

 		// Works on the absolute difference: 100 against 105 passes and 100 against 106 fails,
 		// whichever argument is larger.
 		long tolleranza = 5;
 		
 		long campoA = 0;
 		long campoB = 0;
 		
 		if(campoStudi >= campoDich){
 			campoA = campoStudi;
 			campoB = campoDich;
 		}
 		else if(campoStudi < campoDich){
 			campoA = campoDich;
 			campoB = campoStudi;
 		}
 		
 		return (campoA-campoB)<=tolleranza;
 	}
 	
	private boolean verificaCoerenzaCodAttParametri(CodAttModelParametri codAtt2007,CodAttModelParametri codAtt1993){
		
		int indice2007min = codAtt2007.getV_codatt_racc_2007().indexOf(codAtt2007.getValue());
		int indice2007max = codAtt2007.getV_codatt_racc_2007().lastIndexOf(codAtt2007.getValue());
		
		int intervallo = indice2007max-indice2007min+1;
		int [] indici2007 = new int [intervallo];
		for(int i=0;i<indici2007.length;i++)
			indici2007[i]=indice2007min+i;
		
		for(int i=0;i<indici2007.length;i++){
			
			String codAtt93DiControllo=codAtt2007.getV_codatt_racc_1993().get(indici2007[i]);
			if(codAtt1993.getValue().equals(codAtt93DiControllo))
				return true;
		}
		return false;
	}
  
	/**
	 * Dispatches by which record types exist, and any anomaly from grouping or from the
	 * income-type check stops it before controlla_ST runs. With no S or T, X records alone give
	 * ERR_SOLORECORDX, while U records alone need nothing here because liquidaRecord checks them
	 * afterwards.
	 */
	private void verificaStudi() throws IllegalArgumentException, Exception{
		
		if ((v_recordS.size()>0 || v_recordT.size()>0 ||  v_recordX.size()>0) || v_recordU.size()!=0){ 

			if(v_recordS.size()>0 || v_recordT.size()>0){

		
				verifica_ST();
			
				// Any anomaly, confirmable ones included, stops here, so leftover X records also
				// prevent the calculation.
				if( managerAnomalie.presenzaAnomalieDiQualsiasiTipo()) return;
					
				if( !h_Studi.isEmpty()){
					
					// Skipped under test5000 or with declaration checks off, which also leaves
					// eseguiControlliUnico false.
					if(!test5000 && attivaControlliDichStudi){
						verificaTipoReddito_ST();
					}
					
					if(managerAnomalie.presenzaAnomalieDiQualsiasiTipo()) return;
					
					controlla_ST();
					
				}
			}
			else{
				if(v_recordX.size()>0){
					managerAnomalie.creaAnomalia(new ChiaveStudio(CreaChiave.getCodFisc(v_recordX.get(0)),0,"","",""), TipologieRecord.TIPO_RECORD_X, TipologieGravita.SCARTO, GericoTelemConstants.ERR_SOLORECORDX, null, "");
				}
			}
		}
		else {
			// Reached when records exist but none of them starts with S, T, U or X.
			managerAnomalie.creaAnomalia(new ChiaveStudio("",0,"","",""), TipologieRecord.TIPO_RECORD_BOH, TipologieGravita.SCARTO, GericoTelemConstants.ERR_NORECORDSTUDI, null, "");
		}
	}

	/**
	 * Walks the groups in h_Studi and reads the declaration model of each S record. A non-numeric
	 * model gives scarto "011", a model rejected by modelloDichiarazioneToTipologiaReddito gives
	 * "012", and a second business-income group gives ERR_MOLTEPLIC_STUDI; each of these stops the
	 * walk at once. Anomaly keys here carry only the fiscal code.
	 */
	private void verificaTipoReddito_ST(){

		Vector v_studi_ST=new Vector();
		
		String szModelloDichiarazione = "";
		int n_tipoReddito=0;
		int cont_Reddito_Impresa=0;
		int cont_Reddito_Autonomo=0;
		

		Enumeration enumeration= h_Studi.keys();
		
		while(enumeration.hasMoreElements()){
			try {
				v_studi_ST = (Vector)h_Studi.get( (ChiaveStudio) enumeration.nextElement());
				// Element 0 of each group is its S record, where the model is read.
				szModelloDichiarazione = CreaChiave.getModelloDichiarazione((String)v_studi_ST.get( 0));
				
				int modelloDichiarazione = Integer.parseInt( szModelloDichiarazione);
				
				try{
					n_tipoReddito= UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);
				
				}catch(IllegalArgumentException iae){
					List<String> campi = new Vector<String>();
					campi.add("Modello Dichiarazione");
					managerAnomalie.creaAnomalia(new ChiaveStudio(CreaChiave.getCodFisc((String)v_studi_ST.get(0)),0,"","",""), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, "012", campi, "");
					return;
				}
				
				if(n_tipoReddito==1) cont_Reddito_Impresa++;
				else if(n_tipoReddito==2) cont_Reddito_Autonomo++;

				// The second group whose model maps to income type 1 triggers this;
				// self-employment groups are not limited here.
				if(cont_Reddito_Impresa>1){
					managerAnomalie.creaAnomalia(new ChiaveStudio(CreaChiave.getCodFisc((String)v_studi_ST.get(0)),0,"","",""), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, GericoTelemConstants.ERR_MOLTEPLIC_STUDI, null, "");
					return;
				}
			}catch(NumberFormatException ne){
				List<String> campi = new Vector<String>();
				campi.add("Modello Dichiarazione");
				managerAnomalie.creaAnomalia(new ChiaveStudio(CreaChiave.getCodFisc((String)v_studi_ST.get(0)),0,"","",""), TipologieRecord.TIPO_RECORD_S, TipologieGravita.SCARTO, "011", campi, "");
				return;
			}
		}	
		
		// eseguiControlliUnico is set only here, and only when there are no U records and at most
		// one self-employment position. If this method is skipped (test5000, or controls off),
		// verifica_StudiDichiarazione returns at once. liquidaRecord resets the field to false at
		// each call.
		if( v_recordU.size()>0) return;

		if(cont_Reddito_Autonomo<=1) eseguiControlliUnico = true;
	}
	
	/**
	 * True when the count field of the quadro multiplo holds 0 yet some of its fields are
	 * compiled. A study with no count field code gives false, and a non-numeric count throws
	 * NumberFormatException.
	 */
	private boolean verificaIncoerenzaCodiceQM(Posizione posizione){
		
		String codiceNumeroQM = posizione.getCodiceNumeroQM();
		
		if (codiceNumeroQM.length()==0)
			return false;
		else {
			GericoModel gm = posizione.getCampo(codiceNumeroQM);
			
			int numeroQMDich = Integer.parseInt(gm.getValue());
			if (numeroQMDich==0 && isQuadroMultiploCompilato(posizione))
				return true;
		}
		return false;		
	}
	
	// porta in seconda posizione il record T che contiene il campo numero moduli del quadro multiplo
	private Vector ordinaT( List<String> recordLetti, String codiceNumeroQM){
		
		// Works on a clone, so the caller's group keeps its order; the list passed in must be a
		// Vector.
		Vector<String> v_recordLetti = (Vector)recordLetti;
		Vector<String> recordLettiTemp = (Vector) v_recordLetti.clone();
		
		if (recordLettiTemp.size()>2){
			String recordT = recordLettiTemp.elementAt(1);
			
			// Text from character 101 on is searched for the count field code, so a record shorter
			// than 101 characters throws. Each matching T found later is moved to index 1, so with
			// several matches the last one ends there. Example: [S, T1, T2] with the code only in
			// T2 becomes [S, T2, T1]. Groups of two records or fewer come back unchanged.
			if (recordT.substring(101).indexOf(codiceNumeroQM)==-1){
				for(int i=2;i<recordLettiTemp.size();i++){
					recordT = recordLettiTemp.elementAt(i);
					if (recordT.substring(101).indexOf(codiceNumeroQM)!=-1){
						recordLettiTemp.remove(i);						
						recordLettiTemp.insertElementAt(recordT, 1);
					}
				}
			}
		}		
		return recordLettiTemp;
	}	
	
	/**
	 * Rebuilds the filters in ApplicationContext. Crisis-calculation filters come first when the
	 * development setting "vc" is on, then the telematico filters; the old filters are cleared
	 * before the new instances are added in that order.
	 */
	private void caricaFiltri() throws CaricamentoFiltriException{
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		
		List<ManagerFiltri.FiltroInfo> listaFiltriInfo = new ArrayList<ManagerFiltri.FiltroInfo>();
		
		if(SettaggiSviluppo.getEsito("vc")){ 
			List<ManagerFiltri.FiltroInfo> listaFiltriInfoCalcolo = managerFiltri.caricaFiltriCrisiCalcolo(); 
			listaFiltriInfo.addAll( listaFiltriInfoCalcolo);
		}
		
		List<ManagerFiltri.FiltroInfo> listaAltriFiltriTelematico = managerFiltri.caricaFiltriTelematico();
		
		listaFiltriInfo.addAll( listaAltriFiltriTelematico);
		
		ApplicationContext.clearFiltri();
		
		for( ManagerFiltri.FiltroInfo filtroInfo : listaFiltriInfo){
			Filtro filtro = managerFiltri.creaIstanzaFiltro( filtroInfo.getClassName());
			
			ApplicationContext.addFiltro( filtroInfo.getTipologia(), filtro);
		}
	}
	
	/**
	 * Maps the numeric gravity of the parameters package to TipologieGravita, accepting 0, 4, 8,
	 * 14 and 16. Any other value throws IllegalArgumentException, which the handler in
	 * liquidaRecord turns into a scarto for the area.
	 */
	private TipologieGravita decodificaGravitaParametri( int gravitaErrore){
		
		switch(gravitaErrore){
		case 0:
			return TipologieGravita.ASSENTE;
		case 4:
			return TipologieGravita.ANOMALIA;
		case 8:
			return TipologieGravita.SCARTO_CONFERMATO;
		case 14:
			return TipologieGravita.SCARTO_CONFERMABILE;
		case 16:
			return TipologieGravita.SCARTO;
		default :
			throw new IllegalArgumentException("ModSettore, decodificaGravitaParametri, valore non valido per la gravita'");

		}
	}

	/**
	 * Turns '*' into '&' first and then ',' into '*'. The order matters: "A*B,C" gives "A&B*C",
	 * while the reverse order would turn both separators into '&'.
	 */
	private String decodificaCampiErratiParametri( String campoErrato){
		
		campoErrato = campoErrato.replace( '*', '&');
		campoErrato = campoErrato.replace( ',', '*');
		return campoErrato;				
	}
	
	/**
	 * Copies the five key parts into this package's ChiaveStudio in constructor order: fiscal
	 * code, year, activity code, progressive and study code.
	 */
	private ChiaveStudio decodificaChiaveStudioParametri(zallavo.IDTE.studi2013.telematico.parametri.modelSession.ChiaveStudio chiaveParam) {
		String codFisc = chiaveParam.getCodiceFiscale();
		int anno = chiaveParam.getAnno();
		String codAtt = chiaveParam.getCodiceAttivita();
		String progressivo = chiaveParam.getProgressivo();
		String codStudio = chiaveParam.getCodiceStudio();
		
		return new ChiaveStudio( codFisc, anno, codAtt, progressivo, codStudio);
	}
	
	/**
	 * Null until the first liquidaRecord call; afterwards it holds the anomalies of the latest
	 * call.
	 */
	public ManagerAnomalie getManagerAnomalie(){
		return managerAnomalie;
	}
	
	/**
	 * Position of the group processed last by controlla_ST, or null if none was built.
	 */
	public Posizione getPosizione(){
		return posizione;
	}
	
	/**
	 * Wraps the check below. When a listener is registered under
	 * MOD_SETTORE_LISTENER_FLAG_CONTROLLO_QUADRO_V, it receives every result, so it holds the
	 * latest of the several calls made per position.
	 */
	private boolean isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti( int modello, String codiceStudio, String codiceCampoCessazioneMinimi){
		boolean isEscluso = isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti2(modello, codiceStudio, codiceCampoCessazioneMinimi);
		
		if(null!=mModSettoreInfoListenerMap){
			
			@SuppressWarnings("unchecked")
			InfoListener<Boolean> infoListener = (InfoListener<Boolean>) mModSettoreInfoListenerMap.get(MOD_SETTORE_LISTENER_FLAG_CONTROLLO_QUADRO_V);
			
			if(null!=infoListener){
				infoListener.setInfo(isEscluso);
			}
		}
		return isEscluso;
	}

	/**
	 * True only for model 1 when the cessation field of the current posizione holds "1"; any other
	 * model returns false without reading a field.
	 */
	private boolean isEsclusoPerUpfECessazioneMinimiPeriodiPrecedenti2( int modello, String codiceStudio, String codiceCampoCessazioneMinimi){
		boolean ritorno = false;
		
		if(1 != modello){
			return ritorno;
		}
		
		// For these studies the field read is V00401 whatever the caller passed, which changes the
		// outcome only for callers passing V00101.
		if(codiceStudio.equalsIgnoreCase("UG99U") || codiceStudio.equalsIgnoreCase("UG41U") || codiceStudio.equalsIgnoreCase("VG53U") || codiceStudio.equalsIgnoreCase("VG73B") || codiceStudio.equalsIgnoreCase("VG82U") || 
				codiceStudio.equalsIgnoreCase("VG87U") || codiceStudio.equalsIgnoreCase("UG91U") ||codiceStudio.equalsIgnoreCase("UG93U") || codiceStudio.equalsIgnoreCase("UG94U") || codiceStudio.equalsIgnoreCase("VG74U") ||
				codiceStudio.equalsIgnoreCase("UK30U") || codiceStudio.equalsIgnoreCase("VK19U") || codiceStudio.equalsIgnoreCase("VK23U") || codiceStudio.equalsIgnoreCase("UK26U") || codiceStudio.equalsIgnoreCase("UK28U") ||
				codiceStudio.equalsIgnoreCase("VK08U") || codiceStudio.equalsIgnoreCase("VK16U") || codiceStudio.equalsIgnoreCase("WK21U")){
			 codiceCampoCessazioneMinimi = "V00401";
		}
			 
		// Reads the field from the shared posizione, so a field missing there throws
		// NullPointerException; within verifica_StudiDichiarazione, that becomes the generic
		// incongruence scarto.
		String szValueCampoCessazione = posizione.getCampo(codiceCampoCessazioneMinimi).getValue(); 
		if (szValueCampoCessazione.equals("1")){
			ritorno = true;
		}
		
		return ritorno;
	}
	
}
