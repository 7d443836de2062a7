/*
 * Computes the normality indicators of a study and returns the total of their greater revenue. The
 * indicator names for the study and income type are read and filtered. Each name is then loaded by
 * reflection from the normalita package and built with its formulas, ventile thresholds and
 * coefficient, and its results are written into the position table of the shared Calcolo. One
 * MaggiorRicavo bean collects each indicator's value, so each new indicator gets the partial sum
 * of the earlier ones. calcolaNormalita must run before either getter, because the indicator array
 * stays null until then.
 */
package zallavo.IDTE.studi2013.motore.controller;

import zallavo.IDTE.studi2013.filtri.ManagerFiltri;
import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2013.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.DuScorteNE;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.LettoreCoeffNE;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.MaggiorRicavo;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.MappaturaNormalita;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.VentilatoreNormalita;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe di controllo di calcolo dei parametri normalita.
 */
public class NormalitaCtrl implements GericoConstants {

    /**
     * Supplies the inputs (tax code, position table, month weighting) and receives every computed
     * indicator and its output fields.
     */
    private Calcolo calcolo;
    
	/**
	 * Holds one indicator per filtered name, in list order; each call to calcolaNormalita replaces
	 * it.
	 */
	private IndiceNE[] indiciNormalita;
	
	public NormalitaCtrl(Calcolo calcolo) {
		this.calcolo=calcolo;
	}
	/**
	 * 
	 * @param codiceStudio
	 * @return TotaleMR
	 * @throws Exception
	 */
	protected double calcolaNormalita(String codiceStudio,	int tipoReddito, boolean isRicalcolo) throws Exception
	{
		boolean isPersonaFisica = false;// Indica se il soggetto in verifica e' una persona fisica (true) o un'impresa (false)
		String nomeIndicatore = null;
		String descrizioneIndicatore = null;
		Class classeIndicatore = null;
		Constructor costruttore = null;
		IndiceNE indiceNE = null;

		// True when the tax code does not parse as a long, which covers alphanumeric codes and
		// null.
		isPersonaFisica = isCodFisc(calcolo.getStringValue("CodiceFiscale"));
		
		boolean isImpresa = false;
		// isImpresa ends up true only for a study that is not lavoro autonomo and has tipoReddito
		// 1; any other income type gives false.
		if(!CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))	
		{
			// Il calcolo per l'indicatore normalita su reddito (reddito di impresa, volumi di affari) va
			// eseguito se e solo se il reddito in verifica e' di impresa
			if (tipoReddito == 1) {
				isImpresa = true;
			} else {
				isImpresa = false;
			} 
		}
		else
		{
		    isImpresa = false;
		} 
		
		// Creo il ventilatore
		Ventilatore ventilatore = new VentilatoreNormalita(calcolo, codiceStudio, isImpresa);
		// Calcolo gli indicatori di normalita' per il Ricavo
		MappaturaNormalita mappatura = new MappaturaNormalita(codiceStudio);
		Vector<String> listaIndicatoriNorm = mappatura.getTabellaIndicatoriPerStudio(isImpresa);
		
		ManagerFiltri managerFiltri = new ManagerFiltri();
		// The array and the bean below are sized after this filter, so they match whatever names
		// the list holds once it returns.
		managerFiltri.filtra(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE, listaIndicatoriNorm);

