package zallavo.IDTE.studi2013.telematico.common;

/**
 * Constants only. Every field is implicitly public static final, and a class implementing this
 * interface can use the names unqualified.
 */
public interface GericoTelemConstants {

	// costanti su selettore di modello
	public static final String CODE_ATTIVITA_1993 = "CodiceAttivita93";
	
	/**
	 * CodAttModelParametri compares this and CODE_ATTIVITA_1993 with equalsIgnoreCase. This one
	 * selects the 2007 table and six-character codes, the other the 1993 table and five-character
	 * codes.
	 */
	public static final String CODE_ATTIVITA = "CodiceAttivita";

	public static final String CODE_V00101 = "V00101";
	public static final String CODE_V00401 = "V00401";

	/**
	 * TIPO_REDDITO, MODELLO and REG values all reuse 1, 2 and 3, so a bare int does not tell which
	 * set it belongs to.
	 */
	public static final int TIPO_REDDITO_IMPRESA = 1;
	public static final int TIPO_REDDITO_LAVAUTONOMO = 2;
	
	/**
	 * FILE DI RISORSE
	 */
	public static final String STRINGA_ANNO_MAX = String.valueOf (2013);
	
	// classe di estrazione dei valori
	public static final String CLASSE_ESTRAI_VALORE_TELEM 
			= "zallavo.IDTE.studi" + STRINGA_ANNO_MAX + ".studi.EstraiValori";

	/**
	 * Built from STRINGA_ANNO_MAX, which gives "zallavo/IDTE/studi2013/risorse/telem". Changing
	 * the year moves every resource path and the extraction class name together.
	 */
	public static final String PATH_BASE_RISORSE_TELEM = "zallavo/IDTE/studi" + STRINGA_ANNO_MAX + "/risorse/telem";

	/**
	 * Full value: "zallavo/IDTE/studi2013/risorse/telem/parametri/beans.txt". The separators are
	 * always "/", whatever the platform.
	 */
	public static final String FILE_BEANS_PARAMETRI = PATH_BASE_RISORSE_TELEM + "/parametri/beans.txt"; 
	public static final String FILE_PARAMETRI_TESTA = PATH_BASE_RISORSE_TELEM + "/parametri/filetesta.prm";
	public static final String FILE_PARAMETRI_TABELLA_PROF = PATH_BASE_RISORSE_TELEM + "/parametri/prof/param_prof.txt";
	public static final String FILE_PARAMETRI_TABELLA_IMPR = PATH_BASE_RISORSE_TELEM + "/parametri/impr/param_impr.txt";

	/**
	 * Each line starts with the activity code, followed by "*".
	 */
	public static final String FILE_PARAMETRI_ATTIVITA = PATH_BASE_RISORSE_TELEM + "/parametri/atti2007.prm";
	/**
	 * Read twice: by MetodiUtili.leggiFile as tipologia*code, and by
	 * LettoreRisorse.leggiFileDaJar, which needs at least three "*"-separated fields per line.
	 */
	public static final String FILE_PARAMETRI_ATTIVITA_93 = PATH_BASE_RISORSE_TELEM + "/parametri/attivita.prm";

	// raccordo tra attività 1993-2007
	public static final String FILE_PARAMETRI_ATTIVITA_RACCORDO = PATH_BASE_RISORSE_TELEM + "/parametri/raccordo19932007.prm";

	/**
	 *  LABEL DA PASSARE NEL VETTORE DI CHIAVE-VALORE DI GERICO
	 */
	public static final String KEY_OLD_TIPO_RECORD = "oldTipoRecord";
	
	/**
	 * ERRORI
	 */
	
	public static final String ERR_ASSENZA_CAMPO_GRAVITA_ANOMALIA = "964";
	/**
	 * Error codes are Strings so the three-digit form keeps leading zeros, as in "005". All shown
	 * values are distinct, so a new code must not reuse one.
	 */
	public static final String ERR_ASSENZA_CAMPI_GRAVITA_ANOMALIA = "812";
	
	public static final String ERR_INCONGR_CF_POS = "127";
	public static final String ERR_INCONGR_CF_POS_SCARTO = "967";
	
	public final static String ERR_GENERICO_1_TOKEN = "408";
	/**
	 * The GRAVITA_ANOMALIA and _ANOMALIA companions all fall between "960" and "980". Each is
	 * paired with a base code outside that range.
	 */
	public static final String ERR_GENERICO_1_TOKEN_GRAVITA_ANOMALIA = "962";

