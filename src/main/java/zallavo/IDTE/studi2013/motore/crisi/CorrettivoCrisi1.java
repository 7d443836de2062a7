/*
 * Computes crisis correction 1 for the studies VG68U, VG72A and VG72B, and returns 0 for any other
 * study. getCorrettivoCrisi1 first asks isCrisiApplicabile, which for those studies holds only
 * when the declared revenue is below the normality estimate KNRIST. It then subtracts a recomputed
 * theoretical revenue from KGRIST, where the recomputation reruns the study's regression with
 * FLAG_MARCATORE_1 blanked through the inherited ricalcola. For VG68U with a positive
 * CORRETTIVO_CARBUR_SN, a fuel term is also added, weighted by cluster-membership probabilities
 * from a fresh discriminant analysis built from the Calcolo given to the constructor. Each step
 * appends to the shared trace.
 */
package zallavo.IDTE.studi2013.motore.crisi;

import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;
import zallavo.IDTE.studi2013.v8e1moto.Motore;
import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Implementazione del correttivo crisi 1 per tutti gli studi previsti 
 */
public class CorrettivoCrisi1 extends CorrettivoCrisi implements GericoConstants{
    
    /**
     * Study codes are compared case-insensitively against CodiceStudio, both in the applicability
     * test and in the calculation dispatch, so the two branches stay in step.
     */
    private final String VG68U = "VG68U";
    private final String VG72A = "VG72A";
    private final String VG72B = "VG72B";

    
    /**
     * Per-cluster weights for VG68U, filled once by the static block with 28 values; position i is
     * multiplied by the i-th cluster probability in calcolaCorrettivoVG68U, so the order of the
     * additions matters.
     */
    private static final List<Double> VG68U_COEFFTRA = new ArrayList<Double>();
    private double ricavi = 0d;
    /**
     * Source of the study code, region, discriminant module and matrices used to recompute cluster
     * probabilities; in this class only the VG68U path reads it.
     */
    private Calcolo mCalcolo;

