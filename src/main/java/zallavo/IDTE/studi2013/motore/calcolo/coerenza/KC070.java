/*
 * Computes meals served per worker: field D00701 divided by the worker count from
 * NumeroAddettiA12, which is given the month weighting and the isCodFisc flag taken from calcolo.
 * The constructor invokes, by reflection, the no-argument method named by formulaCO. A finite
 * result goes on to stimaCoerenzaIndicatoreSegno. NaN and Infinity both end in
 * impostaNonCalcolabileNonCoerente, so this index draws no distinction between the two failure
 * kinds.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti.NumeroAddettiA12;

import java.lang.reflect.Method;

public class KC070 extends Indice {

    public static final String CODICE_SOSE = "S_IND_PASTI_EROGATI_ADD_N";
    public static final String CODICE_INDICE = "KC070";
    public static final String DESCRIZIONE_DEFAULT = "Numero di pasti erogati per addetto";

    public KC070(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
            throws Exception {
        super(calcolo, descrizione, ventilatore);
        Class c = Class.forName(getClass().toString().substring(6));
        // invoca per riflessione la formula indicata da formulaCO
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
        try {
            double pond = calcolo.getPonderazioneMesi();
            boolean isCodFisc = calcolo.isCodFisc();

            // The month weighting and the isCodFisc flag are read first because getADD_N needs
            // both to produce the worker count.
            double numeroAddetti = new NumeroAddettiA12(calcolo.getPosizione()).getADD_N(pond, isCodFisc);

            double numeroPastiErogati = getDoubleValue("D00701");

            // Example: 3000 meals over 2.5 workers gives 1200; zero workers gives NaN with zero
            // meals and Infinity otherwise.
            double pastiPerAddetto = numeroPastiErogati / numeroAddetti;

            valoreCalcolato = pastiPerAddetto;

            if (Double.isNaN(valoreCalcolato)) {
                throw new IndicatoreIndeterminatoException();
            }
            if (Double.isInfinite(valoreCalcolato)) {
                throw new IndicatoreNonCalcolabileException();
            }

            /** calcolo coerenza **/
            stimaCoerenzaIndicatoreSegno();
        } catch (IndicatoreNonCalcolabileException inf) {
            // Both failure kinds share this outcome, so reordering the two checks above changes
            // nothing here.
            impostaNonCalcolabileNonCoerente();
        } catch (IndicatoreIndeterminatoException nan) {
            impostaNonCalcolabileNonCoerente();
        }
    }
}
