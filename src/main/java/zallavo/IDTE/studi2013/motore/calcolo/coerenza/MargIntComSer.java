/*
 * Computes index KC013 as D00801 expressed as a percentage of D00401 less three deductible
 * amounts, with the three field codes depending on the formula variant. The constructor resolves
 * the private method named by formulaCO through reflection and runs it once. That method writes
 * valoreCalcolato, segno, coerente and calcolabile, which are inherited from Indice. The variants
 * differ in which codes they deduct and in how a non-finite result affects coerente.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

public class MargIntComSer extends Indice {

    public final static String CODICE_INDICE = "KC013";
    public final static String DESCRIZIONE_DEFAULT = "Margine d'intermediazione commerciale relativo alla vendita di biglietterie ed altri servizi (al netto delle quote non commissionabili)";

    public MargIntComSer(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
        super(calcolo, descrizione, ventilatore);
        // Strips the "class " prefix that Class.toString() adds, so that forName receives the
        // qualified name.
        Class c = Class.forName(this.getClass().toString().substring(6));
        java.lang.reflect.Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula1() throws Exception {
        try {
            // Example: D00801 of 10, D00401 of 300 and deductions summing to 100 give 10 * 100 /
            // 200 = 5. Deductions equal to D00401 make the divisor zero.
            valoreCalcolato = getDoubleValue("D00801") * 100
                    / (getDoubleValue("D00401")
                    - (getDoubleValue("D04601")
                    + getDoubleValue("D04701") + getDoubleValue("D04801")));
            // NaN and both infinities are sent to the catch, so a failed division is reported
            // through calcolabile rather than as a value.
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            // A value inside [min, max] leaves coerente as it was; only an out-of-range value sets
            // it.
            if (valoreCalcolato < min || valoreCalcolato > max) {
                coerente = 1;
            }
        } catch (ArithmeticException ae) {
            // In this variant any non-finite result marks the index as both not computable and
            // incoherent, unlike formula2013_2.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }

    private void formula2() throws Exception {
        try {
            // Same as formula1, except that it deducts D05601, D05701 and D05801.
            valoreCalcolato = getDoubleValue("D00801") * 100
                    / (getDoubleValue("D00401")
                    - (getDoubleValue("D05601")
                    + getDoubleValue("D05701") + getDoubleValue("D05801")));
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

    private void formula2013_2() throws Exception {
        try {
            // Same as formula1, except that it deducts D05001, D05101 and D05201.
            valoreCalcolato = getDoubleValue("D00801") * 100
                    / (getDoubleValue("D00401")
                    - (getDoubleValue("D05001")
                    + getDoubleValue("D05101") + getDoubleValue("D05201")));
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
            // A 0/0 result (NaN) sets coerente back to 0, while a nonzero numerator over zero
            // (Infinity) keeps it at 1. The test must read valoreCalcolato before that field is
            // reset.
            coerente = 1;
            if (Double.isNaN(valoreCalcolato)) {
                coerente = 0;
            }
            valoreCalcolato = 0;
            calcolabile = 1;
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
