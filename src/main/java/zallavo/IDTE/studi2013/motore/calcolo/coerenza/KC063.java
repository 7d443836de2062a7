/*
 * Computes the ratio of net margin to the costs for third-party assets (F01801) plus depreciation
 * (F02001). The constructor runs the private method named by formulaCO through reflection.
 * MargineService supplies the margin, using ventilatoreCoerenza, and CalcoliQuadroF supplies the
 * two cost fields. The result is not a percentage: a margin of 5,000 against costs of 2,000 +
 * 3,000 gives 1.0.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.CalcoliQuadroF;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KC063 extends Indice{
	
	public static final String CODICE_SOSE = "S_IND_MOL_AMM_CVPN_N";
	
	public static final String CODICE_INDICE = "KC063";
	
	public static final String DESCRIZIONE_DEFAULT = "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";
	
	public KC063 (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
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
		
		// Declared before the try so that the Infinity handler can read the margin; it stays 0 if
		// MargineService itself fails.
		double margineNetto = 0;
		try{
			Hashtable hashCampi = calcolo.getPosizione();
			
			margineNetto = new MargineService().calcolaMargineNetto(calcolo, ventilatoreCoerenza);
			double costiGodimentoBeniTerzi = getCostiGodimentoBeniTerzi(hashCampi);
			double ammortamenti = getAmmortamenti(hashCampi);
				
			// Zero costs give ±Infinity when the margin is nonzero and NaN when it is zero. Each
			// case is sent to its own handler by the checks below.
			double indiceCopertura = margineNetto / (costiGodimentoBeniTerzi + ammortamenti);
			
			valoreCalcolato = indiceCopertura;
			if (Double.isNaN(valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			if (Double.isInfinite(valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}
			
			stimaCoerenzaIndicatoreSegno();
		}
		catch(IndicatoreNonCalcolabileException inf){
			// A margin of 5,000 over zero costs gives +Infinity and counts as coherent; -5,000
			// gives -Infinity and counts as not coherent.
			if(margineNetto > 0)
				impostaNonCalcolabileCoerente();			
			else
				impostaNonCalcolabileNonCoerente();
		}
		catch(IndicatoreIndeterminatoException nan){
			// A zero margin over zero costs is NaN and is accepted as coherent.
			impostaNonCalcolabileCoerente();
		}
	}
	
	private double getCostiGodimentoBeniTerzi(Map hashCampi) throws Exception {
		return new CalcoliQuadroF().getF01801(hashCampi);
	}	
		
	private double getAmmortamenti(Map hashCampi) throws Exception {
		return new CalcoliQuadroF().getF02001(hashCampi);
	}	
}
