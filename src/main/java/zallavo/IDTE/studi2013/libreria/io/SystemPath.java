/*
 * Computes, as public static strings, where the application's folders, data files, resources and
 * icons are, starting from one initial folder. A constructor sets the private pathAssoluto so that
 * it ends with a separator, then calls inizializza. inizializza copies that value into
 * PATH_INIZIALE and rebuilds the path fields, either from it or from fixed resource prefixes, in
 * dependency order. All state is static, so each construction overwrites the values the whole
 * program sees, and the fields assigned by inizializza stay null until one constructor has run.
 * Folders on disk are joined with the platform separator, while resource paths always use '/'.
 */
package zallavo.IDTE.studi2013.libreria.io;

import java.io.File;

/** Percorsi dei file, degli archivi e delle risorse dell'applicazione,
  * calcolati a partire dalla cartella iniziale
  */
public class SystemPath
{
  /**
   * Fixed at class load and never touched by inizializza, so these two resource paths do not
   * depend on the starting folder.
   */
  public static final String SPLASH_IMAGE_URL = "zallavo/IDPC/studi2013/risorse/immagini/splash.gif";
  public static final String ICONA_OK_ROLL_URL = "zallavo/IDPC/studi2013/risorse/immagini/hp_ok.gif";
  
  /**
   * Also fixed at load time and complete by itself, unlike the resource prefixes that inizializza
   * assigns later.
   */
  public static final String FILE_BEANS_GERICO = "zallavo/IDTE/studi2013/risorse/dati/beans.txt";
  
  /**
   * Read once at class load from the platform property; it joins the on-disk folders built from
   * PATH_INIZIALE, for example a backslash on Windows and '/' elsewhere.
   */
  public static String FILE_SEPARATOR = System.getProperty("file.separator");
  /**
   * Always '/', used for resource-style paths such as DIR_CRISI so they read the same on every
   * platform.
   */
  public static String FILE_SEPARATOR_JAR = "/";
  public static String FILE_EXT = ".txt";
  /**
   * Set by inizializza from pathAssoluto; it always ends with a separator, so names appended to it
   * need no extra separator.
   */
  public static String PATH_INIZIALE;
    
  /**
   * Resource prefixes written with '/' and no leading folder; they are not built from
   * PATH_INIZIALE.
   */
  public static String GERICO_RISORSE_PC;
  public static String GERICO_DATI_PC;
  
  /**
   * On-disk folders under PATH_INIZIALE, each ending with FILE_SEPARATOR once inizializza has run.
   */
  public static String GERICO_ARCHIVI;
  public static String GERICO_ARCHIVI_PER_UNICO;
  public static String GERICO_STAMPE;
  public static String GERICO_SISTEMA;
  public static String GERICO_RISORSE;
  public static String GERICO_DATI;
  public static String GERICO_GUIDA; 
  public static String GERICO_IMMAGINI;
   
  /**
   * Filled by inizializza; some of these carry a full folder, others are bare file names with no
   * directory part.
   */
  public static String FILE_STUDI;
  public static String FILE_STUDI_BAK;
  public static String FILE_STUDITXT_BAK;
  public static String FILE_STUDI_MODIFICATI;
  public static String FILE_SCONTI_APPRENDISTI;
  public static String FILE_CODICI_STUDIO;
  public static String FILE_GRC;
  public static String FILE_GRCQUEST;
  public static String GRCNOFILE_FILE;
  public static String GRCFILESALVAANNO_FILE;
  public static String FILE_TESTA;
  public static String FILE_RECOVERY;
  public static String FILE_RECOVERY_BAK;  
  public static String FILE_INSTALLATI;
  public static String FILE_MACCHINE;
  public static String FILE_MACCHINE_BAK;
  public static String FILE_TRACE;
  public static String FILE_UTENTI;
  public static String FILE_UTENTI_BAK;
  public static String FILE_WINFORNITURA;
  public static String FILE_WINFORNITURA_BAK;
  public static String FILE_ESITO;
  public static String FILE_GERICOUT;
  public static String FILE_COEFFCON;
  public static String FILE_IND_RIF;
  public static String FILE_INFO;
  public static String FILE_LOG;
  public static String FILE_MEDIANE;
  public static String FILE_OLD;
  public static String FILE_OLDNEW;
  public static String FILE_POPTK;
  public static String FILE_SETTMERCTG61; 
  public static String FILE_SETTMERCTM03; 
  public static String FILE_SETTMERCBEVANDE;
  public static String FILE_VENTILI;
  public static String FILE_VENTILI_PROF;
  public static String FILE_ABBIGL;
  public static String FILE_CC;
  public static String FILE_CERAMICA;
  public static String FILE_COMREG;
  public static String FILE_COMTR;
  public static String FILE_DESC_TERR;
  public static String FILE_GENTR;
  public static String FILE_SD08TER;
  public static String FILE_SGPROVTR;
  public static String FILE_SG50TPROV;
  public static String FILE_SG50TREG;
  public static String FILE_SM21TER;
  public static String FILE_TRASPRO;
  public static String FILE_SETTAGGI_SVILUPPO;
  public static String FILE_TRACE_CORRETTIVO;
  public static String FILE_TRACE_CORRETTIVO5;
  public static String GERICO_GUIDA_GEN_GUIDAOPERATIVA;
  
