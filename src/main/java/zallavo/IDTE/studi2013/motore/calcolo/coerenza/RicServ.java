/*
 * Computes the average revenue per service: revenue plus commissions (aggi, net of their costs)
 * divided by a count of services. The constructor reflectively runs the private formula named by
 * formulaCO, so the result is ready after construction. Both formulas zero the value and set
 * calcolabile on a non-finite result. They differ in the coerente they report on failure: formula2
 * sets it and formula3 clears it.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;

/*------------------------------------------------------------------------------------------------------------------------------------------
 * INDICE "RICAVI PER SERVIZIO" KC049
 *-----------------------------------------------------------------------------------------------------------------------------------------
 */

public class RicServ extends Indice {

	public RicServ(Calcolo calcolo,String formulaCO,String descrizione,Ventilatore ventilatore) throws Exception{
		super(calcolo,descrizione,  ventilatore);
		Class classe = Class.forName(this.getClass().toString().substring(6));
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this, new Object[]{});

	} // fine costruttore
		
	/*----------------------------------------------------------------------------------------------------------------------------------------- 
	 * METODI FORMULA
	 *-----------------------------------------------------------------------------------------------------------------------------------------
	 */
	// (Ricavi + aggi) / (TG45K:D029+TG45K:D030+TG45K:D031)
	private void formula2() throws Exception{
		
		// All inputs are read before the try, so only the division and the checks after it are
		// covered by the catch.
		double num_serv = this.getDoubleValue("D02901") + this.getDoubleValue("D03001") + this.getDoubleValue("D03101");
		double ricavi = CalcoliUtili.getRicavi(this.calcolo.getPosizione());
		// Net commissions are getRicaviAggi minus getCvAggi.
		double aggi = CalcoliUtili.getRicaviAggi(this.calcolo.getPosizione()) - CalcoliUtili.getCvAggi(this.calcolo.getPosizione());
		
		try
		{
			// With revenue 90000, net commissions 10000 and 400 services, the value is 100000/400
			// = 250. With 0 services it is infinite and goes to the catch.
			this.valoreCalcolato = (ricavi + aggi) / num_serv;
			
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if (this.valoreCalcolato<0) this.segno=1;
			
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
		}
		catch(ArithmeticException ae)
		{
			this.valoreCalcolato = 0.0;
			this.calcolabile=1;
			// formula2 reports a failed calculation as incoherent.
			this.coerente=1;
		}
	}
	
	// (Ricavi + aggi) * (D001+D002+D003) / (TG45K:D026+TG45K:D027+TG45K:D028) / 100
	private void formula3() throws Exception{

		double num_serv = this.getDoubleValue("D02601") + this.getDoubleValue("D02701") + this.getDoubleValue("D02801");
		double serv_compl = this.getDoubleValue("D00101") + this.getDoubleValue("D00201") + this.getDoubleValue("D00301");
		double ricavi = CalcoliUtili.getRicavi(this.calcolo.getPosizione());
		double aggi = CalcoliUtili.getRicaviAggi(this.calcolo.getPosizione()) - CalcoliUtili.getCvAggi(this.calcolo.getPosizione());
		
		try
		{
			// serv_compl is taken as a percentage: revenue plus commissions 100000, serv_compl 60
			// and 500 services give 100000*60/500/100 = 120.
			this.valoreCalcolato = (ricavi + aggi) * serv_compl / num_serv / 100;
			
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if (this.valoreCalcolato<0) this.segno=1;
			
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
		}
		catch(ArithmeticException ae)
		{
			this.valoreCalcolato = 0.0;
			this.calcolabile=1;
			// Unlike formula2, a failed calculation here leaves the index coherent.
			this.coerente=0;
		}
	}
	
	/*----------------------------------------------------------------------------------------------------------------------------------------- 
	 * FINE METODI FORMULA
	 *-----------------------------------------------------------------------------------------------------------------------------------------
	 */
	
	public String getCodiceIndice(){
		return CODICE_INDICE;
		}
	
	public static final String CODICE_INDICE="KC049";
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
		}
	
	public static final String DESCRIZIONE_DEFAULT="Ricavo medio per servizio";
}
