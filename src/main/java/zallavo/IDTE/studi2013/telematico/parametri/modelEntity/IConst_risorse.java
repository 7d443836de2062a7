/*
 * Holds the shared names of the text resources read by the parameter code, plus the system
 * separators and the starting working directory. Most names are built by appending to a dotted
 * prefix, so one change to PATH moves every resource under it. The names are given in dotted form
 * and are passed through MetodiUtili.getInputStreamDati before getResourceAsStream is called.
 */
package zallavo.IDTE.studi2013.telematico.parametri.modelEntity;

import java.io.File;

public interface IConst_risorse {
	final static String LINE_SEPARATOR = System.getProperty("line.separator");
	final static String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * Resolving a one-space name against the working directory and trimming leaves that directory
	 * with a trailing separator: with working directory /app, the path "/app/ " becomes "/app/".
	 */
	final static String PATH_INIZIALE = new File(" ").getAbsolutePath().trim();
		
	/**
	 * Shared root of the data names: PATH_DECOD, for example, becomes
	 * "zallavo.IDTE.studi2013.risorse.telem.decod".
	 */
	final static String PATH = "zallavo.IDTE.studi2013.risorse.telem";
	final static String PATH_DATI_VISUALIZZATORE = "zallavo.IDTE.studi2013.telematico.parametri.studi.EstraiValori";
	/**
	 * Ends with a dot so that a simple class name can be appended directly.
	 */
	final static String PATH_DATI_CALCOLO = "zallavo.IDTE.studi2013.telematico.parametri.gericomotore.calcolo.";
	final static String PATH_DECOD = PATH + ".decod";
	final static String PATH_ANOMALIE = PATH + ".anomalie";
	final static String PATH_GERICO = PATH + ".dati_gerico";
	final static String PATH_GERICOAS = PATH + ".dati_as";
	final static String PATH_PARAMETRI = PATH + ".parametri";
	/**
	 * Suffixes are kept apart from the directory constants so that callers such as
	 * InterpreteTabellaSet can join a name computed at runtime with ".txt".
	 */
	final static String SUFFISSO_DATI = ".txt";
	final static String SUFFISSO_MATRICI = ".ser";
	final static String SUFFISSO_PARAMETRI = ".prm";

	/**
	 * Each gerico data name is PATH_GERICO plus a file name: this one is
	 * "zallavo.IDTE.studi2013.risorse.telem.dati_gerico.testa.txt".
	 */
	final static String FILE_GERICO_TESTA = PATH_GERICO + ".testa.txt";	
	final static String FILE_GERICO_NATGIUR = PATH_GERICO + ".nat_giur.txt";
	final static String FILE_GERICO_GRCFILE = PATH_GERICO + ".grcfile.txt";
	final static String FILE_GERICO_SETTMERC_TG61 = PATH_GERICO + ".settmerctg61.txt";
	final static String FILE_GERICO_SETTMERC_TM03 = PATH_GERICO + ".settmerctm03.txt";
	final static String FILE_GERICO_CC = PATH_GERICO + ".cc.txt";
	final static String FILE_GERICO_BEANS = PATH_GERICO + ".beans.txt";
	final static String FILE_GERICO_PROVINCIE = PATH_GERICO + ".provincie.txt";
	/**
	 * Resolves to the same resource as FILE_GERICO_GRCFILE, so a change to either name must be
	 * made to both.
	 */
	final static String FILE_GERICO_INSTALLATI = PATH_GERICO + ".grcfile.txt"; 
	final static String FILE_GERICO_MATTONE_F = PATH_GERICO + ".mattonef.txt";
	final static String FILE_GERICO_MATTONE_G = PATH_GERICO + ".mattoneg.txt";
	final static String FILE_GERICO_TRASPRO = PATH_GERICO + ".traspro.txt";
	final static String FILE_GERICO_STUDIEURO = PATH_GERICO + ".studi_euro.txt";
	final static String FILE_GERICO_MARGINALI = PATH_GERICO + ".marginali.txt";
	final static String FILE_GERICO_DESCTER = PATH_GERICO + ".descter.txt";
	final static String FILE_GERICO_SG50UPROV = PATH_GERICO + ".sg50tpro.txt";
	final static String FILE_GERICO_SG50UREG = PATH_GERICO + ".sg50treg.txt";	
	final static String FILE_GERICO_SETTMERC_BEVANDE = PATH_GERICO + ".settmercbevande.txt";

	/**
	 * The names in this block sit under the dati_as branch rather than dati_gerico.
	 */
	final static String FILE_AS_TESTA = PATH_GERICOAS + ".testaas.txt";
	final static String FILE_AS_TESTAM = PATH_GERICOAS + ".testam.txt";
	final static String FILE_AS_TESTAN = PATH_GERICOAS + ".testan.txt";
	final static String FILE_AS_ANNOSEPAM = PATH_GERICOAS + ".annosepam.txt";
	final static String FILE_AS_ANNOSEPAN = PATH_GERICOAS + ".annosepan.txt";
	final static String FILE_AS_CODATTIV = PATH_GERICOAS + ".codattiv.txt";
	final static String FILE_AS_CODSTUDI = PATH_GERICOAS + ".codstudi.txt";
	final static String FILE_AS_CODINDEX = PATH_GERICOAS + ".codIndex.txt";
	final static String FILE_AS_CODICI = PATH_GERICOAS + ".codici.txt";
	final static String FILE_AS_IMPRESA = PATH_GERICOAS + ".impresa.txt";
	final static String FILE_AS_MULTIPLI = PATH_GERICOAS + ".multipli.txt";
	final static String FILE_AS_COEFFICIENTI = PATH_GERICOAS + ".coefficientias.txt";	

	/**
	 * The names in this block sit under the parametri branch of PATH.
	 */
	final static String FILE_PARAMETRI_TESTA = PATH_PARAMETRI + ".testa_parametri.txt";
	final static String FILE_PARAMETRI = PATH_PARAMETRI + ".parametri.txt";
	final static String FILE_PARAMETRI_ATTIVITA = PATH_PARAMETRI + ".atti2007.txt";
	final static String FILE_PARAMETRI_ATTIVITA_93 = PATH_PARAMETRI + ".attivita.txt";
	final static String FILE_PARAMETRI_ATTIVITA_RACCORDO = PATH_PARAMETRI + ".raccordo19932007.txt";
		
	/**
	 * The help name and the error-decoding name each hang off their own branch, anomalie and
	 * decod.
	 */
	final static String FILE_ANOMALIE_HELP = PATH_ANOMALIE + ".help.txt";
	final static String FILE_DECOD_ERRORI = PATH_DECOD + ".erroristudi.txt";	
}