  public static String FILE_RICALCOLO_XML;
  public static String FILE_TRACELOG_XML;
  public static String FILE_COEFF_INC_COS_GEST_RIC_NE;
  public static String FILE_COEFF_INC_COS_GEST_VALPROD_NE;
  public static String FILE_MINIMI_PROVINCIALI_VK02U;
  public static String FILE_MINIMI_PROVINCIALI_VK06U;
  public static String FILE_MINIMI_PROVINCIALI_VK17U;
  public static String FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI;
  public static String FILE_DIFFERENZIALI_MERCATO_POTENZIALE_UM06A;
  public static String FILE_DIFFERENZIALI_GRANDI_MAGAZZINI; 
  public static String FILE_DIFFERENZIALI_COMUNALE_REDDITO;
  public static String FILE_DIFFERENZIALI_PROVINCIALE_REDDITO;
  public static String FILE_DIFFERENZIALI_REGIONALE_REDDITO;
  public static String FILE_DIFFERENZIALI_REGIONALE_REDDITO2011;
  public static String FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI;
  public static String FILE_DISTANZA_FOC_VICINO;
  public static String FILE_DIFFERENZIALI_SDCOMP1;
  public static String FILE_DIFFERENZIALI_SDCOMP2;
  public static String FILE_DIFFERENZIALI_SDCOMP3;
  public static String FILE_DIFFERENZIALI_SMCOMP1;
  public static String FILE_DIFFERENZIALI_SMCOMP2;
  public static String FILE_DIFFERENZIALI_SMCOMP3;
  public static String FILE_DIFFERENZIALI_SGCOMP1;
  public static String FILE_DIFFERENZIALI_SGCOMP3;
  public static String FILE_DIFFERENZIALI_SGCOMP4;
  public static String FILE_DIFFERENZIALI_SGCOMP5;
  public static String FILE_DIFFERENZIALI_SGCOMP6;
  public static String FILE_DIFFERENZIALI_SGCOMP7;
  public static String FILE_DIFFERENZIALI_SGCOMP8;
  public static String FILE_PREZZO_CARNI_PROVINCIE;
  
  public static String FILE_DIFFIMMOBILI_COMUNALI;
  public static String FILE_DIFFIMMOBILI_PROVINCIALI;
  public static String FILE_DIFFIMMOBILI_REGIONALI;
  
  public static String FILE_TERR_PREZZI_IMMOBILI_COMUNE_2012;
  public static String FILE_TERR_PREZZI_IMMOBILI_PROVINCIA_2012;
  public static String FILE_TERR_PREZZI_IMMOBILI_REGIONE_2012;
  public static String FILE_CODICE_CATASTALE_PROVINCIA_REGIONE;
  public static String FILE_PROVINCIA_CODICE_SIGLA;
  
  public static String FILE_DIFFLOCAZIONI_COMUNALI;
  public static String FILE_DIFFLOCAZIONI_PROVINCIALI;
  public static String FILE_DIFFLOCAZIONI_REGIONALI;
  
  public static String FILE_CORRETTIVO_CRISI3_LISTA_FILE_TER;
  
  public static String DIR_CRISI;
  public static String FILE_CORRETTIVO_CRISI2_AUT;
  public static String FILE_CORRETTIVO_CRISI2_IMP;
  public static String FILE_CORRETTIVO_CRISI2_REGIONALI;
  public static String FILE_CORRETTIVO_CRISI3_STR_AUT;
  public static String FILE_CORRETTIVO_CRISI3_STR_IMP;
  public static String FILE_CORRETTIVO_CRISI3_TER_AUT;
  public static String FILE_CORRETTIVO_CRISI3_TER_IMP;
  