    /** Descrizione del correttivo crisi 1 per vari studi. */
    private static Hashtable<String, String> correttivo1;
    static {
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.54);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.39);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.54);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.62);
    	VG68U_COEFFTRA.add(0.47);
    	VG68U_COEFFTRA.add(0.54);
    	VG68U_COEFFTRA.add(0.35);
    	VG68U_COEFFTRA.add(0.35);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.54);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.39);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.24);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.35);
    	VG68U_COEFFTRA.add(0.35);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.31);
    	VG68U_COEFFTRA.add(0.24);
    	
        // Descriptions are keyed by the exact uppercase code, and getDescrizione looks them up
        // case-sensitively, unlike the case-insensitive dispatch.
        correttivo1 = new Hashtable<String, String>();
        correttivo1.put("VG68U", "Correttivo incremento del costo del carburante e dei lubrificanti");
        correttivo1.put("VG72A", "Correttivo per l'incremento del costo del carburante");
        correttivo1.put("VG72B", "Correttivo per l'incremento del costo del carburante");
    }
    
    /**
     * The superclass constructor reads CodiceStudio and the revenue fields from hashCampi, so the
     * table must already hold them.
     */
    public CorrettivoCrisi1(Calcolo calcolo, Hashtable hashCampi) throws Exception {
        super(hashCampi, "CORR1");
        this.ricavi = new RICAVI(hashCampi).getRICAVI();
        this.mCalcolo = calcolo;
    }
    
    /**
     * Determina il valore del correttivo crisi 1, chiamando i vari metodi specifici
     * per gli studi.
     */
    public double getCorrettivoCrisi1() throws Exception {
        // Stays 0 when the correction is not applicable or when the study is not one of the three
        // handled.
        double corr = 0d;
        String studio = hashCampi.get("CodiceStudio").toString();
        
        if(isCrisiApplicabile()){
            if(studio.equalsIgnoreCase(VG68U))
                corr = calcolaCorrettivoVG68U();
            else if(studio.equalsIgnoreCase(VG72A))
                corr = calcolaCorrettivoVG72A();
            else if(studio.equalsIgnoreCase(VG72B))
                corr = calcolaCorrettivoVG72B();
        }
        
        return corr;
    }
    
    
    /**
     * Determina il correttivo dello studio tramite la differenza tra il ricavo teorico
     * e il ricavo teorico corretto.
     */
    private double calcolaCorrettivoInRegressione() throws Exception{
        // KGRIST is the theoretical revenue already in the table, and ricalcola recomputes it on a
        // copy with FLAG_MARCATORE_1 emptied; for example, KGRIST 100000 and a recomputed 94000
        // give a correction of 6000.
        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashCampi);
        double RIC_TEO_CORR = ricalcola("FLAG_MARCATORE_1");
        
        return RIC_TEO - RIC_TEO_CORR;
        
    }
    
    /** Calcola il correttivo crisi 1 nel caso dello studio VG68U. */
    private double calcolaCorrettivoVG68U() throws Exception{
        String corrVG68U = "CORRETTIVO_CARBUR_SN";
        String qx_credito_imposta_petr_euro = "QX_CREDITO_IMPOSTA_PETR_EURO";
        String d04601 = "D04601";
        double RIC_TEO = CalcoliUtili.getDoubleValue("KGRIST", hashCampi);
        // Recomputed theoretical revenue without the marker; it stays the corrected value unless
        // the fuel term below is added.
        double Ricavo_TEO2009 = ricalcola("FLAG_MARCATORE_1");
        double RIC_TEO_CORR = Ricavo_TEO2009;
        double x00501 = CalcoliUtili.getDoubleValue(corrVG68U, hashCampi);
        // The fuel term is added only when CORRETTIVO_CARBUR_SN is positive; otherwise the result
        // equals the plain regression correction.
        if (x00501 > 0){
            Vector<Double> probabilita = calcolaProbabilitaAppartenenzaCluster(mCalcolo);
            double COEFF_TRA = 0.0;
            // Weighted sum of the per-cluster weights; for example, probabilities 0.5 and 0.5 on
            // the first two clusters give COEFF_TRA = 0.5*0.31 + 0.5*0.54 = 0.425.
            for(int index = 0; index < probabilita.size(); index++){
                COEFF_TRA += probabilita.get(index) * VG68U_COEFFTRA.get(index);
            }
            
            double d46 = CalcoliUtili.getDoubleValue(d04601, hashCampi);
            double QX_CREDITO_IMPOSTA_PETR_EURO = CalcoliUtili.getDoubleValue(qx_credito_imposta_petr_euro, hashCampi);
            // The tax credit is taken off D04601 and the result floored at zero; for example,
            // D04601 15859 with no credit gives CARB_2009 10000 and DELTACARB2 5859.
            double CARB_IMPOSTA = Math.max(d46 - QX_CREDITO_IMPOSTA_PETR_EURO, 0d);
            double CARB_2009 = CARB_IMPOSTA / 1.5859;
            double DELTACARB2 = CARB_IMPOSTA - CARB_2009;
            if (DELTACARB2 < 0) DELTACARB2 = 0d;
            double Ric_DeltaCarb2 = COEFF_TRA * DELTACARB2;
            // Adding the fuel term raises the corrected revenue, so the returned KGRIST minus
            // RIC_TEO_CORR shrinks; for example, 0.425 * 5859 adds about 2490.
            RIC_TEO_CORR = Ricavo_TEO2009 + Ric_DeltaCarb2;
        }
        return RIC_TEO - RIC_TEO_CORR;
    }
    
    
   
    
    /**
     * VG72A and VG72B share the plain regression correction, with no fuel term.
     */
    private  double calcolaCorrettivoVG72A() throws Exception{
        return calcolaCorrettivoInRegressione();
    }
    
    
    private double calcolaCorrettivoVG72B() throws Exception{
        return calcolaCorrettivoInRegressione();
    }
    
    
    @Override
    public boolean isCrisiApplicabile() throws Exception {
        String studio = hashCampi.get("CodiceStudio").toString();
        
        if(studio.equalsIgnoreCase(VG68U) )
            return isCrisiApplicabileVG68U();
        else if(studio.equalsIgnoreCase(VG72A))
            return isCrisiApplicabileVG72A();
        else if(studio.equalsIgnoreCase(VG72B))
            return isCrisiApplicabileVG72B();
        // Any other study is traced as not applicable and yields false, so getCorrettivoCrisi1
        // returns 0 for it.
        trace("Correttivo non applicabile");
        return false;
    }
    
    
    /**
     * Il correttivo crisi 1 e' applicabile quando ricavi dichiarati < compenso teorico
     */
    private boolean isNonCongruo() throws Exception {
        // isCongruoNormalita is evaluated three times, re-reading hashCampi on each call; when
        // declared revenue is below KNRIST, the message reads "applicabile: posizione non
        // congrua".
        trace("Correttivo " + (isCongruoNormalita() ?"non ":"")  + "applicabile: posizione " +
                (!isCongruoNormalita() ? "non " : "") + "congrua");
        return !isCongruoNormalita();
    }
    
    
    private boolean isCrisiApplicabileVG68U() throws Exception{
        return isNonCongruo();
    }
    
    
    private boolean isCrisiApplicabileVG72A() throws Exception{
        return isNonCongruo();
    }
    
    private boolean isCrisiApplicabileVG72B() throws Exception {
        return isNonCongruo();
    }
    
    
    /**
     * A study without an entry raises IllegalArgumentException instead of returning null.
     */
    public static String getDescrizione(String studio){
        if(correttivo1.containsKey(studio)){
            return correttivo1.get(studio);
        } else {
            throw new IllegalArgumentException("Errore: il correttivo crisi 1 non e' previsto per lo studio " + studio);
        }
    } 
    
    /**
     * Calcola le probabilita' di un'impresa di appartenere a un cluster. Le verifiche
     * per discriminare i cluster vengono ricalcolate a questo livello.
     */
    protected Vector<Double> calcolaProbabilitaAppartenenzaCluster(Calcolo calcolo)throws Exception{
		String codiceStudio = calcolo.getCodiceStudio();
		CalcoloDiscriminante moduloCalcoloDiscriminante = calcolo.getModuloCalcoloDiscriminante();
		CaricatoreMatrici moduloCaricatoreMatriciRegressione = calcolo.getModuloCaricatoreMatriciRegressione();
        // Builds a new Motore from the Calcolo's modules and sets the cluster count to the number
        // of homogeneous-group descriptions before any matrices are loaded.
        Motore m = new Motore(codiceStudio, calcolo.getCodiceRegione(), moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
        m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
        
        // Studies with a double accounting table whose Calcolo has tipoReddito 2 load the
        // professional matrices; all others load the standard ones.
        if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio) && calcolo.tipoReddito == 2)
            m.caricaMatriciProf();
        else
            m.caricaMatrici();
        // The discriminant values already computed by Calcolo are fed in, and the returned vector
        // is what calcolaCorrettivoVG68U pairs, index by index, with VG68U_COEFFTRA.
        m.setVettoreDiscriminante(calcolo.getValoriCalcolatiAnalisiDiscriminante());
        return m.calcolaAnalisiDiscriminante();
	}

}
