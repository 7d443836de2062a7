/*
 * Computes an average revenue per enrolled holder. It adds RICAVI.getRICAVI() to the aggio amount,
 * scales the sum by the percentage summed over the five fields D00601, D00701, D00801, D00901 and
 * D01001, and divides by the count in field D07701. The constructor invokes, by reflection, the
 * no-argument method named by formulaCO. A finite result goes on to stimaCoerenzaIndicatoreSegno.
 * NaN ends in the coherent non-computable state and Infinity in the non-coherent one.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreIndeterminatoException;
import zallavo.IDTE.studi2013.motore.calcolo.exception.IndicatoreNonCalcolabileException;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class KC074 extends Indice {

    public static final String CODICE_SOSE = "S_IND_RICMED_PAT_NAUTICA_EURO";
    public static final String CODICE_INDICE = "KC074";
    public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per patente nautica (euro)";

    public KC074(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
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

            double ricavi = getRicavi(hashCampi);
            double ricaviAggi = getRicaviAggi(hashCampi);

            double sommaD = calcolo.sommaCampi("D00601", "D00701", "D00801", "D00901", "D01001");

            // Example: a summed percentage of 20 with ricavi 150000 and aggi 0 gives 30000.
            double ricaviPatentiNautica = (sommaD / 100) * (ricavi + ricaviAggi);

            double numeroIscrittiPatentiNautiche = getDoubleValue("D07701");

            // Example: 30000 over 60 enrolled gives 500; a zero count gives NaN only if the
            // revenue share is also zero, otherwise Infinity.
            double ricavoMedioPerPatenteNautica = ricaviPatentiNautica / numeroIscrittiPatentiNautiche;

            valoreCalcolato = ricavoMedioPerPatenteNautica;

            if (Double.isNaN(valoreCalcolato)) {
                throw new IndicatoreIndeterminatoException();
            }
            if (Double.isInfinite(valoreCalcolato)) {
                throw new IndicatoreNonCalcolabileException();
            }

            /** calcolo coerenza **/
            stimaCoerenzaIndicatoreSegno();
        } catch (IndicatoreNonCalcolabileException inf) {
            // Reached when the count is zero but the revenue share is not, for example 30000 over
            // 0.
            impostaNonCalcolabileNonCoerente();
        } catch (IndicatoreIndeterminatoException nan) {
            impostaNonCalcolabileCoerente();
        }
    }

    private double getRicavi(Hashtable hashCampi) throws Exception {
        return new RICAVI(hashCampi).getRICAVI();
    }

    private double getRicaviAggi(Hashtable hashCampi) throws Exception {
        // Uses a separate RICAVI instance built from the same table as getRicavi.
        return new RICAVI(hashCampi).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
    }
}
