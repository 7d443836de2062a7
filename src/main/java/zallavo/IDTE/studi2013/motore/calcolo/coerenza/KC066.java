/*
 * Computes the area of premises per unit found in field E00501. The total of B00501 across all
 * local units is divided by E00501, and the inherited sign check then judges the result. The
 * constructor selects the formula by name through reflection.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class KC066 extends Indice{

	public static final String CODICE_SOSE = "S_IND_INC_MQ_RIUNITO_MQ";
	
	public static final String CODICE_INDICE = "KC066";
	
	public static final String DESCRIZIONE_DEFAULT = " Superficie complessiva dei locali per riunito (mq)";
	
	public KC066 (Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception{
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
			
			// getSommaUnitaLocali adds B00501 across every local unit, so 80 and 40 square metres
			// over 2 units give 60.
			double superficieLocaliEsclusivamentePerAttivita = calcolo.getSommaUnitaLocali("B00501");
			double riunito = getDoubleValue("E00501");
			
			double superficieLocaliRiunito = superficieLocaliEsclusivamentePerAttivita / riunito;
			
			valoreCalcolato = superficieLocaliRiunito;
			if (Double.isNaN(valoreCalcolato)) {
				throw new IndicatoreIndeterminatoException();
			}
			if (Double.isInfinite(valoreCalcolato)) {
				// Zero units with a positive area give Infinity; zero area and zero units give
				// NaN.
				throw new IndicatoreNonCalcolabileException();
			}
			stimaCoerenzaIndicatoreSegno();
		}
		catch(IndicatoreNonCalcolabileException inf){
			// Both kinds of non-computable result are accepted as coherent here, unlike KC063 to
			// KC065, where the sign of the margin matters.
			impostaNonCalcolabileCoerente();
		}
		catch(IndicatoreIndeterminatoException nan){
			impostaNonCalcolabileCoerente();
		}
	}
}
