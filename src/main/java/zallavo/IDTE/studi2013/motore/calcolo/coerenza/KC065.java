/*
 * Computes seasonal margin per non-employee worker, in thousands. The month weighting from calcolo
 * and the weighting from PondService are combined by taking the smaller, and that value drives the
 * worker count. The reflective constructor runs the formula named by formulaCO.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2013.motore.common.calcolo.nice2013.PondService;
import zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;

public class KC065 extends Indice {
	
	public static final String CODICE_SOSE = "S_IND_MOL_LD_ND_ST_CVPN_EURO";
	
	public static final String CODICE_INDICE = "KC065";
	
	public static final String DESCRIZIONE_DEFAULT = "Margine per addetto non dipendente - stagionale (in migliaia di euro)";
	
	public KC065 (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
		super(calcolo, descrizione, ventilatore);
		Class c = Class.forName(this.getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}
	
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

	private void formulaStandard() throws Exception {
		
		double margine = 0;
		
		try{	
			double pond = calcolo.getPonderazioneMesi();
			double pond_stag = calcolaPondStag();
			// Example: a month weighting of 0.5 and a seasonal weighting of 0.75 give p = 0.5.
			double p = Math.min(pond, pond_stag);

			margine = new MargineService().calcolaMargine(calcolo);
			
			double numeroAddetti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, p);
			
			// Dividing by 1000 expresses the result in thousands: 60,000 of margin over 2 workers
			// gives 30.
			double marginePerAddetto = margine / (numeroAddetti * 1000);
			
			valoreCalcolato = marginePerAddetto;
			if (Double.isNaN(valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			if (Double.isInfinite(valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}	
			
			// The coherence check takes the month weighting, not p, so a zero month weighting
			// marks the index coherent even when the seasonal weighting is positive.
			stimaCoerenzaIndicatoreSegno(pond);
		}
		catch(IndicatoreNonCalcolabileException inf){
			// Infinity comes only from a zero worker count; the sign of the margin decides
			// coherence, and a zero margin goes to the NaN handler instead.
			if(margine > 0)
				impostaNonCalcolabileCoerente();
			else
				impostaNonCalcolabileNonCoerente();
		}
		catch(IndicatoreIndeterminatoException nan){
			impostaNonCalcolabileCoerente();
		}
	}

	private double calcolaPondStag() throws Exception {
	
		return new PondService().getPond(calcolo);
	}
	
	protected void stimaCoerenzaIndicatoreSegno(double pond) {
		if (pond == 0d) 
			coerente = 0;
		else 
			stimaCoerenzaIndicatoreSegno();	
	}		
}