		indiciNormalita = new IndiceNE[listaIndicatoriNorm.size()];
		MaggiorRicavo beanMaggiorRicavo = new MaggiorRicavo(listaIndicatoriNorm.size());
		double sommaParzialeMaggiorRicavi = 0;
		for (int i = 0; i < listaIndicatoriNorm.size(); i++) 
		{
			// Read before setMaggiorRicavo runs for index i, so it reflects only values stored for
			// earlier indicators. The first indicator therefore sees nothing from the others.
			sommaParzialeMaggiorRicavi = beanMaggiorRicavo.calcolaSommaMaggiorRicavi(i);
			nomeIndicatore = listaIndicatoriNorm.elementAt(i);
			descrizioneIndicatore = mappatura.getDescrizione(nomeIndicatore, isImpresa);		
			
		    //metadati, 	formule
		    HashMap<String, String> mappaMetaData = mappatura.getMetaData(nomeIndicatore, isImpresa);        
		    // Selectors 1, 2 and 3 pick the calculation, coherence and greater-revenue formulas,
		    // and each also depends on person type and income type.
		    String formulaCalcolo = mappatura.getFormula(nomeIndicatore, 1, isPersonaFisica, isImpresa);
		    String formulaCoerenza = mappatura.getFormula(nomeIndicatore, 2, isPersonaFisica, isImpresa);	    
		    String formulaMR = mappatura.getFormula(nomeIndicatore, 3, isPersonaFisica, isImpresa);
	
		    //coefficiente
		    double coeffMR = 1.0D;
		    // With no coefficient file named for this indicator, coeffMR stays at 1.0.
		    String coeffMRFile = mappatura.getCoefficienteMR(nomeIndicatore, isPersonaFisica, isImpresa);
		    if(coeffMRFile != null)
		    {			
		    	LettoreCoeffNE lettoreCoeff = new LettoreCoeffNE();
		    	coeffMR = lettoreCoeff.calcolaCoeffMR(calcolo, codiceStudio, coeffMRFile, isImpresa);
		    }
		    
		    double pondMesi = calcolo.getPonderazioneMesi();
		
		    // The list position is passed on, so it matches the slot this indicator fills in the
		    // bean and in indiciNormalita.
		    int progressivoIndicatore =  i;
		    
		    boolean mrSeCalcolabile = mappatura.getMRSeCalcolabile(nomeIndicatore, isImpresa);
		    boolean normaleSeIndeterminato = mappatura.getNormaleSeIndeterminato(nomeIndicatore, isImpresa);
		    boolean normaleSeNonCalcolabile = mappatura.getNormaleSeNonCalcolabile(nomeIndicatore, isImpresa);
	
		    SogliaMinimaMassima smm;
		    double indRiferimento;
		    //creazione della smm
		    //se per quell'indicatore non sono previsti i ventili costruisco una soglia
		    //fittizia per non far fallire la creazione dell'oggetto.
		    String ventiliPrevisti = mappaMetaData.get("metadata.ine.ventili.previsti");
		    // Only an explicit "false" skips the ventiles; a missing metadata key takes the
		    // ventile path. The placeholder range starts at Double.MIN_VALUE, the smallest
		    // positive double, not the most negative one.
		    if((ventiliPrevisti != null) && ventiliPrevisti.equals("false"))
		    {
		    	smm = new SogliaMinimaMassima(Double.MIN_VALUE, Double.MAX_VALUE);
		    	indRiferimento = 0D;
		    }
		    else
		    {
				smm = ventilatore.individuaSoglie( nomeIndicatore );
				
				// The reference index is the minimum of a fixed 1.0 to 99999.0 threshold, so it is
				// the same for every indicator that uses ventiles.
				SogliaMinimaMassima sogliaIndRif = new SogliaMinimaMassima(1.0, 99999.0, 2);				
				indRiferimento = sogliaIndRif.getMinimo();
		
				// A missing partition aborts the whole computation, with the indicator name in the
				// message.
				if (smm == null) {
					throw new NullPointerException("IN individuaSoglie() PER LA NORMALITA' NON E' STATO POSSIBILE INDIVIDUARE LA PARTIZIONE VENTILICA PER L'INDICATORE "
							+ nomeIndicatore);
				}
			}

			// Each indicator name must equal a class name in this package, and that class needs
			// the exact 19-parameter constructor below. Otherwise ClassNotFoundException or
			// NoSuchMethodException ends the method.
			StringBuffer sbClassName = new StringBuffer("zallavo.IDTE.studi2013.motore.calcolo.normalita");
			sbClassName.append(".");
			sbClassName.append(nomeIndicatore);
		    classeIndicatore = Class.forName( sbClassName.toString() );
	
	//	    costruttore
		    //NOME_CODICE, INFO, CALCOLO, Hashtable, double, MaggiorRicavo, formula, formula, formula, double, double, double, double,
		    //double, int, boolean, boolean, boolean, HashMap
		    costruttore = classeIndicatore.getConstructor(new Class[]{	String.class, String.class, Calcolo.class, Hashtable.class, double.class,
					MaggiorRicavo.class, String.class, String.class, String.class, double.class,	
					double.class, double.class, double.class, double.class, int.class,
					boolean.class, boolean.class, boolean.class, HashMap.class });
	
		    // The arguments must follow the order of the parameter types exactly; the doubles, the
		    // int and the booleans are boxed and unboxed by reflection.
		    indiceNE = (IndiceNE) costruttore.newInstance(new Object[]{
					nomeIndicatore, descrizioneIndicatore, calcolo, calcolo.getPosizione(), 
					sommaParzialeMaggiorRicavi, beanMaggiorRicavo,					
					formulaCalcolo, formulaCoerenza, formulaMR,
					smm.getMinimo(), smm.getMassimo(), indRiferimento, coeffMR, pondMesi,
					progressivoIndicatore, mrSeCalcolabile, normaleSeIndeterminato, normaleSeNonCalcolabile,
					mappaMetaData
		    });

		    //Caso Accertamento: se l'indicatore e' marcato come modificato ("M" = "1") lo azzero
		    if( isRicalcolo && calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")) != null && 
		    					calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")).equals("1") )
		    {
		    	((IndiceNormalitaNE)indiceNE).azzeraIndice();
		    }
		    //Caso Accertamento
		    if( isRicalcolo && nomeIndicatore.equalsIgnoreCase("DuScorteNE") && calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")) != null && 
			calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")).equals("1") )
			{
			// In a recomputation, an indicator whose "M" field in the position equals "1" is
			// zeroed. The cast means that indicator must be an IndiceNormalitaNE. For DuScorteNE
			// the greater cost-of-goods field is also reset to 0.0.
			calcolo.getPosizione().put(DuScorteNE.CAMPO_MAGGIOR_COSTO_VENDUTO, "0.0");
			}
			// The same modified-flag check for IncCvProdNE clears KRNUCV.
			if( isRicalcolo && nomeIndicatore.equalsIgnoreCase("IncCvProdNE") && calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")) != null && 
			calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")).equals("1") )
			{
			calcolo.getPosizione().put("KRNUCV", "0.0");
			}
			// IncCosCarNE and ConsumiGiorNE share the KRCARB field, so either one flagged as
			// modified clears it.
			if( isRicalcolo && (nomeIndicatore.equalsIgnoreCase("IncCosCarNE") || nomeIndicatore.equalsIgnoreCase("ConsumiGiorNE")) && calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")) != null && 
			calcolo.getPosizione().get(UtilityGerico.getCodiceIndicatoreNormalita(nomeIndicatore, isRicalcolo).concat("M")).equals("1") )
			{
			calcolo.getPosizione().put("KRCARB", "0.0");
			}
			
		    //scrive nel bean del maggior ricavo e nel bean calcolo
	
			beanMaggiorRicavo.setMaggiorRicavo(indiceNE.getMaggiorRicavo(), i);
			// Runs after any zeroing, so the position fields and the bean receive the zeroed
			// results.
			caricaHashcampi(indiceNE);
			indiciNormalita[i] = indiceNE;
			calcolo.addIndiceNormalitaNE(indiciNormalita[i]);
		}
	
		// Passing the list size sums every slot set in the loop, giving the value the caller gets
		// back.
		return beanMaggiorRicavo.calcolaSommaMaggiorRicavi(listaIndicatoriNorm.size());
	}

	/**
	 * Restituisce true se il codice fiscale non e' numerico (persona fisica).
	 */
	private boolean isCodFisc(String cf) {
		// For example "01234567890" parses and gives false. A code with letters throws
		// NumberFormatException and gives true, and so does null or a number past the long range.
		try
		{
			Long.parseLong(cf);
			return false;
		}
		catch (Exception e) {
			return true;
		}
	}

	/**
	 * Restituisce i valori normalita' 
	 * @return normalità object
	 */
	public IndiceNE[] getIndiciNormalita() {
		// Returns the array itself, not a copy, and it is null until calcolaNormalita has run.
		return indiciNormalita;
	}
	
	public String[] getNomiIndiciNormalita() {
		// Throws NullPointerException if called before calcolaNormalita, because the array is
		// still null.
		String[] nomiIndiciNormalita = new String[indiciNormalita.length];
		for (int i = 0; i < indiciNormalita.length; i++) {
			nomiIndiciNormalita[i] = indiciNormalita[i].getCodiceIndice();
		}
		return nomiIndiciNormalita;
	}	
	
	//scrive i valori dell'indice appena calcolato nella posizione del calcolo
	public void caricaHashcampi(IndiceNE indiceNE)
	{
		// Each output key is the indicator's normality code plus one letter, built with the
		// non-recomputation form of the code.
		Hashtable<String, String> hashCampi = calcolo.getPosizione();

		String codiceIndice = indiceNE.getCodiceIndice();

		// A and B use "0" for calculable and coherent, while C uses "1" for negative, so the three
		// flags do not share one polarity.
		hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "A", indiceNE.isCalcolabile() ? "0" : "1");
		hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "B", indiceNE.isCoerente() ?  "0" : "1");
		hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "C", indiceNE.isNegativo() ? "1" : "0");
		// The numeric fields go through trasformaComeDaSpecifica with the same arguments 11 and 2.
		hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "D", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getValoreCalcolato(), 2));
		
		// Optional fields are written only when the key is already in the position, so the
		// position must be seeded with the fields this study expects.
		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "G"))
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "G", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getSogliaRiferimento(), 2));

		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "H"))
		{
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "H", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getValoreNormale(), 2));
			// S is "0" when the normal value is zero or positive and "1" when it is negative.
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "S", indiceNE.getValoreNormale() >= 0 ? "0" : "1");	
		}
		
		// The coefficient is scaled by 10000 and written raw, without the formatting used
		// elsewhere; for example 0.25 becomes "2500.0".
		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "I"))
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "I", String.valueOf(indiceNE.getCoeff()*10000));

		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "N"))
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "N", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getNumOre(), 2));

		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "Q"))
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "Q", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getNumGiorni(), 2));
		
		// Consumption is also written raw with String.valueOf, unlike the formatted hours and days
		// fields.
		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "R"))
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "R", String.valueOf(indiceNE.getConsumi()));

		//valori riferimento
		if(hashCampi.containsKey(UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "U"))
		 {
			// Whether key U is present decides the writing of T and V as well, even when those
			// keys are absent.
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "U", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getSogliaRF(), 2));
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "T", MetodiUtili.trasformaComeDaSpecifica(11, indiceNE.getValoreRF(), 2));
			hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "V", indiceNE.isRFCalcolabile() ? "0" : "1");
		 }
		// The greater revenue is written for every indicator, unformatted, whatever optional keys
		// exist.
		hashCampi.put( UtilityGerico.getCodiceIndicatoreNormalita(codiceIndice, false) + "L", String.valueOf(indiceNE.getMaggiorRicavo()));
	}
}