	public static final String ERR_ASS_RECORD = "803";//record assente
	public static final String ERR_MOLT_RECORD = "804";//record in molteplicità non consentita
	
	public static final String ERR_CAMPODUPLICATO = "808";
	public static final String ERR_CODATT_GRAVITA_ANOMALIA = "811";
	public static final String ERR_MOLTEPLIC_STUDI = "814";
	public static final String ERR_NORECORDSTUDI = "816";
	public static final String ERR_SOLORECORDX = "817";
	public static final String ERR_ASS_POS_X = "818";
	
	public static final String ERR_CALCOLO_GERICO_CONGRUITA = "164";
	public static final String ERR_CALCOLO_GERICO_RIC_PUNTUALE = "165";
	public static final String ERR_CALCOLO_GERICO_RIC_PUNTUALE_ANOMALIA = "968";
	public static final String ERR_CALCOLO_GERICO_RIC_MINIMO = "166";
	public static final String ERR_CALCOLO_GERICO_RIC_MINIMO_ANOMALIA = "969";
	public static final String ERR_CALCOLO_GERICO_INDICE_APPLICABILITA = "163";
	public static final String ERR_CALCOLO_GERICO_INDICE_CALCOLABILE = "167";
	public static final String ERR_CALCOLO_GERICO_INDICE_COERENTE = "168";
	public static final String ERR_CALCOLO_GERICO_INDICE_SEGNO = "169";
	public static final String ERR_CALCOLO_GERICO_INDICE_VALCALC = "170";
	public static final String ERR_CALCOLO_GERICO_INDICE_VALCALC_ANOMALIA = "970";
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMIN = "171";
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMIN_ANOMALIA = "971";
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMAX = "172";
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMAX_ANOMALIA = "972";
	
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_PUNTUALE = "185";
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_PUNTUALE_ANOMALIA = "973";
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_MINIMO = "186";
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_MINIMO_ANOMALIA = "974";
	public static final String ERR_CALCOLO_NORM_GERICO_MAGGIORCV = "187";
	public static final String ERR_CALCOLO_NORM_GERICO_MAGGIORCV_ANOMALIA = "975";
	
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLABILE = "188";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_COERENTE = "189";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_SEGNO = "190";
	
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLATO = "191";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLATO_ANOMALIA = "976";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_RIFERIMENTO = "192";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_RIFERIMENTO_ANOMALIA = "977";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_MAXRICAVI = "193";
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_MAXRICAVI_ANOMALIA = "978";
	
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_PUNTUALE = "194";
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_PUNTUALE_ANOMALIA = "979";
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_MINIMO = "195";
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_MINIMO_ANOMALIA = "980";
	
	public static final String ERR_PERC_LAVORO_PREVALENTE = "405";
	
	public static final String ERR_DICH_STUDI = "407";
	public static final String ERR_DICH_STUDI_GRAVITA_ANOMALIA = "960";
	
	public static final String ERR_DICH_STUDI_ESCLUSIONE = "410";
	public static final String ERR_DICH_STUDI_INAPPLICABILE = "411";
	public static final String ERR_MODDICH_STUDIO="421";
	
	public static final String ERR_DICH_STUDI_AltreSpese = "434";
	public static final String ERR_COSTI_RICAVI = "435";
	
	public static final String ERR_COSTI_COMPENSI = "902"; 
	
	public static final String ERR_REDDITO_IMPRESA_2008 = "907"; 
	
	/* errori su campi esclusivi di PARAMETRI */ 
	public static final String ERR_PARAMETRI_CODATT_ESCLUSO = "005";
	
	public static final String ERR_PARAMETRI_CFNUM_P13 = "178";
	public static final String ERR_PARAMETRI_ATTIVITA_PERC_MAGG_100= "179";
	public static final String ERR_PARAMETRI_ATTIVITA_PERCSEC_MAGG_PERCPRIM= "180";
	public static final String ERR_DICH_PARAM = "183";
	public static final String ERR_DICH_PARAM_GRAVITA_ANOMALIA = "961";
	public static final String ERR_PARAMETRI_CODATT_2007 = "908";
	
	/**
	 * 60 is a width limit. -1 can never be a real width, so it stands for no limit, as the name
	 * says.
	 */
	public static final int SPAZIO_DISPONIBILE_CAMPO_ERRATO_60 = 60;
	public static final int SPAZIO_DISPONIBILE_CAMPO_ERRATO_ILLIMITATO=-1; 
	

	/***************************
	 * VARIABILI DI ESTRAI VALORE
	 **************************/

