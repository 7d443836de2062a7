/*
 * Computes margin per non-employee worker. The weighting from PondService feeds both the worker
 * count from NumeroAddettiService and the final coherence check, and a factor looked up by study
 * code scales the divisor. The constructor runs the private formula named by formulaCO through
 * reflection. Only the two indicator exceptions are caught, so any other failure propagates.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2013.motore.common.calcolo.nice2013.FattoreMoltiplicativoKC064Service;
import zallavo.IDTE.studi2013.motore.common.calcolo.nice2013.PondService;
import zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;

public class KC064 extends Indice {
	public static final String CODICE_SOSE = "S_IND_MOL_LD_ND_GG_CVPN_EURO";
	
	public static final String CODICE_INDICE = "KC064";
	
	public static final String DESCRIZIONE_DEFAULT = "Margine per addetto non dipendente (in migliaia di euro)";
	
	public KC064 (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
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
		double numeroAddettiNonDipendenti = 1;
		
		try{	
			// The weighting is read before the worker count because
			// calcolaNumeroAddettiNonDipendenti takes it as an argument.
			double pond = calcolaPonderazione(calcolo);
			double coeff = calcolaCoeff(calcolo);
			
			margine = new MargineService().calcolaMargine(calcolo);
			numeroAddettiNonDipendenti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, pond);
			
						
			// Example: a margin of 60,000, 2 workers and a factor of 2 give 15,000. Zero workers
			// or a zero factor make the divisor zero.
			double marginePerAddetto = margine / (numeroAddettiNonDipendenti * coeff);
			
			valoreCalcolato = marginePerAddetto;
			if (Double.isNaN(valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			if (Double.isInfinite(valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}	
			
			stimaCoerenzaIndicatoreSegno(pond);
		}
		catch(IndicatoreNonCalcolabileException inf){
		// A positive margin over a zero divisor counts as coherent, and a negative one as not
		// coherent. A zero margin gives NaN and takes the handler below.
		if(margine > 0)
			impostaNonCalcolabileCoerente();
		else 
			impostaNonCalcolabileNonCoerente();
		}
		catch(IndicatoreIndeterminatoException nan){
			impostaNonCalcolabileCoerente();
		}
	}

	private double calcolaPonderazione(Calcolo calcolo) throws Exception {
		
		return new PondService().getPond(calcolo);
	}
	
	private double calcolaCoeff(Calcolo calcolo) throws Exception {		
		return new FattoreMoltiplicativoKC064Service().getFattoreMoltiplicativo(calcolo.getCodiceStudio());
	}
	
	/**
	 * With zero weighting the index is marked coherent directly and the inherited sign check is
	 * skipped; otherwise the inherited no-argument check decides.
	 */
	protected void stimaCoerenzaIndicatoreSegno(double pond) {
		if (pond == 0d) 
			coerente = 0;
		else 
			stimaCoerenzaIndicatoreSegno();
			
	}
	
}
