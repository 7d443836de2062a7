/*
 * Computes KC015, a daily value per non-employee worker: value added less the F12 deduction,
 * divided by a weighted count of non-employee workers times 312 days. Each variant derives a
 * weight from the days summed over local units plus B08201 and B08301. It builds the worker count
 * from A-section percentage fields. When that count falls below the weight, it adjusts it using
 * the employee count from NumeroAddetti. The constructor picks the variant by name through
 * reflection, and the results go to fields inherited from Indice.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.NumeroAddetti;

public class MolAddGio extends Indice {

    public final static String CODICE_INDICE = "KC015";
    public final static String DESCRIZIONE_DEFAULT = "Mol giornaliero per addetto non dipendente";

    public MolAddGio(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
        super(calcolo, descrizione, ventilatore);
        // Class.toString() begins with "class ", and substring(6) removes it for forName.
        Class c = Class.forName(this.getClass().toString().substring(6));
        java.lang.reflect.Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula1_740() throws Exception {
        try {
            double numeratore = CalcoliUtili.getValoreAggiunto2007(
                    calcolo.getPosizione()) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
            // The day total is divided by 312 and passed with 1 to min. For example, 156 days
            // gives 0.5.
            double pond = min(1, (calcolo.getSommaUnitaLocali("B00401") + calcolo.getDoubleValue("B08201") + calcolo.getDoubleValue("B08301")) / 312);
            NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(pond);
            // The owner counts as pond, and each A-field percentage adds that share. For example,
            // pond 1 with percentages summing to 50 gives 1.5. In this variant the count can fall
            // below pond only if the percentages sum to less than zero.
            double numNonAdd = 1 * pond
                    + (CalcoliUtili.getDoubleValue("A00702", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione()))
                    / 100;
            // When the count is under pond, it is passed through max together with pond minus the
            // FORMULA_3 employee count for this position.
            if (numNonAdd < pond) {
                numNonAdd = max(numNonAdd, pond - numeroAddetti.calcola(numeroAddetti.getDipendenti(NumeroAddetti.FORMULA_3), calcolo.getPosizione()));
            }
            // Example: a numeratore of 46800 with numNonAdd of 1.5 gives 46800 / 468 = 100. A zero
            // count yields Infinity or NaN, which is handled in the catch.
            valoreCalcolato = numeratore / (numNonAdd * 312);
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            if (valoreCalcolato < min || valoreCalcolato > max) {
                coerente = 1;
            }
        } catch (ArithmeticException ae) {
            // Any non-finite result, NaN included, sets the value to 0 and flags both calcolabile
            // and coerente.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }

    }

    private void formula1_760() throws Exception {
        try {
            double numeratore = CalcoliUtili.getValoreAggiunto2007(
                    calcolo.getPosizione()) - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
            double pond = min(1, (calcolo.getSommaUnitaLocali("B00401") + calcolo.getDoubleValue("B08201") + calcolo.getDoubleValue("B08301")) / 312);
            NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(pond);
            // Differs from formula1_740 in two ways. The owner share is A01301 times pond instead
            // of a fixed 1. A01102 and A01202 join the percentages while A00702 is dropped. An
            // A01301 below 1 can therefore bring the count under pond.
            double numNonAdd = CalcoliUtili.getDoubleValue("A01301", calcolo.getPosizione()) * pond
                    + (CalcoliUtili.getDoubleValue("A00802", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A00902", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A01002", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A01102", calcolo.getPosizione())
                    + CalcoliUtili.getDoubleValue("A01202", calcolo.getPosizione()))
                    / 100;
            if (numNonAdd < pond) {
                numNonAdd = max(numNonAdd, pond - numeroAddetti.calcola(numeroAddetti.getDipendenti(NumeroAddetti.FORMULA_3), calcolo.getPosizione()));
            }
            valoreCalcolato = numeratore / (numNonAdd * 312);
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            if (valoreCalcolato < min || valoreCalcolato > max) {
                coerente = 1;
            }
        } catch (ArithmeticException ae) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }

    }

    /**
     * Restituisce il codice dell'indice di coerenza.
     *
     * @return il codice dell'indice di coerenza.
     */
    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    /**
     * Restituisce la descrizione di default dell'indice di coerenza.
     *
     * @return la descrizione di default dell'indice di coerenza.
     */
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
