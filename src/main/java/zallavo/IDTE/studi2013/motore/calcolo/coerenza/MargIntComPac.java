/*
 * Computes coherence index KC012 as D00701 expressed as a percentage of D00301, and stores the
 * result in state inherited from Indice. The constructor runs the base setup first. It then finds
 * the private no-argument formula method named by formulaCO and invokes it, so the result is ready
 * as soon as construction ends.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

public class MargIntComPac extends Indice {

    public final static String CODICE_INDICE = "KC012";
    public final static String DESCRIZIONE_DEFAULT = "Margine di intermediazione commerciale relativo alla vendita di pacchetti e servizi turistici";

    public MargIntComPac(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
        super(calcolo, descrizione, ventilatore);
        // Class.toString() yields "class " followed by the qualified name, and substring(6) drops
        // that prefix so that forName receives the plain name.
        Class c = Class.forName(this.getClass().toString().substring(6));
        // If formulaCO names no declared method, getDeclaredMethod throws NoSuchMethodException
        // and the constructor fails with it.
        java.lang.reflect.Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula1() throws Exception {
        try {
            // Double division never throws: a zero D00301 gives NaN (from 0/0) or Infinity. For
            // example, 30 * 100 / 200 gives 15.
            valoreCalcolato = getDoubleValue("D00701") * 100 / getDoubleValue("D00301");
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