  public static String IMMAGINE_ARROWDOWN;
  public static String IMMAGINE_SFONDO;
  public static String IMMAGINE_SFONDO_1024;
  public static String ICONA_ATTENZ;  
  public static String ICONA_RICALCOLA;
  public static String ICONA_RIPRISTINA;
  public static String ICONA_OK;
  public static String ICONA_ANNULLARE;
  public static String ICONA_ANNULLARE_ROLL;
  public static String ICONA_RICERCA;
  public static String ICONA_RICERCA_ROLL;
  public static String ICONA_FOLDER;
  public static String ICONA_FOLDEROPEN;
  public static String ICONA_POSIZIONE;
  public static String ICONA_SOGEI;
  public static String ICONA_APRIMODIFICA;
  public static String ICONA_APRIMODIFICA_ROLL;
  public static String ICONA_ELIMINA_P;
  public static String ICONA_ELIMINA_ROLL;
  public static String ICONA_TRASFERISCI;
  public static String ICONA_TRASFERISCI_ROLL;
  public static String ICONA_ERRORE;
  public static String ICONA_ATTENZIONE;
  public static String ICONA_INFORMAZIONE;
  public static String ICONA_DOMANDA;
  public static String GERICO_ERR;
  public static String GERICO_OUT;
  public static String FILE_PROPRIETA_CONTROLLO_XML;
  
  //Toolbar
  public static String ICONA_LOGO_SOGEI;
  public static String ICONA_LOGO_GERICO,ICONA_LOGO_GERICO_ROLL;
  public static String ICONA_APPLICA_STUDIO,ICONA_APPLICA_STUDIO_ROLL, ICONA_APPLICA_STUDIO_DISABLE;
  public static String ICONA_APPLICA_RIDUZIONI,ICONA_APPLICA_RIDUZIONI_ROLL, ICONA_APPLICA_RIDUZIONI_DISABLE;
  public static String ICONA_APRI, ICONA_APRI_ROLL, ICONA_APRI_DISABLE;
  public static String ICONA_CHIUDI, ICONA_CHIUDI_ROLL, ICONA_CHIUDI_DISABLE;
  public static String ICONA_ELIMINA, ICONA_ELIMINA_TOOLBAR_ROLL, ICONA_ELIMINA_DISABLE;
  public static String ICONA_AIUTO, ICONA_AIUTO_ROLL, ICONA_AIUTO_DISABLE;
  public static String ICONA_NUOVA, ICONA_NUOVA_ROLL, ICONA_NUOVA_DISABLE;
  public static String ICONA_PREDISPOSIZIONE, ICONA_PREDISPOSIZIONE_ROLL, ICONA_PREDISPOSIZIONE_DISABLE;
  public static String ICONA_SALVA, ICONA_SALVA_ROLL, ICONA_SALVA_DISABLE;
  public static String ICONA_STAMPA, ICONA_STAMPA_ROLL, ICONA_STAMPA_DISABLE;
  public static String ICONA_VISUALIZZA_ELENCHI, ICONA_VISUALIZZA_ELENCHI_ROLL, ICONA_VISUALIZZA_ELENCHI_DISABLE;
  
  //evidenziazione di congruita e coerenza
  public static String ICONA_EVIDENZIA_CONGRUITA, ICONA_EVIDENZIA_COERENZA;
  

  /**
   * Starting folder with a trailing separator, written by each constructor just before inizializza
   * reads it; being static, it is shared by every instance.
   */
  private static String pathAssoluto;
  

  /**
   * Adds the platform separator only when it is missing, so 'C:\app' and 'C:\app\' both become
   * 'C:\app\', and later concatenations never produce a doubled or missing separator. A null
   * argument makes endsWith throw before any field changes.
   */
  public SystemPath(String pathIniziale)
  {           
    if  (pathIniziale.endsWith(File.separator)) 
        pathAssoluto = pathIniziale;
    else
        pathAssoluto = pathIniziale + File.separator;
          
    // Must follow the assignment of pathAssoluto, because inizializza first copies it into
    // PATH_INIZIALE.
    inizializza();
    
  }

      
  /**
   * Takes the working directory as the starting folder: new File(" ").getAbsolutePath() resolves
   * the one-space name against it, giving for instance '/home/u/ ' when the directory is
   * '/home/u'. trim then drops the space and leaves '/home/u/', with the same trailing separator
   * the other constructor guarantees.
   */
  public SystemPath() 
  {               
    // cartella corrente, terminante con il separatore
    pathAssoluto = new File(" ").getAbsolutePath().trim();  
    
    // Recomputes every path field, overwriting values left by any earlier instance.
    inizializza();

  }
  
