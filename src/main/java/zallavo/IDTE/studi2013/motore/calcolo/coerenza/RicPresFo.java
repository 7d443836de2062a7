/*
 * Computes the average revenue per attendance for one share of revenue, chosen by D013. As with
 * the other indices, the constructor runs the formula named by formulaCO through reflection.
 * Attendances are summed over the local units.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;

public class RicPresFo extends Indice {
	
	// ---------------------
	// Costanti
	// ---------------------
	
	// Codice indice
	public static final String CODICE_INDICE = "KC058";
	//Descrizione di default dell'indice
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per presenza relativo ad utenza a forfait mensile/stagionale/annuale";
	
	// ------------
	// Costruttore
	// ------------
	
	public RicPresFo(Calcolo calcolo,String formulaCO,String descrizione,Ventilatore ventilatore) throws Exception {
		// Invoca il costruttore della superclasse
		super(calcolo, descrizione, ventilatore);
		
		Class	classe = Class.forName(this.getClass().toString().substring(6));
		Method	metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this, new Object[]{});
	}
	
	// ---------------
	// Formule calcolo
	// ---------------
	
	//	((RicaviRK1 + RicaviRK6-CBK6+RKevf-RGk21)*TG30U:D013)/100/SUMMq,i,k
	private void formula1_740() throws Exception
	{
		try
		{
			double ricavi = CalcoliUtili.getRicavi2007(this.calcolo.getPosizione()) +
				CalcoliUtili.getRicaviAggi(this.calcolo.getPosizione()) -
				CalcoliUtili.getCvAggi(this.calcolo.getPosizione());
						
			// D013 is treated as a percentage: with the percentages summing to 80, revenue 50000
			// and D013 40, totRic is 0.8*50000*40/100 = 16000.
			double totRic = ((getDoubleValue("D00101") + 
				getDoubleValue("D00201") + 
				getDoubleValue("D00301") + 
				getDoubleValue("D00401") + 
				getDoubleValue("D00501"))/100)*ricavi*getDoubleValue("D01301")/100;
			double totPres = calcolo.getSommaUnitaLocali("B00401_NEW");
					
			// When totPres is 0 this gives Infinity, or NaN if totRic is also 0.
			valoreCalcolato = totRic / totPres;
			
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if(valoreCalcolato<0) this.segno = 1;
										
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
		}
		catch(ArithmeticException ae)
		{	
			// After the non-finite check throws, the value here is still NaN or infinite, so
			// coerente is cleared before the value is zeroed. Doing it after the reset would never
			// match.
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				coerente=0;
			this.valoreCalcolato = 0.0;
			this.calcolabile = 1;	
		}
	}
	
	// -----------------
	// Metodi di accesso
	// -----------------
	
	public String getCodiceIndice()
	{
		return RicPresFo.CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault()
	{
		return RicPresFo.DESCRIZIONE_DEFAULT;
	}
}
