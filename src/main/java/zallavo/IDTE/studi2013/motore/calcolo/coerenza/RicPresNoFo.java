/*
 * Computes revenue per attendance for the share of revenue left after the D013 percentage.
 * Attendances come from the multiple frames rather than from a single field. The constructor
 * reflectively runs the formula named by formulaCO, and the result follows the same NaN/infinite
 * and range rules as the sibling indices.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;

// classe per l'indice KC059 - Ricavo medio per presenza relativo ad utenza non a forfait mensile/stagionale/annuale

public class RicPresNoFo extends Indice
{
	// ---------------------
	// Costanti
	// ---------------------
	
	// Codice indice
	public static final String CODICE_INDICE = "KC059";
	//Descrizione di default dell'indice
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per presenza relativo ad utenza non a forfait mensile/stagionale/annuale";
	
	// ------------
	// Costruttore
	// ------------
	
	public RicPresNoFo(Calcolo calcolo,String formulaCO,String descrizione,Ventilatore ventilatore) throws Exception
	{
		// Invoca il costruttore della superclasse e poi effettua il calcolo
		super(calcolo, descrizione, ventilatore);
		Class	classe = Class.forName(this.getClass().toString().substring(6));
		Method	metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this, new Object[]{});
	}
	
	// ---------------
	// Formule calcolo
	// ---------------
	
	//	((RicaviRK1 + RicaviRK6-CBK6+RKevf-RGk21)*(100 - TG30U:D013))/100/SUMMq,i,k
	private void formula1_740() throws Exception
	{
		try
		{
			double ricavi = CalcoliUtili.getRicavi2007(this.calcolo.getPosizione()) + 
					CalcoliUtili.getRicaviAggi(this.calcolo.getPosizione()) - 
					CalcoliUtili.getCvAggi(this.calcolo.getPosizione());
						
			// This uses the complement of D013. For example, D013 = 30 keeps 70/100 of the scaled
			// revenue.
			double totRic = ((getDoubleValue("D00101") + getDoubleValue("D00201") + getDoubleValue("D00301") + 
					getDoubleValue("D00401") + getDoubleValue("D00501"))/100
					)*ricavi*(100 - getDoubleValue("D01301"))/100;
			double totPres = 0;
			
			// For each multiple frame, the count is B00401 minus B00401_NEW. A frame with 120 and
			// 150 adds max(-30, 0) = 0, not -30. If there are no frames, totPres stays 0 and the
			// division below is non-finite.
			for(int i=0; i<calcolo.getNumeroQuadriMultipli(); i++)
			{
				totPres += Math.max(calcolo.getDoubleValueQuadroMultiplo( "B00401", i ) - calcolo.getDoubleValueQuadroMultiplo( "B00401_NEW", i ),0);// forzo a 0 il numero di presenze se minore di zero
            }
			
			valoreCalcolato = totRic / totPres;
			
			if ((Double.isNaN(this.valoreCalcolato))||(Double.isInfinite(this.valoreCalcolato)))
				throw new ArithmeticException();
			
			if(valoreCalcolato<0) this.segno = 1;
			if (this.valoreCalcolato<this.min || this.valoreCalcolato>this.max) this.coerente=1;
		}
		catch(ArithmeticException ae)
		{	
			// As in the forfait version, this test must come before the reset so that coerente is
			// cleared only for a non-finite result.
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
		return RicPresNoFo.CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return RicPresNoFo.DESCRIZIONE_DEFAULT;
	}
}
