/*
 * Computes revenue per translated page. The revenue share in D00701 is applied to total revenue
 * from RICAVI, and the result is divided by a page count built from D03201, D03301 and D03401. The
 * constructor runs the formula named by formulaCO through reflection, and the inherited sign check
 * judges the final value.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC068 extends Indice {

	public static final String CODICE_SOSE = "S_IND_RESA_CARTE_I_EURO";
	
	public static final String CODICE_INDICE = "KC068";
	
	public static final String DESCRIZIONE_DEFAULT = "Resa delle cartelle tradotte (euro)";
	
	public KC068 (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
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
		
		try{
			double ricavi = getRicavi(calcolo.getPosizione());
			// D00701 is a percentage: 40 applied to 100,000 of revenue gives 40,000.
			double ricaviAttivitaTraduzione = (getDoubleValue("D00701")/100d)*ricavi;
			
			double D03201 = getDoubleValue("D03201");
			double D03301 = getDoubleValue("D03301");
			double D03401 = getDoubleValue("D03401");
			double rapportoD03301 = D03301/25d;
			double rapportoD03401 = D03401/250d;
			// Each quotient is rounded to zero decimals through roundSas8 before being added.
			// Example: D03201 = 14, D03301 = 100 gives 4, and D03401 = 500 gives 2, for 20 pages;
			// 40,000 over 20 then gives 2,000.
			double numeroCartelleTradotte = D03201 + CalcoliUtili.roundSas8(rapportoD03301,0) + CalcoliUtili.roundSas8(rapportoD03401,0);
			double resaCartelle = ricaviAttivitaTraduzione / numeroCartelleTradotte;
			
			valoreCalcolato = resaCartelle;
			if (Double.isNaN(valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			if (Double.isInfinite(valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}
			stimaCoerenzaIndicatoreSegno();
		}
		catch(IndicatoreNonCalcolabileException inf){
			// Translation revenue with no pages gives Infinity and counts as not coherent.
			impostaNonCalcolabileNonCoerente();
		}
		catch(IndicatoreIndeterminatoException nan){
			// No revenue and no pages give NaN, which is accepted as coherent.
			impostaNonCalcolabileCoerente();
		}
	}
		
	private double getRicavi(Hashtable hashCampi) throws Exception {
		return new RICAVI(hashCampi).getRICAVI();
	}
}