   /**
    * Assigns the path fields in an order where each prefix (PATH_INIZIALE, the folder fields,
    * GERICO_IMMAGINI, GERICO_DATI, DIR_CRISI) is set before the lines that append to it. If a
    * prefix assignment moved below its users, those users would be built from null on the first
    * call, which string concatenation turns into the text 'null', or from the previous call's
    * value on later calls.
    */
   private static void inizializza()
   { 
    // Every on-disk path below starts from this copy.
    PATH_INIZIALE = pathAssoluto; 
    
    // The two output files sit directly in the starting folder, so '/home/u/' gives
    // '/home/u/gerico_err.txt' and '/home/u/gerico_out.txt'.
    GERICO_ERR    = PATH_INIZIALE + "gerico_err.txt";
    GERICO_OUT    = PATH_INIZIALE + "gerico_out.txt";
    
    // Each folder ends with FILE_SEPARATOR so that files can be appended directly, as FILE_STUDI
    // later does with GERICO_ARCHIVI.
    GERICO_ARCHIVI = PATH_INIZIALE + "archivi" + FILE_SEPARATOR;
    GERICO_ARCHIVI_PER_UNICO = PATH_INIZIALE + "archiviperunico" + FILE_SEPARATOR;
    GERICO_STAMPE = PATH_INIZIALE + "stampe" + FILE_SEPARATOR;
    GERICO_SISTEMA = PATH_INIZIALE + "sistema" + FILE_SEPARATOR;
    
    // Resource prefix, independent of the starting folder and always separated by '/';
    // GERICO_DATI_PC and GERICO_IMMAGINI derive from it, so it must be set first.
    GERICO_RISORSE_PC = "finanze/IDPC/studi2013/risorse/";
    GERICO_DATI_PC = GERICO_RISORSE_PC + "dati/";
    
    // Starts from the on-disk GERICO_SISTEMA but ends with '/' rather than FILE_SEPARATOR.
    GERICO_GUIDA = GERICO_SISTEMA + "guida/";
    
    GERICO_IMMAGINI = GERICO_RISORSE_PC + "immagini/";
    
    // Built with FILE_SEPARATOR throughout, so a starting folder of '/home/u/' yields
    // '/home/u/sistema/guida/generale/studi/home.htm'.
    GERICO_GUIDA_GEN_GUIDAOPERATIVA = GERICO_SISTEMA + "guida" + FILE_SEPARATOR + "generale" + FILE_SEPARATOR +                                              
                                              "studi" + FILE_SEPARATOR + "home.htm";
    
    // These two live under the resource prefix GERICO_DATI_PC, not under GERICO_DATI, which is
    // assigned further down.
    FILE_STUDI_MODIFICATI = GERICO_DATI_PC + "studimodificati.txt";
    FILE_DESC_TERR = GERICO_DATI_PC + "descter.txt";
                                      
    // Images are resource paths under GERICO_IMMAGINI; the 'p_' files are the normal button
    // images, and the matching _ROLL fields point to the 'hp_' file of the same name.
    IMMAGINE_ARROWDOWN = GERICO_IMMAGINI + "ScrollDownArrowActive.gif";
    IMMAGINE_SFONDO = GERICO_IMMAGINI + "cover.gif";
    IMMAGINE_SFONDO_1024 = GERICO_IMMAGINI + "cover1024.gif";
    // ICONA_ATTENZ and ICONA_ATTENZIONE both resolve to attenz.gif.
    ICONA_ATTENZ = GERICO_IMMAGINI + "attenz.gif";    
    ICONA_RICALCOLA = GERICO_IMMAGINI + "ricalcola.png";
    ICONA_RIPRISTINA = GERICO_IMMAGINI + "ripristina.png";
    ICONA_OK = GERICO_IMMAGINI + "p_ok.gif";
    ICONA_ANNULLARE = GERICO_IMMAGINI + "p_annulla.gif";
    ICONA_ANNULLARE_ROLL = GERICO_IMMAGINI + "hp_annulla.gif";
    ICONA_RICERCA = GERICO_IMMAGINI + "p_ricerca.gif";
    ICONA_RICERCA_ROLL = GERICO_IMMAGINI + "hp_ricerca.gif";
    ICONA_FOLDER = GERICO_IMMAGINI + "ico_folder.gif";
    ICONA_FOLDEROPEN = GERICO_IMMAGINI + "ico_folderopen.gif";
    ICONA_POSIZIONE = GERICO_IMMAGINI + "ico_posizione.gif";
    ICONA_SOGEI = GERICO_IMMAGINI + "ico_sogei.gif";
    ICONA_APRIMODIFICA = GERICO_IMMAGINI + "p_aprimodifica.gif";
    ICONA_APRIMODIFICA_ROLL = GERICO_IMMAGINI + "hp_aprimodifica.gif";
    ICONA_ELIMINA_P = GERICO_IMMAGINI + "p_elimina.gif";
    ICONA_ELIMINA_ROLL = GERICO_IMMAGINI + "hp_elimina.gif";
    ICONA_TRASFERISCI = GERICO_IMMAGINI + "p_trasferimento.gif";
    ICONA_TRASFERISCI_ROLL = GERICO_IMMAGINI + "hp_trasferimento.gif";
    ICONA_ERRORE = GERICO_IMMAGINI + "errore.gif";
    ICONA_ATTENZIONE = GERICO_IMMAGINI + "attenz.gif";
    ICONA_INFORMAZIONE = GERICO_IMMAGINI + "info.gif";
    ICONA_DOMANDA = GERICO_IMMAGINI + "domanda.gif";
    
    // Second resource prefix; GERICO_DATI, built from it, holds most of the data files assigned
    // below, so both must come before them.
    GERICO_RISORSE = "finanze/IDTE/studi2013/risorse/";
    GERICO_DATI = GERICO_RISORSE + "dati/";
    
    // The archive file and its two backup names share the on-disk GERICO_ARCHIVI folder.
    FILE_STUDI = GERICO_ARCHIVI + "studi.txt";
    FILE_STUDI_BAK = GERICO_ARCHIVI + "studi.bak";
    FILE_STUDITXT_BAK = GERICO_ARCHIVI + "studitxt.bak";    
    
    // Recovery, machine, user and supply files are on disk under GERICO_SISTEMA, and each one with
    // a '.bak' field keeps that backup in the same folder.
    FILE_RECOVERY = GERICO_SISTEMA + "recovery.txt";
    FILE_RECOVERY_BAK = GERICO_SISTEMA + "recovery.bak";
      
    // Built from GERICO_DATI rather than GERICO_SISTEMA, so unlike its neighbours it does not
    // depend on the starting folder.
    FILE_INSTALLATI = GERICO_DATI + "installati.txt";
    
    FILE_MACCHINE = GERICO_SISTEMA + "macchine.txt";
    FILE_MACCHINE_BAK = GERICO_SISTEMA + "macchine.bak";
    
    FILE_TRACE = GERICO_SISTEMA + "trace.txt";    
    FILE_UTENTI = GERICO_SISTEMA + "utenti.txt";    
    FILE_UTENTI_BAK = GERICO_SISTEMA + "utenti.bak";    
    FILE_WINFORNITURA = GERICO_SISTEMA + "winfornitura.txt";    
    FILE_WINFORNITURA_BAK = GERICO_SISTEMA + "winfornitura.bak";
    // Also a GERICO_DATI resource path, with a '.property' extension rather than '.txt'.
    FILE_SETTAGGI_SVILUPPO = GERICO_DATI + "setup.property";
    
    // Trace outputs, including the XML log and both correttivo traces, go to the on-disk
    // GERICO_SISTEMA folder.
    FILE_TRACELOG_XML = GERICO_SISTEMA + "tracelog.xml";    
    FILE_TRACE_CORRETTIVO = GERICO_SISTEMA + "traceCorrettivo.txt";
    FILE_TRACE_CORRETTIVO5 = GERICO_SISTEMA + "traceCorrettivo5.txt";
    
      
     // Data tables under the GERICO_DATI resource prefix.
     FILE_SCONTI_APPRENDISTI = GERICO_DATI + "appr.txt";
     FILE_CODICI_STUDIO = GERICO_DATI + "codicistudio.txt";
     FILE_GRC = GERICO_DATI + "grcfile.txt";
     FILE_GRCQUEST = GERICO_DATI + "grcquest.txt";
     GRCNOFILE_FILE = GERICO_DATI + "grcnofile.txt";
     GRCFILESALVAANNO_FILE = GERICO_DATI + "grcfilesalvaanno.txt";
     FILE_TESTA = GERICO_DATI + "testa.txt";
     // From here to FILE_TRASPRO the names have no folder part, so the code that opens them must
     // supply the directory.
     FILE_ESITO = "esito.txt";
     FILE_GERICOUT = "gericout.txt";
     FILE_COEFFCON = "coeffcon.txt";
     FILE_IND_RIF = "indRif.txt";
     FILE_INFO = "info.txt";
     FILE_LOG = "log.txt";
     FILE_MEDIANE = "mediane.txt";
     FILE_OLD = "old.txt";
     FILE_OLDNEW = "oldnew.txt";
     FILE_POPTK = "poptk.txt";
     FILE_SETTMERCTG61 = "settmerctg61.txt";
     FILE_SETTMERCTM03 = "settmerctm03.txt";
     FILE_SETTMERCBEVANDE = "settmercbevande.txt";
     FILE_VENTILI = "ven.txt";
     FILE_VENTILI_PROF = "vpr.txt";
     FILE_ABBIGL = "abbigl.txt";
     FILE_CC = "cc.txt";
     FILE_CERAMICA = "ceramica.txt";
     FILE_COMREG = "commreg.txt";
     FILE_COMTR = "comtr.txt";
     FILE_GENTR = "gentr.txt";
     FILE_SD08TER = "sd08ter.txt";
     FILE_SGPROVTR = "sgprovtr.txt";
     FILE_SG50TPROV = "sg50tpro.txt";
     FILE_SG50TREG = "sg50treg.txt";
     FILE_SM21TER = "sm21ter.txt";
     FILE_TRASPRO = "traspro.txt";
     
     // XML data files under GERICO_DATI.
     FILE_RICALCOLO_XML = GERICO_DATI + "ne_ricalcolo.xml";
     FILE_COEFF_INC_COS_GEST_RIC_NE = GERICO_DATI + "ne_coeffinccosgestricne.xml";
     FILE_COEFF_INC_COS_GEST_VALPROD_NE = GERICO_DATI + "ne_coeffinccosgestvalprodne.xml";     
     
     // These three include a subfolder named after the same code that starts the file name, joined
     // with '/', for example 'vk02u/vk02uminimiprov.txt'.
     FILE_MINIMI_PROVINCIALI_VK02U = GERICO_DATI + "vk02u/vk02uminimiprov.txt";
     FILE_MINIMI_PROVINCIALI_VK06U = GERICO_DATI + "vk06u/vk06uminimiprov.txt";
     FILE_MINIMI_PROVINCIALI_VK17U = GERICO_DATI + "vk17u/vk17uminimiprov.txt";
     FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI = GERICO_DATI + "diffcomcanaffloc.txt"; 
     FILE_DIFFERENZIALI_MERCATO_POTENZIALE_UM06A = GERICO_DATI + "diffmercatopotenzialeUM06A.txt";
     FILE_DIFFERENZIALI_GRANDI_MAGAZZINI = GERICO_DATI + "diffgranmag.txt";
     
     // Income, wage and distance tables, plus the numbered component tables, all under
     // GERICO_DATI.
     FILE_DIFFERENZIALI_COMUNALE_REDDITO = GERICO_DATI + "diffcomredd.txt";
     FILE_DIFFERENZIALI_PROVINCIALE_REDDITO = GERICO_DATI + "diffprovredd.txt";
     FILE_DIFFERENZIALI_REGIONALE_REDDITO = GERICO_DATI + "diffregredd.txt"; 
     FILE_DIFFERENZIALI_REGIONALE_REDDITO2011 = GERICO_DATI + "diffregredd2011.txt";
     FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI = GERICO_DATI + "diffregretr.txt";
     FILE_DISTANZA_FOC_VICINO = GERICO_DATI + "distanzafoc.txt";
     FILE_DIFFERENZIALI_SDCOMP1 = GERICO_DATI + "diffsdcomp1.txt";
     FILE_DIFFERENZIALI_SDCOMP2 = GERICO_DATI + "diffsdcomp2.txt";
     FILE_DIFFERENZIALI_SDCOMP3 = GERICO_DATI + "diffsdcomp3.txt";
     FILE_DIFFERENZIALI_SMCOMP1 = GERICO_DATI + "diffsmcomp1.txt";
     FILE_DIFFERENZIALI_SMCOMP2 = GERICO_DATI + "diffsmcomp2.txt";
     FILE_DIFFERENZIALI_SMCOMP3 = GERICO_DATI + "diffsmcomp3.txt";
     FILE_DIFFERENZIALI_SGCOMP1 = GERICO_DATI + "diffsgcomp1.txt";
     FILE_DIFFERENZIALI_SGCOMP3 = GERICO_DATI + "diffsgcomp3.txt";
     FILE_DIFFERENZIALI_SGCOMP4 = GERICO_DATI + "diffsgcomp4.txt";
     FILE_DIFFERENZIALI_SGCOMP5 = GERICO_DATI + "diffsgcomp5.txt";
     FILE_DIFFERENZIALI_SGCOMP6 = GERICO_DATI + "diffsgcomp6.txt";
     FILE_DIFFERENZIALI_SGCOMP7 = GERICO_DATI + "diffsgcomp7.txt";
     FILE_DIFFERENZIALI_SGCOMP8 = GERICO_DATI + "diffsgcomp8.txt";
     // A bare file name with no prefix, unlike the entries around it.
     FILE_PREZZO_CARNI_PROVINCIE = "prezzocarniprovincie.txt";
     
     // Property tables at the municipal, provincial and regional levels.
     FILE_DIFFIMMOBILI_COMUNALI = GERICO_DATI + "diffcomimmobili.txt";
     FILE_DIFFIMMOBILI_PROVINCIALI = GERICO_DATI + "diffprovimmobili.txt";
     FILE_DIFFIMMOBILI_REGIONALI = GERICO_DATI + "diffregimmobili.txt";
  
     // Lookups inside a jar are case-sensitive, so these upper-case names must stay exactly as
     // written.
     FILE_TERR_PREZZI_IMMOBILI_COMUNE_2012 = GERICO_DATI + "TERR_PREZZI_IMMOBILI_COMUNE_2012.txt";
     FILE_TERR_PREZZI_IMMOBILI_PROVINCIA_2012 = GERICO_DATI + "TERR_PREZZI_IMMOBILI_PROVINCIA_2012.txt";
     FILE_TERR_PREZZI_IMMOBILI_REGIONE_2012 = GERICO_DATI + "TERR_PREZZI_IMMOBILI_REGIONE_2012.txt";
     FILE_CODICE_CATASTALE_PROVINCIA_REGIONE = GERICO_DATI + "CODICE_CATASTALE_PROVINCIA_REGIONE_2012.txt";
     FILE_PROVINCIA_CODICE_SIGLA = GERICO_DATI + "PROVINCIA_CODICE_SIGLA_DES_2012.txt";
     
     // Rental tables at the municipal, provincial and regional levels.
     FILE_DIFFLOCAZIONI_COMUNALI = GERICO_DATI + "diffcomlocazioni.txt";
     FILE_DIFFLOCAZIONI_PROVINCIALI = GERICO_DATI + "diffprovlocazioni.txt";
     FILE_DIFFLOCAZIONI_REGIONALI = GERICO_DATI + "diffreglocazioni.txt";
     
     // Joined with FILE_SEPARATOR_JAR, so every correttivo path below reads
     // 'finanze/IDTE/studi2013/risorse/dati/crisi/...' on all platforms; it must be assigned
     // before those lines.
     DIR_CRISI = "crisi" + FILE_SEPARATOR_JAR;
     FILE_CORRETTIVO_CRISI2_AUT = GERICO_DATI + DIR_CRISI + "correttivocrisi2_aut.xml";
     FILE_CORRETTIVO_CRISI2_IMP = GERICO_DATI + DIR_CRISI + "correttivocrisi2_imp.xml";
     FILE_CORRETTIVO_CRISI2_REGIONALI = GERICO_DATI + DIR_CRISI + "correttivocrisi2_regionali.xml";
     
     FILE_CORRETTIVO_CRISI3_STR_AUT = GERICO_DATI + DIR_CRISI + "correttivocrisi3_str_aut.xml";
     FILE_CORRETTIVO_CRISI3_STR_IMP = GERICO_DATI + DIR_CRISI + "correttivocrisi3_str_imp.xml";
     FILE_CORRETTIVO_CRISI3_TER_AUT = GERICO_DATI + DIR_CRISI + "correttivocrisi3_ter_aut.xml";
     FILE_CORRETTIVO_CRISI3_TER_IMP = GERICO_DATI + DIR_CRISI + "correttivocrisi3_ter_imp.xml";
     // The list file is a '.txt' in the same crisi folder as the XML files.
     FILE_CORRETTIVO_CRISI3_LISTA_FILE_TER = GERICO_DATI + DIR_CRISI + "correttivocrisi3territorialita.txt";
          
     FILE_PROPRIETA_CONTROLLO_XML = GERICO_DATI + "proprietacontrolli.xml";
     
     //Toolbar
     ICONA_LOGO_SOGEI = GERICO_IMMAGINI + "logo_sogei.gif";
     // Each toolbar field ending in _ROLL uses the same base name with the prefix 'h_', and each
     // ending in _DISABLE uses 'd_', for example ico_apri.gif, h_ico_apri.gif and d_ico_apri.gif.
     ICONA_LOGO_GERICO = GERICO_IMMAGINI + "logo_gerico.gif";
     ICONA_LOGO_GERICO_ROLL = GERICO_IMMAGINI + "h_logo_gerico.gif";
     ICONA_APPLICA_STUDIO = GERICO_IMMAGINI + "ico_appstudio.gif";
     ICONA_APPLICA_STUDIO_ROLL = GERICO_IMMAGINI + "h_ico_appstudio.gif";
     ICONA_APPLICA_STUDIO_DISABLE = GERICO_IMMAGINI + "d_ico_appstudio.gif";
     ICONA_APPLICA_RIDUZIONI = GERICO_IMMAGINI + "ico_appridu.gif";
     ICONA_APPLICA_RIDUZIONI_ROLL = GERICO_IMMAGINI + "h_ico_appridu.gif";
     ICONA_APPLICA_RIDUZIONI_DISABLE = GERICO_IMMAGINI + "d_ico_appridu.gif";
     ICONA_APRI = GERICO_IMMAGINI + "ico_apri.gif";
     ICONA_APRI_ROLL = GERICO_IMMAGINI + "h_ico_apri.gif";
     ICONA_APRI_DISABLE = GERICO_IMMAGINI + "d_ico_apri.gif";
     ICONA_CHIUDI = GERICO_IMMAGINI + "ico_chiudi.gif";
     ICONA_CHIUDI_ROLL = GERICO_IMMAGINI + "h_ico_chiudi.gif";
     ICONA_CHIUDI_DISABLE = GERICO_IMMAGINI + "d_ico_chiudi.gif";     
     ICONA_ELIMINA = GERICO_IMMAGINI + "ico_elimina.gif";
     ICONA_ELIMINA_TOOLBAR_ROLL = GERICO_IMMAGINI + "h_ico_elimina.gif";
     ICONA_ELIMINA_DISABLE = GERICO_IMMAGINI + "d_ico_elimina.gif";
     ICONA_AIUTO = GERICO_IMMAGINI + "ico_aiuto.gif";
     ICONA_AIUTO_ROLL = GERICO_IMMAGINI + "h_ico_aiuto.gif";
     ICONA_AIUTO_DISABLE = GERICO_IMMAGINI + "d_ico_aiuto.gif";
     ICONA_NUOVA = GERICO_IMMAGINI + "ico_nuova.gif";
     ICONA_NUOVA_ROLL = GERICO_IMMAGINI + "h_ico_nuova.gif";
     ICONA_NUOVA_DISABLE = GERICO_IMMAGINI + "d_ico_nuova.gif";
     // The PREDISPOSIZIONE fields use the base name ico_posizio.
     ICONA_PREDISPOSIZIONE = GERICO_IMMAGINI + "ico_posizio.gif";
     ICONA_PREDISPOSIZIONE_ROLL = GERICO_IMMAGINI + "h_ico_posizio.gif";
     ICONA_PREDISPOSIZIONE_DISABLE = GERICO_IMMAGINI + "d_ico_posizio.gif";
     ICONA_SALVA = GERICO_IMMAGINI + "ico_salva.gif";
     ICONA_SALVA_ROLL = GERICO_IMMAGINI + "h_ico_salva.gif";
     ICONA_SALVA_DISABLE = GERICO_IMMAGINI + "d_ico_salva.gif";
     ICONA_STAMPA = GERICO_IMMAGINI + "ico_stampa.gif";
     ICONA_STAMPA_ROLL = GERICO_IMMAGINI + "h_ico_stampa.gif";
     ICONA_STAMPA_DISABLE = GERICO_IMMAGINI + "d_ico_stampa.gif";
     ICONA_VISUALIZZA_ELENCHI = GERICO_IMMAGINI + "ico_visualizza.gif";
     ICONA_VISUALIZZA_ELENCHI_ROLL = GERICO_IMMAGINI + "h_ico_visualizza.gif";
     ICONA_VISUALIZZA_ELENCHI_DISABLE = GERICO_IMMAGINI + "d_ico_visualizza.gif";
     
     //evidenziazione di congruita e coerenza
     ICONA_EVIDENZIA_CONGRUITA = GERICO_IMMAGINI + "square_congruita.png";
     // Last assignment in inizializza; a new path field needs its own line in this method, or it
     // stays null.
     ICONA_EVIDENZIA_COERENZA = GERICO_IMMAGINI + "square_coerenza.png";
     
   }

}