	/** label fissa relativa al campo degli esistenze iniziali Unico*/
	public static final String Esistenze_unico = "F01201+F00901"; 
	/** label fissa relativa al campo degli esistenze iniziali UA Unico*/
	public static final String EsistenzeUA_unico = "F00601";
	/** label fissa relativa al campo delle esistenze finali Unico*/
	public static final String Rimanenze_unico = "F01301+F01001";  
	/** label fissa relativa al campo delle esistenze finali UA Unico*/
	public static final String RimanenzeUA_unico = "F00701"; 
	/** label fissa relativa al campo dei costi Unico*/
	public static final String Costi_unico = "F01401+F01101"; 
	/** label fissa relativa al campo dei ricavi Unico*/
	public static final String RicaviAggi_unico = "F00101+F00801"; 
	/** label fissa relativa al campo dell'adeguamento Unico*/
	public static final String Adeguamento_unico = "F00301"; 
	/** label fissa relativa al campo dei compensi Unico*/
	public static final String CompensiAdeg_unico = "G00201"; 
	/** label fissa relativa al campo dei ricavi dichiarati Unico*/
	public static final String RicaviDich_unico = "Ricavi Dichiarati"; 
	/** label fissa relativa al campo del reddito Unico*/
	public static final String Reddito_unico = "F02801"; 
	/** label fissa relativa al campo del reddito dichiarato Unico Professionisti*/
	public static final String Reddito_unico_prof = "G01301";

	/** label fissa relativa al campo dell'adeguamento iva*/
	public static final String Adeguamento_iva = "F00301_iva";
	/** label fissa relativa al campo del volume affari iva*/
	public static final String VolumeAffari_iva = "F03101";
	/** label fissa relativa al campo dei Imponibili Iva*/
	public static final String Imponibili_iva = "F03301";

	/** label fissa relativa al campo dei ricavi IRAP*/
	public static final String RicaviAggi_irap = "F00101+F00801_irap";
	/** label fissa relativa al campo dei costi IRAP*/
	public static final String Costi_irap = "F01101+F01401+F01501+F01601+F01701";

	/** label fissa relativa al campo dei consumi (variabile F) Unico */
	public static final String Consumi_unico = "G00801"; 
	/** label fissa relativa al campo dei compensi (variabile F) Unico */
	public static final String Compensi_unico = "G00101"; 
	/** label fissa relativa al campo delle spese (variabile F) Unico */
	public static final String Spese_unico = "G00501+G00601"; 
	/** label fissa relativa al campo dei Compensi terzi (variabile F) Unico */
	public static final String CompensiTerzi_unico = "G00701";    
	/** label fissa relativa al campo di Altre spese (variabile F) Unico */
	public static final String AltreSpese_unico = "G00901"; 
	/** label fissa relativa al campo di consumi e altre spese (variabile F) Unico */
	public static final String ConsumiEAltreSpese_unico = "G00801+G00901"; 

	/** label fissa relativa al campo degli esistenze iniziali (Parametri) Unico*/
	public static final String Esistenze_param = "P00101"; 
	/** label fissa relativa al campo degli esistenze iniziali UA (Parametri) Unico*/
	public static final String EsistenzeUA_param = "P00301";
	/** label fissa relativa al campo del reddito (parametri) Unico*/
	public static final String Reddito_param = "P04701";
	/** label fissa relativa al campo delle rimanenze finali (Parametri) Unico*/
	public static final String Rimanenze_param = "P00501"; 
	/** label fissa relativa al campo delle esistenze finali UA (Parametri) Unico*/
	public static final String RimanenzeUA_param = "P00701"; 
	/** label fissa relativa al campo dei costi (Parametri) Unico*/
	public static final String Costi_param = "P00901"; 
	/** label fissa relativa al campo dell'adeguamento (Parametri) Unico*/
	public static final String Adeguamento_param = "P03601"; 
	/** label fissa relativa al campo del volume affari iva (Parametri)*/
	public static final String VolumeAffari_iva_param = "P02601";
	/** label fissa relativa al campo dei Imponibili Iva (Parametri)*/
	public static final String Imponibili_iva_param = "P02801";

