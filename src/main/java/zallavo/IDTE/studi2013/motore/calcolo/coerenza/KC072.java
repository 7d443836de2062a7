/*
 * Computes a percentage: the CVPROD_EURO amount from CVPROD, times 100, over the
 * RICAVI.getRICAVI() amount. The constructor runs, by reflection, the no-argument method named by
 * formulaCO. A finite value is passed on to stimaCoerenzaIndicatoreSegno. A NaN value and an
 * infinite value both end in impostaNonCalcolabileNonCoerente.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC072 extends Indice {

    public static final String CODICE_SOSE = "S_IND_INCID_CVPN_P";
    public static final String CODICE_INDICE = "KC072";
    public static final String DESCRIZIONE_DEFAULT
            = "Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi (%)";

    public KC072(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
            throws Exception {
        super(calcolo, descrizione, ventilatore);
        // The "class " prefix of toString() is six characters, hence substring(6) before forName.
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
            Hashtable hashCampi = calcolo.getPosizione();

            double CVPROD_EURO = new CVPROD(calcolo.getPosizione()).getCVPROD_EURO();

            double ricavi = getRicavi(hashCampi);

            // Multiplying before dividing keeps the result in percent; example: 30000 over 120000
            // gives 25. Zero revenue gives NaN when the cost is also zero and Infinity otherwise,
            // and negative revenue yields a negative percentage.
            double incidenzaCv = (CVPROD_EURO * 100) / ricavi;

            valoreCalcolato = incidenzaCv;

            if (Double.isNaN(valoreCalcolato)) {
                throw new IndicatoreIndeterminatoException();
            }
            if (Double.isInfinite(valoreCalcolato)) {
                throw new IndicatoreNonCalcolabileException();
            }

            /** calcolo coerenza **/
            stimaCoerenzaIndicatoreSegno();
        } catch (IndicatoreNonCalcolabileException inf) {
            // Zero revenue lands here or in the next handler, and both leave the same
            // non-computable, non-coherent state.
            impostaNonCalcolabileNonCoerente();
        } catch (IndicatoreIndeterminatoException nan) {
            impostaNonCalcolabileNonCoerente();
        }
    }

    private double getRicavi(Hashtable hashCampi) throws Exception {
        return new RICAVI(hashCampi).getRICAVI();
    }
}
