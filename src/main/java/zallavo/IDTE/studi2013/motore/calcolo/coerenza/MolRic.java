/*
 * Computes KC017, the margin on revenue as a percentage, using one of several formula variants
 * chosen by name at construction. Each variant builds a margin numerator from revenue less
 * production, service and staff costs. These are fetched through CalcoliUtili or read by field
 * code, then the numerator is divided by a revenue-based denominator and multiplied by 100. Every
 * variant writes the inherited valoreCalcolato, segno, coerente and calcolabile. A division by
 * zero, a NaN, or in formula5 a non-positive denominator, leads to value 0 with calcolabile and
 * coerente set to 1.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

public class MolRic extends Indice {

    public final static String CODICE_INDICE = "KC017";
    public final static String DESCRIZIONE_DEFAULT = "Margine lordo sui ricavi";

    public MolRic(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
        super(calcolo, descrizione, ventilatore);
        // Class.toString() yields "class " followed by the name, and substring(6) strips that
        // prefix for forName.
        Class c = Class.forName(this.getClass().toString().substring(6));
        // getDeclaredMethod also finds private methods, here with no parameters. A name that
        // matches no declared method throws NoSuchMethodException.
        java.lang.reflect.Method m = c.getDeclaredMethod(formulaCO);
        m.invoke(this);
    }

    private void formula3_740() throws Exception {
        try {
            // Margin = (value added 2005 minus the F12 deduction) * 100 / revenue. For example, a
            // margin of 40 on revenue of 200 gives 20. Zero revenue becomes Infinity or NaN and is
            // handled in the catch.
            valoreCalcolato = (CalcoliUtili.getValoreAggiunto2005(calcolo.getPosizione())
                    - CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione())) * 100
                    / CalcoliUtili.getRicavi(calcolo.getPosizione());
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
                throw new ArithmeticException();
            }
            if (valoreCalcolato < 0) {
                segno = 1;
            }
            // Only an out-of-range value changes coerente; an in-range value leaves it as it was.
            if (valoreCalcolato < min || valoreCalcolato > max) {
                coerente = 1;
            }
        } catch (ArithmeticException ae) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }

    }

    private void formula4() throws Exception {
        try {
            double ricavi = CalcoliUtili.getRicavi(calcolo.getPosizione());
            // Negative production costs are floored at 0, so they can never increase the margin.
            double CVPROD_pos = Math.max(0, CalcoliUtili.getCvProd(calcolo.getPosizione()));
            double speseAcqSer = CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione());
            double speseLavDip = CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione());
            double altriCostiServ = CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());

            // Example: revenue of 1000 with costs of 300, 200, 150 and 50 gives 300 * 100 / 1000 =
            // 30.
            valoreCalcolato = (ricavi - CVPROD_pos
                    - speseAcqSer - speseLavDip - altriCostiServ) * 100 / ricavi;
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

    private void formula5() throws Exception {
        try {
            // The denominator is art. 85 revenue plus the change in inventories (closing minus
            // opening).
            double Ric1 = CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione())
                    + (CalcoliUtili.getRimanenze(calcolo.getPosizione()) - CalcoliUtili.getEsistenze(calcolo.getPosizione()));
            // A zero or negative denominator is rejected up front. It is handled like a failed
            // division instead of producing a ratio with its sign flipped.
            if (Ric1 <= 0) {
                throw new ArithmeticException();
            }
            double varRim = CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione()) - CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione());
            // Change in finished-product stock: closing D08101 and MD02501, less opening D08001
            // and MD02401.
            double varRimProdFin = getDoubleValue("D08101") + getDoubleValue("MD02501") - getDoubleValue("D08001") - getDoubleValue("MD02401");
            // When max keeps the sum, the varRimProdFin added to the numerator cancels the one
            // inside costi, leaving revenue + varRim - cvProd. varRimProdFin stays in the margin
            // only when the sum is replaced by 0.
            double costi = max(CalcoliUtili.getCvProd(calcolo.getPosizione()) + varRimProdFin, 0);
            double ricavi = CalcoliUtili.getRicavoDichiarato(calcolo.getPosizione());
            // The numerator uses the declared revenue rather than Ric1, so the two sides of the
            // ratio are taken from different revenue getters.
            double numeratore = ricavi + varRim + varRimProdFin - costi
                    - CalcoliUtili.getSerDip(calcolo.getPosizione()) - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione());
            valoreCalcolato = (numeratore * 100) / Ric1;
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

    private void formula6() throws Exception {
        try {
            double ricavi = CalcoliUtili.getRicavi2007(calcolo.getPosizione());
            // Commissions combine the CV aggi amount with field F00801 and are added to both the
            // numerator and the denominator.
            double aggi = CalcoliUtili.getCvAggi(calcolo.getPosizione()) + getDoubleValue("F00801");
            double CV_PROD = CalcoliUtili.getCvProdCondDeltaArt93(calcolo.getPosizione());
            double numeratore = (ricavi + aggi
                    - CV_PROD
                    - CalcoliUtili.getCeServiziEuro(calcolo.getPosizione())
                    - getDoubleValue("F01701")
                    - getDoubleValue("F01801")
                    - getDoubleValue("F02201")
                    - CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())
                    - CalcoliUtili.getCeSpsDipEuro(calcolo.getPosizione())) * 100;
            // Example: revenue of 900 and aggi of 100 give a base of 1000, and a margin of 250
            // then yields 25. If revenue and aggi sum to 0, the result is non-finite and handled
            // in the catch.
            double denominatore = ricavi + aggi;
            valoreCalcolato = numeratore / denominatore;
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

    private void formula7() throws Exception {
        try {
            double ricavi = CalcoliUtili.getRicavi2007(calcolo.getPosizione());
            // Same structure as formula6, except that aggi comes from getRicaviAggi instead of
            // F00801 and the cost terms use helper getters instead of raw F fields.
            double aggi = CalcoliUtili.getCvAggi(calcolo.getPosizione()) + CalcoliUtili.getRicaviAggi(calcolo.getPosizione());
            double CV_PROD = CalcoliUtili.getCvProdCondDeltaArt93(calcolo.getPosizione());
            double numeratore = ricavi + aggi
                    - CV_PROD
                    - CalcoliUtili.getCeServiziEuroMax(calcolo.getPosizione())
                    - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
                    - CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione())
                    - CalcoliUtili.getOneriDiversi(calcolo.getPosizione())
                    - CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione())
                    - CalcoliUtili.getCeSpsDipEuro(calcolo.getPosizione());
            double denominatore = ricavi + aggi;
            valoreCalcolato = numeratore * 100 / denominatore;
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

    private void formula8() throws Exception {
        try {
            double ricavi = CalcoliUtili.getRicavi2007(calcolo.getPosizione());

            // Production cost passed through max with 0. It is built from F01201 net of D07801 and
            // D08001, less F01301 net of D07901 and D08101, plus F01401 and F01501.
            double CVPROD_POS_COSTR_ABB_EURO = max(getDoubleValue("F01201")
                    - getDoubleValue("D07801")
                    - getDoubleValue("D08001")
                    - (getDoubleValue("F01301")
                    - getDoubleValue("D07901")
                    - getDoubleValue("D08101"))
                    + getDoubleValue("F01401")
                    + getDoubleValue("F01501"), 0);

            // costr adds D07801 and D08001 back and takes D07901 and D08101 away again. When max
            // keeps the sum, these four codes cancel. The subtracted total then reduces to F01201
            // - F01301 + F01401 + F01501 plus the art. 93 opening-less-closing long-term stock.
            double costr = getDoubleValue("D07801") + getDoubleValue("D08001")
                    + CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())
                    - (getDoubleValue("D07901")
                    + getDoubleValue("D08101")
                    + CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()));
            double numeratore = ricavi
                    - CVPROD_POS_COSTR_ABB_EURO
                    - costr
                    - CalcoliUtili.getCeServiziEuroMax(calcolo.getPosizione())
                    - CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione())
                    - CalcoliUtili.getCostoGodBeniTerLocazione(calcolo.getPosizione())
                    - CalcoliUtili.getCeSpsDipEuro(calcolo.getPosizione());
            // Unlike formula6 and formula7, the base here is revenue alone, with no aggi.
            valoreCalcolato = numeratore * 100 / ricavi;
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