	/** label fissa relativa al campo dei ricavi di cui agli accertamenti Unico*/
	public static final String RicaviAggi_unico_in_Dichiarazione_MOD_PF_SEMPL 
		= "RG2 col.2"; 
	/**
	 * The same rigo serves both SP and ENC. It differs from the PF label only by column: "RG2
	 * col.3" against "col.2".
	 */
	public static final String RicaviAggi_unico_in_Dichiarazione_MOD_SP_ENC_SEMPL
		= "RG2 col.3"; 
	/** label fissa relativa al campo dell'adeguamento studi di settore Unico*/
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_SC
	= "RF13 col.1"; 
	/**
	 * Several models share a label by value only: PF and SP simplified are both "RG4 col.1", and
	 * PF and ENC ordinary are both "RF9 col.1". Editing one constant leaves the others unchanged.
	 */
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_PF_SEMPL
	= "RG4 col.1"; 
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_PF_ORD
		= "RF9 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_SP_SEMPL
		= "RG4 col.1"; 
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_SP_ORD
		= "RF12 col.1";

	public static final String Adeguamento_unico_in_Dichiarazione_MOD_ENC_SEMPL
	= "RG5 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_ENC_ORD
		= "RF9 col.1";

	/** label fissa relativa al rigo dei ricavi dichiarati Unico*/
	public static final String RicaviDich_unico_in_Dichiarazione_MOD_SC 
	= "RF2"; 
	/**
	 * PF ordinary points to "RF1 col.6", while SC and SP ordinary both point to "RF2".
	 */
	public static final String RicaviDich_unico_in_Dichiarazione_MOD_PF_ORD
	= "RF1 col.6";
	public static final String RicaviDich_unico_in_Dichiarazione_MOD_SP_ORD
	= "RF2"; 
	

	
	
	/** label fissa relativa al campo del reddito Unico */
	public static final String Reddito_unico_in_Dichiarazione_MOD_PF_SEMPL
	= "RG26 col.2"; 
	public static final String Reddito_unico_in_Dichiarazione_MOD_PF_ORD
	= "RF44 col.2"; 
	/**
	 * Equal to Reddito_unico_in_Dichiarazione_MOD_ENC_SEMPL ("RG27 col.2").
	 */
	public static final String Reddito_unico_in_Dichiarazione_MOD_SP_SEMPL
	= "RG27 col.2"; 
	public static final String Reddito_unico_in_Dichiarazione_MOD_SP_ORD
	= "RF52 col.2"; 
	public static final String Reddito_unico_in_Dichiarazione_MOD_SC
	= "RF59 col.2"; 
	public static final String Reddito_unico_in_Dichiarazione_MOD_ENC_SEMPL
	= "RG27 col.2"; 
	public static final String Reddito_unico_in_Dichiarazione_MOD_ENC_ORD
	= "RF46 col.2"; 
	
	/** label fissa relativa al rigo del reddito dichiarato Unico Professionisti*/
	public static final String Reddito_unico_prof_in_Dichiarazione_MOD_PF
		= "RE21 col.2";
	/**
	 * SP and ENC name only the rigo "RE21", while PF adds "col.2".
	 */
	public static final String Reddito_unico_prof_in_Dichiarazione_MOD_SP
		= "RE21";
	public static final String Reddito_unico_prof_in_Dichiarazione_MOD_ENC
	= "RE21";


	/** label fissa relativa al rigo del volume affari iva*/
	public static final String VolumeAffari_iva_in_Dichiarazione
	= "VE40";
	/** label fissa relativa al campo dei Imponibili Iva*/
	public static final String Imponibili_iva_in_Dichiarazione
	= "VE25";


	/** label fissa relativa al campo degli esistenze iniziali (Dichiarazione)*/
	public static final String Esistenze_unico_in_Dichiarazione_MOD_PF
		= "RG11"; 
	/**
	 * For SP each rigo sits one row below PF: RG11/RG12, RG12/RG13, RG13/RG14. "RG12" is therefore
	 * esistenze for SP but esistenze UA for PF, so the string alone does not identify the field
	 * without the modello.
	 */
	public static final String Esistenze_unico_in_Dichiarazione_MOD_SP
	= "RG12"; 
	/** label fissa relativa al campo degli esistenze iniziali UA (Dichiarazione)*/
	public static final String EsistenzeUA_unico_in_Dichiarazione_MOD_PF
		= "RG12";
	public static final String EsistenzeUA_unico_in_Dichiarazione_MOD_SP
		= "RG13";
	/** label fissa relativa al campo delle rimanenze finali*/
	public static final String Rimanenze_unico_in_Dichiarazione
	= "RG7"; 
	/** label fissa relativa al campo delle esistenze finali UA*/
	public static final String RimanenzeUA_unico_in_Dichiarazione
	= "RG8"; 
	/** label fissa relativa al campo dei costi*/
	public static final String Costi_unico_in_Dichiarazione_MOD_PF
		= "RG13"; 
	public static final String Costi_unico_in_Dichiarazione_MOD_SP
		= "RG14";
	/** label fissa relativa al campo dell'adeguamento*/
	public static final String CompensiAdeg_unico_in_Dichiarazione
	= "RE5 col.1"; 
	/** label fissa relativa al campo dei compensi*/
	public static final String Compensi_unico_in_Dichiarazione_MOD_PF
	= "RE2 col.2"; 
	/**
	 * "RE2" has no column, whereas the PF label is "RE2 col.2".
	 */
	public static final String Compensi_unico_in_Dichiarazione_MOD_ELSE
	= "RE2"; 
	/** label fissa relativa al campo Compensi terzi (Dichiarazione)*/
	public static final String CompensiTerzi_unico_in_Dichiarazione
	= "RE12";  
	/** label fissa relativa al campo delle spese (Dichiarazione)*/
	public static final String Spese_unico_in_Dichiarazione
	= "RE11";  

