/*
 * Computes a per-day yield: the RICAVI.getRICAVI() amount, scaled by the percentage summed over
 * fields D00401, D00501 and D00601, divided by field D03501. The constructor calls, by reflection,
 * the no-argument method of this class named by formulaCO, so the value is computed during
 * construction. formulaStandard writes the inherited valoreCalcolato and then hands over to
 * stimaCoerenzaIndicatoreSegno. When the division yields NaN or Infinity, it calls one of the
 * inherited impostaNonCalcolabile methods instead.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC069 extends Indice {

    public static final String CODICE_SOSE = "S_IND_RESA_GG_INTE_I_EURO";
    public static final String CODICE_INDICE = "KC069";
    public static final String DESCRIZIONE_DEFAULT = "Resa delle giornate di interpretariato (euro)";

    public KC069(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
            throws Exception {
        super(calcolo, descrizione, ventilatore);
        // toString() of a Class gives "class " plus the qualified name; substring(6) strips that
        // prefix so forName resolves this same runtime class.
        Class c = Class.forName(getClass().toString().substring(6));
        // invoca per riflessione la formula indicata da formulaCO
        Method m = c.getDeclaredMethod(formulaCO);
        // A name that matches no no-argument method declared in this class throws
        // NoSuchMethodException; an exception inside the formula reaches the caller wrapped in
        // InvocationTargetException.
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
            double numeroGiornateInterpretariato = getDoubleValue("D03501");

            double ricavi = getRicavi(calcolo.getPosizione());

            double sommatoriaD = calcolo.sommaCampi("D00401", "D00501", "D00601");

            // Example: sommaCampi giving 30 and ricavi 200000 yield 60000; over 120 days the
            // result is 500.
            double ricaviAttivitaInterpretariato = (sommatoriaD / 100) * ricavi;

            double resaGiorInterp = ricaviAttivitaInterpretariato / numeroGiornateInterpretariato;

            valoreCalcolato = resaGiorInterp;

            // An amount of 0 over 0 days is NaN and goes to the coherent branch; a non-zero amount
            // over 0 days is Infinity and goes to the non-coherent one.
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

    private double getRicavi(Hashtable hashCampi) throws Exception {
        return new RICAVI(hashCampi).getRICAVI();
    }
}
