/*
 * Computes a weight between a chosen revenue field and total costs, capped at 1, for a study
 * calculation. Subclasses supply the cost total and the labour-force category, and that category
 * selects how the INCID coefficient resource is decoded. A discriminant analysis gives one
 * probability per cluster, and the two lists are combined position by position into INCID, which
 * then scales the costs in the final ratio. Each call builds its own resource service, codec and
 * Motore, so calls share no state.
 */
package zallavo.IDTE.studi2013.motore.calcolo.peso.pesossn.moduli;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.peso.pesossn.ICalcoloSSN;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2013.resources.codecs.ResourceCodecException;
import zallavo.IDTE.studi2013.resources.codecs.peso.incid.diretto.CoeffINCIDCodec;
import zallavo.IDTE.studi2013.v8e1moto.Motore;

import java.util.Hashtable;
import java.util.List;

public abstract class CalcoloPesoSSN2013 
implements ICalcoloSSN{
	
	abstract CoeffINCIDCodec.ForzaLavoro valutaTipologiaforzaLavoro(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception;
	
	abstract double valutaTotSpeseCosti(Hashtable posizione, boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception;

	public double getPesoSSN(Calcolo calcolo, Hashtable posizione, String codiceRicaviCompensiSSN, boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception{
		double TOT_SPESE_COSTI = 0;
		double PESO_SSN = 0.0;	
		double ricaviCompensiSSN = 0.0;
		double INCID = 0.0;
		double probabilita = 0.0;
		double coefficiente = 0.0;
		List<Double> listaCoeffIncid = null;
		List<Double> listaProbabilitaCluster = null;
		InputStreamResourcesService<List<Double>> coeffIncidSvc = null;
		CoeffINCIDCodec coeffINCIDCodec = null;
		CoeffINCIDCodec.ForzaLavoro forzaLavoro = null;
		String codiceStudio = null;
		int numeroCluster = 0;
		String nomeRisorsa = "";
		
		TOT_SPESE_COSTI = this.valutaTotSpeseCosti(posizione, presenzaApprendisti, abbattimentoApprendisti);


		codiceStudio = calcolo.getCodiceStudio();
		forzaLavoro = this.valutaTipologiaforzaLavoro(posizione, presenzaApprendisti, abbattimentoApprendisti);
		nomeRisorsa = this.getNomeRisorsa(calcolo, "INCID");
		coeffIncidSvc = new InputStreamResourcesService<List<Double>>();
		coeffINCIDCodec = new CoeffINCIDCodec(forzaLavoro);
		// The resource path comes from getNomeRisorsa with the INCID key, and the codec built from
		// forzaLavoro decodes that resource into one coefficient per cluster.
		listaCoeffIncid = coeffIncidSvc.getResource(nomeRisorsa, coeffINCIDCodec);
		

		listaProbabilitaCluster = this.calcolaProbabilitaAppartenenzaCluster(codiceStudio, posizione, calcolo);
		
		
		
		numeroCluster = listaProbabilitaCluster.size();
		// The lists are paired by index, so unequal lengths stop the calculation with
		// ResourceCodecException instead of dropping or misaligning clusters.
		if(numeroCluster != listaCoeffIncid.size()){
				throw new ResourceCodecException("Numero elementi non congruenti tra cluster e coefficienti INCID.");
		}
		
		// INCID: coefficienti dei cluster pesati per la probabilità di appartenenza
		for (int i = 0; i < numeroCluster; i++){
			probabilita = listaProbabilitaCluster.get(i);
			coefficiente = listaCoeffIncid.get(i);
			INCID += probabilita*coefficiente;
		}
		
		ricaviCompensiSSN = CalcoliUtili.getDoubleValue(codiceRicaviCompensiSSN, posizione);
		
		// Zero revenue gives 0, and positive revenue with zero costs gives 1. Otherwise the costs
		// are grossed up by INCID percent: for revenue 30000, costs 50000 and INCID 40, 50000 /
		// 0.4 = 125000 and 30000 / 125000 = 0.24. Any ratio above 1 is clamped to 1.
		if(ricaviCompensiSSN == 0.0)
			PESO_SSN = 0.0;
		else if(ricaviCompensiSSN > 0.0 && TOT_SPESE_COSTI == 0.0)
			PESO_SSN = 1.0;
		else
			PESO_SSN = Math.min(ricaviCompensiSSN/(TOT_SPESE_COSTI/(INCID/100.0)), 1.0);

		return PESO_SSN;
	}
	

	List<Double> calcolaProbabilitaAppartenenzaCluster(String codiceStudio, Hashtable posizione, Calcolo calcolo) throws Exception{
		String codiceRegione = calcolo.getCodiceRegione();		
		// The cluster count is set from the number of group descriptions before the matrices are
		// loaded, and the discriminant vector from getAD is set before the analysis runs.
		Motore m = new Motore(codiceStudio, codiceRegione, calcolo.getModuloCalcoloDiscriminante(), calcolo.getModuloCaricatoreMatriciRegressione());
		m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
		m.caricaMatrici();
		m.setVettoreDiscriminante(calcolo.getAD());
		return m.calcolaAnalisiDiscriminante();
	}
	
	
	// Percorso: GERICO_DATI + studio [+ separatore + regione_studio] + separatore + file risorsa
	String getNomeRisorsa(Calcolo calcolo, String corrispondenzaRisorsa) throws Exception{		
		String codiceStudio = calcolo.getCodiceStudio();
		String codiceStudioLowerCase = codiceStudio.toLowerCase();
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();				
		String risorseFilename = corrispondenzaRisorseStudio.getNomeRisorsa(corrispondenzaRisorsa);		
		StringBuffer sbRisorsaPath = new StringBuffer(SystemPath.GERICO_DATI);
		sbRisorsaPath.append(codiceStudioLowerCase);
		String codiceRegione = calcolo.getCodiceRegione();
		// An empty region code leaves out the region folder. For study UG41U with region code R
		// the path is GERICO_DATI + ug41u + separator + R_ug41u + separator + file name; with no
		// region it is GERICO_DATI + ug41u + separator + file name.
		if( ! codiceRegione.equals("") ){
			sbRisorsaPath.append(SystemPath.FILE_SEPARATOR_JAR);
			sbRisorsaPath.append(codiceRegione);
			sbRisorsaPath.append("_");
			sbRisorsaPath.append(codiceStudioLowerCase);
		}		
		sbRisorsaPath.append(SystemPath.FILE_SEPARATOR_JAR);
		sbRisorsaPath.append(risorseFilename);
		return sbRisorsaPath.toString();
	}	
	
}
