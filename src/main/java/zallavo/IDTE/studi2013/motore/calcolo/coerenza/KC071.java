/*
 * Computes revenue per kilometre: the RICAVI.getRICAVI() amount, scaled by the percentage summed
 * over fields D00101, D00201, D00301, D00701 and D00801, divided by the kilometres in field
 * D03501. The constructor invokes, by reflection, the no-argument method named by formulaCO. A
 * finite result proceeds to stimaCoerenzaIndicatoreSegno. NaN marks the index non-computable but
 * coherent, and Infinity marks it non-computable and non-coherent.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC071 extends Indice {

    public static final String CODICE_SOSE = "S_IND_RESA_CHILOM_EURO";
    public static final String CODICE_INDICE = "KC071";
    public static final String DESCRIZIONE_DEFAULT = "Resa chilometrica (euro)";

    public KC071(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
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
            Hashtable hashCampi = calcolo.getPosizione();

            double kmPercorsi = getDoubleValue("D03501");

            double sommaD = calcolo.sommaCampi("D00101", "D00201", "D00301", "D00701", "D00801");

            // The summed field values are treated as percentage points; example: 80 with revenue
            // 50000 gives 40000.
            double ricaviDaNoleggio = (sommaD / 100) * getRicavi(hashCampi);

            // Example: 40000 over 20000 km gives 2; zero km gives NaN if the numerator is also
            // zero, Infinity otherwise.
            double resaKm = ricaviDaNoleggio / kmPercorsi;

            valoreCalcolato = resaKm;

            if (Double.isNaN(valoreCalcolato)) {
                throw new IndicatoreIndeterminatoException();
            }
            if (Double.isInfinite(valoreCalcolato)) {
                throw new IndicatoreNonCalcolabileException();
            }

            /** calcolo coerenza **/
            stimaCoerenzaIndicatoreSegno();
        } catch (IndicatoreNonCalcolabileException inf) {
            impostaNonCalcolabileNonCoerente();
        } catch (IndicatoreIndeterminatoException nan) {
            impostaNonCalcolabileCoerente();
        }
    }

    /**
     * Builds a fresh RICAVI over the position table on each call.
     */
    private double getRicavi(Hashtable hashCampi) throws Exception {
        return new RICAVI(hashCampi).getRICAVI();
    }
}
