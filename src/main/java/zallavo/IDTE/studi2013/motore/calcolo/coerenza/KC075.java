/*
 * Computes revenue per square metre sold. It takes revenue plus a net aggio, scales the total by
 * the percentage in field D00101 and divides by square metres summed over sixteen fields. The
 * constructor invokes, by reflection, the no-argument method named by formulaCO. This index does
 * not call stimaCoerenzaIndicatoreSegno; it sets the inherited segno, coerente and calcolabile
 * flags itself. On NaN or Infinity it also resets valoreCalcolato to 0.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

public class KC075 extends Indice {

    public static final String CODICE_INDICE = "KC075";
    public static final String DESCRIZIONE_DEFAULT = "Ricavi al metro quadro venduto";

    public KC075(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
        super(calcolo, descrizione, ventilatore);
        Class c = Class.forName(getClass().toString().substring(6));
        // invoca per riflessione la formula indicata da formulaCO
        c.getDeclaredMethod(formulaCO).invoke(this);
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    private void formula2013_01() throws Exception {
        try {
            /** recupero campi D0* **/
            RICAVI formuleRicavi = new RICAVI(calcolo.getPosizione());
            CV formuleCV = new CV(calcolo.getPosizione());

            double ricavi = formuleRicavi.getRICAVI();
            // Math.max turns a negative CV_AGGI into 0, so the subtraction can lower the
            // RICAVI_AGGI amount but never raise it.
            double aggi = formuleRicavi.getRICAVI_AGGI() - Math.max(formuleCV.getCV_AGGI(), 0d);

            double percentuale_sui_ricavi_vendita_fabbricati = getDoubleValue("D00101");

            double totale_metri_quadri_fabbricati_venduti = getDoubleValue("D01601") + getDoubleValue("D01602") + getDoubleValue("D01603") + getDoubleValue("D01604")
                    + (getDoubleValue("D01801") + getDoubleValue("D01802") + getDoubleValue("D01803") + getDoubleValue("D01804"))
                    + (getDoubleValue("D02001") + getDoubleValue("D02002") + getDoubleValue("D02003") + getDoubleValue("D02004"))
                    + (getDoubleValue("D02201") + getDoubleValue("D02202") + getDoubleValue("D02203") + getDoubleValue("D02204"));

            // Example: ricavi 500000, aggi 0 and D00101 = 40 give 200000; over 400 square metres
            // the value is 500.
            valoreCalcolato = (((ricavi + aggi) * percentuale_sui_ricavi_vendita_fabbricati) / 100.) / totale_metri_quadri_fabbricati_venduti;

            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                // NaN and Infinity are funnelled into one catch, which tells them apart by testing
                // valoreCalcolato again.
                throw new ArithmeticException();
            }
            // On this path segno and coerente are only ever set to 1, never reset to 0.
            if (valoreCalcolato < 0)
                segno = 1;
            // The range test uses the inherited min and max; a value equal to either bound counts
            // as inside.
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        } catch (ArithmeticException ae) {
            if (Double.isNaN(valoreCalcolato)) {
                coerente = 0;
            } else if (Double.isInfinite(valoreCalcolato)) {
                coerente = 1;
            }
            calcolabile = 1;
            // The value is zeroed only after the flags are chosen, because the NaN and Infinity
            // tests above need the original result.
            valoreCalcolato = 0d;
        }
    }

}
