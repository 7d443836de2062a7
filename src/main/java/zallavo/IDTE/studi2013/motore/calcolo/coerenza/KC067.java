/*
 * Computes the cost of spare parts and accessories (D01101) as a percentage of the revenue share
 * from the activities in D00101 to D00701. RICAVI supplies total revenue from the position, and
 * the formula is chosen by name through reflection.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC067 extends Indice {
	
	public static final String CODICE_SOSE = "S_IND_CST_ACQ_ACC_RIC_CVPN_P";
	
	public static final String CODICE_INDICE = "KC067";
	
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del costo per acquisto di ricambi e accessori sui ricavi (%)";
	
	public KC067 (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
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
			double costiSostenutiAcquistoRicambi = getDoubleValue("D01101");
			double ricavi = getRicavi(calcolo.getPosizione());
			// Adds the seven D fields, which are treated as percentages of total revenue in the
			// formula below.
			double percRicaviRiparazione = calcolo.sommaCampi("D00101", "D00201", "D00301", "D00401", "D00501", "D00601", "D00701");
		 			
			// The divisor is the revenue share: 200,000 of revenue with percentages summing to 50
			// gives 100,000, and a cost of 20,000 then yields 20.
			double incidenza = (costiSostenutiAcquistoRicambi*100d)/(ricavi*percRicaviRiparazione / 100d);
			
			valoreCalcolato = incidenza;
			if (Double.isNaN(valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			if (Double.isInfinite(valoreCalcolato)) {
				throw new IndicatoreNonCalcolabileException();
			}
			stimaCoerenzaIndicatoreSegno();
		}
		catch(IndicatoreNonCalcolabileException inf){
			// Costs set against zero revenue or a zero percentage give Infinity and count as not
			// coherent.
			impostaNonCalcolabileNonCoerente();
		}
		catch(IndicatoreIndeterminatoException nan){
			// Zero costs over a zero divisor give NaN, which is accepted as coherent.
			impostaNonCalcolabileCoerente();
		}
	}
	
	private double getRicavi(Hashtable hashCampi) throws Exception {
		return new RICAVI(hashCampi).getRICAVI();
	}
}
