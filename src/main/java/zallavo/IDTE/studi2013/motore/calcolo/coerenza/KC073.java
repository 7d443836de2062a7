/*
 * Computes an average revenue per file counted in field D01201. It adds RICAVI.getRICAVI() to the
 * aggio amount from the same class, scales the sum by the percentage in field D01202 and divides
 * by that count. The constructor invokes, by reflection, the no-argument method named by
 * formulaCO. A finite result goes on to stimaCoerenzaIndicatoreSegno. NaN marks the index
 * non-computable but coherent, and Infinity marks it non-computable and non-coherent.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC073 extends Indice {

    public static final String CODICE_SOSE = "S_IND_RICMED_PRAT_AUTO_EURO";
    public static final String CODICE_INDICE = "KC073";
    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per pratica automobilistica (euro)";

    public KC073(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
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

            double numeroPratiche = getDoubleValue("D01201");

            double ricaviAggi = getRicaviAggi(hashCampi);
            double ricavi = getRicavi(hashCampi);

            // Evaluated left to right: percentage times total, then the division. Example: D01202
            // = 50, ricavi 90000 and aggi 10000 give 50000, which over 250 files is 200.
            double ricavoMedioPerPraticaAutomobilistica = (getDoubleValue("D01202") / 100) * (ricavi + ricaviAggi) / numeroPratiche;

            valoreCalcolato = ricavoMedioPerPraticaAutomobilistica;

            if (Double.isNaN(valoreCalcolato)) {
                throw new IndicatoreIndeterminatoException();
            }
            if (Double.isInfinite(valoreCalcolato)) {
                throw new IndicatoreNonCalcolabileException();
            }

            /** calcolo coerenza **/
            stimaCoerenzaIndicatoreSegno();
        } catch (IndicatoreNonCalcolabileException inf) {
            // Reached when the file count is zero but the revenue share is not.
            impostaNonCalcolabileNonCoerente();
        } catch (IndicatoreIndeterminatoException nan) {
            impostaNonCalcolabileCoerente();
        }
    }

    /**
     * Each helper builds its own RICAVI over the same table, so the two amounts come from separate
     * instances.
     */
    private double getRicavi(Hashtable hashCampi) throws Exception {
        return new RICAVI(hashCampi).getRICAVI();
    }

    private double getRicaviAggi(Hashtable hashCampi) throws Exception {
        return new RICAVI(hashCampi).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
    }
}