	/** label fissa relativa al rigo dell'adeguamento studi di settore*/	
	public static final String Adeguamento_param_in_Dichiarazione_MOD_SC = "RF13 col.1";
	/**
	 * The _param labels repeat the _unico strings character for character. For example, "RF13
	 * col.1" appears in both sets, and a change to one set does not reach the other.
	 */
	public static final String Adeguamento_param_in_Dichiarazione_MOD_PF_SEMPL
		= "RG4 col.1";
	public static final String Adeguamento_param_in_Dichiarazione_MOD_PF_ORD = "RF9 col.1";
	public static final String Adeguamento_param_in_Dichiarazione_MOD_SP_SEMPL
		= "RG4 col.1";
	public static final String Adeguamento_param_in_Dichiarazione_MOD_SP_ORD = "RF12 col.1";

	/** label fissa relativa al campo del reddito (Parametri) */
	public static final String Reddito_param_MOD_PF_SEMPL = "RG26 col.2";
	/**
	 * Same values as the Reddito_unico_in_Dichiarazione labels of the matching model.
	 */
	public static final String Reddito_param_MOD_PF_ORD = "RF44 col.2";
	public static final String Reddito_param_MOD_SP_SEMPL = "RG27 col.2";
	public static final String Reddito_param_MOD_SP_ORD = "RF52 col.2";
	public static final String Reddito_param_MOD_SC = "RF59 col.2";

	/** label fissa relativa al rigo del volume affari iva*/
	public static final String VolumeAffari_iva_param_in_Dichiarazione = "VE40";
	/** label fissa relativa al campo dei Imponibili Iva*/
	public static final String Imponibili_iva_param_in_Dichiarazione = "VE25";

	/** label fissa relativa al campo degli esistenze iniziali (Dichiarazione)*/
	public static final String Esistenze_param_in_Dichiarazione_MOD_PF = "RG11"; 
	/**
	 * Same one-row offset between PF and SP as in the _unico labels.
	 */
	public static final String Esistenze_param_in_Dichiarazione_MOD_SP = "RG12"; 
	/** label fissa relativa al campo delgli esistenze iniziali UA (Dichiarazione)*/
	public static final String EsistenzeUA_param_in_Dichiarazione_MOD_PF = "RG12";
	public static final String EsistenzeUA_param_in_Dichiarazione_MOD_SP = "RG13";
	/** label fissa relativa al campo delle rimanenze finali*/
	public static final String Rimanenze_param_in_Dichiarazione = "RG7"; 
	/** label fissa relativa al campo delle esistenze finali UA*/
	public static final String RimanenzeUA_param_in_Dichiarazione = "RG8"; 
	/** label fissa relativa al campo dei costi*/
	public static final String Costi_param_in_Dichiarazione_MOD_PF = "RG13"; 
	public static final String Costi_param_in_Dichiarazione_MOD_SP = "RG14"; 

	// modello di dichiarazione
	public static final int MODELLO_PF = 1;
	/**
	 * The four models are numbered 1 to 4, with no value shared within this set.
	 */
	public static final int MODELLO_SP = 2;
	public static final int MODELLO_SC = 3;
	public static final int MODELLO_ENC = 4;

	// regime contabile
	public static final int REG_SEMPLIFICATA = 1;
	/**
	 * The three regimes are numbered 1 to 3. These numbers overlap MODELLO_PF, MODELLO_SP and
	 * MODELLO_SC.
	 */
	public static final int REG_ORDINARIA = 2;
	public static final int REG_AUTONOMO = 3;
}
