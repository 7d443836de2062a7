/*
 * Computes a revenue-per-attendance index for a Calcolo. The constructor runs, by reflection, the
 * private no-argument formula method named by formulaCO, so the inherited result fields are set by
 * the time construction ends. Each formula scales revenue from CalcoliUtili by summed percentage
 * fields and divides by an attendance count. A non-finite result is turned into an
 * ArithmeticException and caught, which zeroes valoreCalcolato and sets calcolabile to 1.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;

/*-----------------------------------------------------------------------------------------------------------------------------------------
 * CLASSE RICPRES
 * indice "ricavi per presenza" KC048
 *-----------------------------------------------------------------------------------------------------------------------------------------
 */

public class RicPres extends Indice{

	public RicPres(Calcolo calcolo,String formulaCO,String descrizione,Ventilatore ventilatore) throws Exception{
		super(calcolo,descrizione,  ventilatore);
		// Class.toString() yields "class " plus the qualified name, so substring(6) leaves the
		// runtime class name; getDeclaredMethod finds only methods declared there with no
		// parameters, and an unknown formulaCO makes the constructor throw NoSuchMethodException.
		Class classe = Class.forName(this.getClass().toString().substring(6));
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this, new Object[]{});

	} // fine costruttore

	/*------------------------------------------------------------------------------------------------------------------------------------------
	*  METODI FORMULE
	*------------------------------------------------------------------------------------------------------------------------------------------
	*/
	
	/*----------- Modulo (TG30U) -----------*/
	
	/*------------ Quadro TG45K ------------*/
	
	// (TG45K:D006+TG45K:D007+TG45K:D008+TG45K:D009)/100*Ricavi/TG44U:D002
	private void formula3() throws Exception{
		// With D006-D009 summing to 50, revenue 100000 and 200 attendances, the value is
		// 50/100*100000/200 = 250.
		try{
			this.valoreCalcolato = (getDoubleValue("D00601") + getDoubleValue("D00701")+ getDoubleValue("D00801") + 
							  		getDoubleValue("D00901"))/100 * CalcoliUtili.getRicavi(this.calcolo.getPosizione()) / getPresenze_tg44u();
	
			// Dividing doubles by zero attendances does not throw. It gives Infinity, or NaN when
			// the numerator is also zero, so this test is what sends those cases to the catch.
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			// A negative result is only flagged here, and it still goes through the range test.
			if (this.valoreCalcolato<0) this.segno=1;
			
			// The bounds are inclusive, so a value equal to min or max leaves coerente unchanged.
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
				
		}
		catch(ArithmeticException ae){
			// A failed calculation reports 0 and is marked both not computable and incoherent.
			this.valoreCalcolato=0.0;
			this.calcolabile=1;
			this.coerente=1;
		}
	} // fine formula 3
	
	/*------------ Quadro TG58U ------------*/

	// (TG58U:D001+TG58U:D002+TG58U:D003+TG58U:D004+TG58U:D005)/100*Ricavi/TG58U:D008
	private void formula4() throws Exception{
		try{
			// Sums the five percentages D001-D005 and takes its divisor from getPresenze_tg58u.
			this.valoreCalcolato = (getDoubleValue("D00101") + getDoubleValue("D00201")+ getDoubleValue("D00301") + 
							  		getDoubleValue("D00401") + getDoubleValue("D00501"))/100 * CalcoliUtili.getRicavi(this.calcolo.getPosizione()) / getPresenze_tg58u();
	
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if (this.valoreCalcolato<0) this.segno=1;
			
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
					
		}
		catch(ArithmeticException ae){
			this.valoreCalcolato=0.0;
			this.calcolabile=1;
			this.coerente=1;
		}
	} // fine formula 4
	
	/*------------ Quadro TG44U ------------*/
	
	//(TG45K:D006+TG45K:D007+TG45K:D008+TG45K:D009)/100*Ricavi/TG44U:D002
	private void formula5() throws Exception{
		try{
			// Computes the same expression as formula3.
			this.valoreCalcolato = (getDoubleValue("D00601") + getDoubleValue("D00701")+ getDoubleValue("D00801") + 
							  		getDoubleValue("D00901"))/100 * CalcoliUtili.getRicavi(this.calcolo.getPosizione()) / getPresenze_tg44u();
	
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if (this.valoreCalcolato<0) this.segno=1;
			
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
					
		}
		catch(ArithmeticException ae){
			this.valoreCalcolato=0.0;
			this.calcolabile=1;
			this.coerente=1;
		}
	} // fine formula 5
	
	/*------------ Quadro TG30U ------------*/
	
	//(RicaviRF27+RicaviRF31-RF58+RG31-RG17)*((TG30U:D003+TG30U:D004+TG30U:D005+TG30U:D006)/100)/TG44U:D002
	private void formula6() throws Exception{
		try{
			// Here revenue is two CalcoliUtili revenue figures added together, minus getCvAggi.
			double ricavi = CalcoliUtili.getRicavi2007(this.calcolo.getPosizione()) + 
							CalcoliUtili.getRicaviAggi(this.calcolo.getPosizione()) - 
							CalcoliUtili.getCvAggi(this.calcolo.getPosizione());
			
			// With revenue 80000, percentages summing to 25 and 100 attendances, the value is
			// 80000*25/100/100 = 200.
			this.valoreCalcolato=ricavi * (getDoubleValue("D00301") + getDoubleValue("D00401") + getDoubleValue("D00501") +
							    		    getDoubleValue("D00601")) / 100 / getPresenze_tg44u();
			
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if (this.valoreCalcolato<0) this.segno=1;
								
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
			
		}
		catch(ArithmeticException ae){
			this.valoreCalcolato=0.0;
			this.calcolabile=1;
			this.coerente=1;
		}
	} // fine formula 6
	
	/*------------ Quadro TG45K ------------*/
	
	//(TG45K:D001+TG45K:D002+TG45K:D003+TG45K:D004+TG45K:D005)/100*Ricavi*D013/somma di B00401_NEW delle unità locali
	private void formula7() throws Exception{
		try{
			// The divisor is the sum of B00401_NEW over the local units, and D013 multiplies the
			// result without being divided by 100.
			this.valoreCalcolato = (getDoubleValue("D00101") + getDoubleValue("D00201")+ getDoubleValue("D00301") + 
								    getDoubleValue("D00401") + getDoubleValue("D00501"))/100 * CalcoliUtili.getRicavi(this.calcolo.getPosizione()) * 
								    getDoubleValue("D01301") / this.calcolo.getSommaUnitaLocali("B00401_NEW"); 
			
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if (this.valoreCalcolato<0) this.segno=1;
			
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
		}
		catch (ArithmeticException ae){
			this.valoreCalcolato=0.0;
			this.calcolabile=1;
			
			// On failure, coerente is cleared when getPonderazioneMesi() is 0 and set otherwise.
			if (this.calcolo.getPonderazioneMesi() == 0)
				this.coerente=0;
			else
				this.coerente=1;
		}
	} // fine formula 7
	
	/*------------------------------------------------------
	 * FINE FORMULE
	*-------------------------------------------------------
	*/
	public String getCodiceIndice(){
		return CODICE_INDICE;
		}
	
	public static final String CODICE_INDICE="KC048";

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
		}
	
	public static final String DESCRIZIONE_DEFAULT="Ricavi per presenza";
}// fine classe
