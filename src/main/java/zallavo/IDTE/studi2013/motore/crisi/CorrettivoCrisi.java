package zallavo.IDTE.studi2013.motore.crisi;

import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Superclasse astratta per il calcolo dei correttivi crisi. La classe e' configurata per
 * salvare le operazioni per una futura stampa dei calcoli
 */
public abstract  class CorrettivoCrisi implements GericoConstants {
    
    protected String ID;
    protected Hashtable hashCampi = null;
    protected double RIC_CONG_ANNO_CORRENTE = 0d;
    protected boolean logCorrettivoAnticrisi = false;
    protected Vector<String> traceCorrettivo = null;
    
    protected int tipoReddito;
    protected int numeroCluster;

    public int getNumeroCluster() {
        return numeroCluster;
    }

    public void setNumeroCluster(int numeroCluster) {
        this.numeroCluster = numeroCluster;
    }
    
    
    /**
     * Every caller must supply "CodiceStudio", or toString() fails before any work is done. For
     * studies with two accounting schedules, "TipRedd" must parse as an integer. For lavoro
     * autonomo studies, tipoReddito is always 2, and for all others it is 1. The trace vector is
     * created last, so trace() can only be used once the constructor has finished.
     */
    protected CorrettivoCrisi(Hashtable hashCampi, String idCorr) throws Exception {

        this.hashCampi = hashCampi;
        this.RIC_CONG_ANNO_CORRENTE = CalcoliUtili.getRicavi(hashCampi);
        this.ID = idCorr;
        
        String codiceStudio = hashCampi.get("CodiceStudio").toString();
        if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))
            tipoReddito = Integer.parseInt(hashCampi.get("TipRedd").toString());
        else if(CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
            tipoReddito = 2;
        else tipoReddito = 1;
        
        initTrace();
    }
    
    private void initTrace(){
        traceCorrettivo = new Vector<String>();
    }
    
    protected void trace(String tr){
        traceCorrettivo.addElement("@"+ ID +", " + tr);
    }
    
    protected void trace(Vector<String> tr){
        traceCorrettivo.addAll(tr);
    }
    
    
    /**
     * True when the declared revenue reaches KNRIST. Equality counts as congruent, e.g. KNRIST
     * 100000 with declared 100000 gives true. If the difference is NaN, the test also yields true.
     */
    protected boolean isCongruoNormalita() throws Exception {
        boolean esitoTest = false;
        double ricavoStimatoNorm = 0d;
        double ricavoDichiarato = 0d;


        String codiceStudio = hashCampi.get("CodiceStudio").toString();

        // With tipoReddito 2, the G-schedule fees are used as they are. Otherwise stock is
        // adjusted, e.g. 80000 - 5000 + 7000 = 82000.
        if ( tipoReddito == 2 ) {
            ricavoDichiarato = CalcoliUtili.getCompensiDichiaratiG(hashCampi);
        } 
        else {
            //si sommano le rimanenze e si sottraggono le esistenze
            ricavoDichiarato = CalcoliUtili.getRicavoDichiarato(hashCampi) - CalcoliUtili.getEsistenze(hashCampi)+ CalcoliUtili.getRimanenze(hashCampi);
        }

        /*
         * In alcuni casi si deve considerare anche il valore di un campo aggiuntivo per determinare il ricavo dichiarato
         * UM81U:
         *      somma del campo D038 al ricavoDichiarato
         * VG72B:
         *      somma del campo D014 al ricavo dichiarato
         */
        if(codiceStudio.equalsIgnoreCase("UM81U")) ricavoDichiarato += CalcoliUtili.getDoubleValue("D03801", hashCampi);
        else if(codiceStudio.equalsIgnoreCase("VG72B")) ricavoDichiarato += CalcoliUtili.getDoubleValue("D01401", hashCampi);

         /*
          * se il ricavoDichiarato e' minore del ricavoStimatoNorm allora la posizione e' NON CONGRUA/COERENTE/CREDIBILE
          */
        ricavoStimatoNorm = CalcoliUtili.getDoubleValue("KNRIST", hashCampi);

        esitoTest = !((ricavoStimatoNorm - ricavoDichiarato) > 0);

        return esitoTest;
    }
        
    
    public abstract boolean isCrisiApplicabile() throws Exception;
    
    
    public Vector<String> getTraceCorrettivo() {
        return traceCorrettivo;
    }
    
    
    /**
     * Runs the regression again on a copy with codeCampo set to "". The class name is built as
     * Calcolo plus CodiceStudio in the adreg package. That class must have a public constructor
     * taking a Hashtable, and reflection failures are passed up to the caller.
     */
    protected double ricalcola(String codeCampo) throws Exception{
        trace("Ricalcolo della congruita' con introduzione del correttivo in regressione");
        Hashtable<String, String> hashCampiDuplicata = ripristinaValoriDichiarati(hashCampi);
        hashCampiDuplicata.put(codeCampo, "");
        StringBuffer sbClasseCalcolo = new StringBuffer("zallavo.IDTE.studi2013.motore.calcolo.adreg");
        sbClasseCalcolo.append(".Calcolo");
        sbClasseCalcolo.append(hashCampiDuplicata.get("CodiceStudio"));
        Class classeCalcolo = Class.forName(sbClasseCalcolo.toString());
        Constructor costruttore = classeCalcolo.getConstructor(new Class[]{ Hashtable.class } );
        Calcolo calcolo = (Calcolo) costruttore.newInstance(new Object[]{hashCampiDuplicata});
        trace("Valori regressione ricalcolata");
        trace(calcolo.getValoriCalcolatiRegressione());
        // KGRIST is read from the copy after the calculator has been built on it, not from
        // hashCampi. A missing key makes parseDouble fail.
        return Double.parseDouble(hashCampiDuplicata.get("KGRIST"));
    }
    
    
    /**
     * Every key beginning with "J" gives its value to the same key without the "J" in the copy,
     * e.g. "JD01401" overwrites "D01401". The "J" key is removed from the copy, while the table
     * passed in keeps it for a later recalculation.
     */
    protected Hashtable<String, String> ripristinaValoriDichiarati(Hashtable<String, String> hashCampiDichiarati){
        Hashtable<String, String> hashCampiRipristinata = MetodiUtili.duplicaHashtable(hashCampiDichiarati);
        Enumeration chiavi = hashCampiRipristinata.keys();
        String chiave;
        while(chiavi.hasMoreElements()){
            chiave = (String)chiavi.nextElement();
            if(chiave.startsWith("J")){
                hashCampiRipristinata.put(chiave.substring(1), hashCampiDichiarati.get(chiave));
                hashCampiRipristinata.remove(chiave);
            }
        }
        return hashCampiRipristinata;
    }
    
    
    /**
     * Discrimina il file correttivo crisi due da usare in base al tipo di reddito e studio
     */
    protected String discriminaFileCorr2PerTipologia(){
        String codiceStudio = hashCampi.get("CodiceStudio").toString();
        
        // VM05U takes the regional file whatever the income type.
        if(codiceStudio.equalsIgnoreCase("VM05U")) return SystemPath.FILE_CORRETTIVO_CRISI2_REGIONALI;
        else if(tipoReddito == 2) return SystemPath.FILE_CORRETTIVO_CRISI2_AUT;
        else return SystemPath.FILE_CORRETTIVO_CRISI2_IMP;
    }
    
    /**
     * Discrimina il file correttivo crisi tre da usare in base al tipo di reddito e al flag strutturale
     */
    protected String discriminaFileCorr3PerTipologia(boolean strutturale){
        // tipoReddito 2 selects the AUT files and any other value selects the IMP files. The flag
        // chooses STR over TER.
        if(tipoReddito == 2) 
            if(strutturale)
                 return SystemPath.FILE_CORRETTIVO_CRISI3_STR_AUT;
            else return SystemPath.FILE_CORRETTIVO_CRISI3_TER_AUT;
        else 
            if(strutturale) 
                return SystemPath.FILE_CORRETTIVO_CRISI3_STR_IMP;
            else return SystemPath.FILE_CORRETTIVO_CRISI3_TER_IMP;
    }
}
