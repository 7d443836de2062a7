/*
 * Computes index KC061: depreciation of movable capital goods times 100, divided by the goods'
 * value times the month weighting. The ratio is then flagged against the inherited min and max
 * bounds. The constructor picks the formula by name through reflection, and the only formula
 * declared here is formula1.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;

public class AmmBeni extends Indice {

  public static final String CODICE_INDICE = "KC061";
  public static final String DESCRIZIONE_DEFAULT =
      "Incidenza degli ammortamenti per beni strumentali mobili rispetto al valore degli stessi";

  public AmmBeni(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
      throws Exception {
    super(calcolo, descrizione, ventilatore);
    // invoca per riflessione la formula indicata da formulaCO
    Class c = Class.forName(getClass().toString().substring(6));
    Method m = c.getDeclaredMethod(formulaCO);
    m.invoke(this);
  }

  private void formula1() throws Exception {
    try {
      double numeratore = CalcoliUtili.getAmmortamentiMobStrum(calcolo.getPosizione()) * 100d;
      // Negative goods values clamp to 0, so they fall into the divide-by-zero branch instead of
      // giving a negative ratio.
      double denominatore =
          Math.max(CalcoliUtili.getBeniStrumentaliMobiliProp(calcolo.getPosizione()), 0d)
              * calcolo.getPonderazioneMesi();
      valoreCalcolato = numeratore / denominatore;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;
    } catch (ArithmeticException ae) {
      calcolabile = 1;

      // 0/0 (NaN) or a zero month weighting leaves the index coherent.
      if (!Double.isNaN(valoreCalcolato) && calcolo.getPonderazioneMesi() != 0d) coerente = 1;
      else coerente = 0;
      // Cleared only after the flag test above, which must still see the NaN or infinite quotient.
      valoreCalcolato = 0d;
    }
  }

  public String getCodiceIndice() {
    return CODICE_INDICE;
  }

  @Override
  String getDescrizioneDefault() {
    return DESCRIZIONE_DEFAULT;
  }
}
