/*
 * Computes sector crisis correction 2 as minus KGRIST times a weighting coefficient read from a
 * coefficients file, floored at zero. getCorrettivoCrisi2 first checks applicability, which
 * excludes UM80U and requires declared revenue below KNRIST. Only then does it read the file
 * chosen by study and income type. The discriminant vector, cluster number and both calculation
 * modules must be set through their setters beforehand, since they are passed straight to the file
 * reader.
 */
package zallavo.IDTE.studi2013.motore.crisi;

import zallavo.IDTE.studi2013.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.crisi.io.LettoreCoeffCorrettivi;
import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementaione del correttivo crisi 2 generico per tutti gli studi: con discriminazione regionale
 * e per tipo di reddito nei casi richiesti.
 */
public class CorrettivoCrisi2 extends CorrettivoCrisi implements GericoConstants {

    /**
     * Stays null until setAnalisiDiscriminante is called, and is handed unchanged to the
     * coefficient reader.
     */
    private Vector analisiDiscriminante = null;
    
    private Vector<String> studiNoCorrettivo;
    
    private CalcoloDiscriminante mModuloCalcoloDiscriminante;
    private CaricatoreMatrici mModuloCaricatoreMatriciRegressione;
    
    public CorrettivoCrisi2(Hashtable hashCampi) throws Exception {
        super(hashCampi, "CORR2");
        caricaStudiNoCorrettivo();
    }
    
    /**
     * Studies for which the correction is never applied, matched by exact case-sensitive code in
     * isCrisiApplicabile.
     */
    private void caricaStudiNoCorrettivo(){
        studiNoCorrettivo = new Vector<String>();
        studiNoCorrettivo.add("UM80U");
    }
    
    /**
     * Carica il coefficiente di ponderazione per il calcolo del correttivo crisi 2
     */
    private double getCoeffPondCrisi() throws Exception {
        // VM05U selects the regional file, income type 2 the self-employment file, and anything
        // else the business file.
        String nomefile = discriminaFileCorr2PerTipologia();
        
        LettoreCoeffCorrettivi lettore = new LettoreCoeffCorrettivi(nomefile);
        return lettore.getCoeffPonderazioneCluster(hashCampi, numeroCluster, analisiDiscriminante
                                                    , mModuloCalcoloDiscriminante, mModuloCaricatoreMatriciRegressione);
    }
    
    /**
     * Calcola il correttivo dato il coefficiente di ponderazione recuperato da file
     * e il ricavo teorico (KGRIST)
     */
    public double getCorrettivoCrisi2() throws Exception{
        trace("----- inizio correttivo 2 -------- " );
        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashCampi);
        double coeff_pond = 0d, ABB_CORR2 = 0d;
        if(isCrisiApplicabile()){
            coeff_pond = getCoeffPondCrisi();
            // The sign is flipped, so only a negative coefficient yields a positive amount: KGRIST
            // 100000 with coefficient -0.03 gives 3000, while a positive coefficient gives a
            // negative value that the final max turns into 0.
            ABB_CORR2 = -(RIC_TEO * coeff_pond);
        } 
        trace("Coeff_pond: " + coeff_pond);
        trace("RIC_TEO: " + RIC_TEO);
        trace("ABB_CORR2: " + ABB_CORR2);
        return Math.max(ABB_CORR2, 0d);
    }
    
 
    /**
     * E' applicabile quando compenso dichiarato < ricavo stimato normalita (knrist)
     */
    @Override
    public boolean isCrisiApplicabile() throws Exception {
        String codStudio = hashCampi.get("CodiceStudio").toString();
        // The exclusion is checked before isCongruoNormalita, so excluded studies skip the revenue
        // comparison and its trace.
        if(studiNoCorrettivo.contains(codStudio)){
            trace("Correttivo non applicabile per il codice studio");
            return false;
        }
        boolean applicabile = !isCongruoNormalita();
        trace("Correttivo 2: " + (applicabile ? "applicabile (compensiDichiarati < knrist)" :
                              "non applicabile" + " compensiDichiarati > knrist") );
        return applicabile;
    }
    
    
    public void setAnalisiDiscriminante(Vector analisiDiscriminante){
        this.analisiDiscriminante = analisiDiscriminante;
    }
    
    
    /**
     * Returns the same text for every study, including unknown ones, and ignores the argument.
     */
    public static String getDescrizione(String studio){
        return "Correttivo congiunturale di settore";
    }
    
    public void setModuloCalcoloDiscriminante(CalcoloDiscriminante moduloCalcoloDiscriminante){
        mModuloCalcoloDiscriminante = moduloCalcoloDiscriminante;
    }
    
    public void setModuloCaricatoreMatriciRegressione(CaricatoreMatrici moduloCaricatoreMatriciRegressione){
        mModuloCaricatoreMatriciRegressione = moduloCaricatoreMatriciRegressione;
    }
    
}
