/*
 * Computes index KC001 as the sum of four compensation fields divided by the sum of four
 * administered-unit fields. The constructor runs formula1 by name through reflection. The result
 * sets segno when negative and coerente when it lies outside min and max.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class CompImAmmin extends Indice {

  public static final String CODICE_INDICE = "KC001";
  public static final String DESCRIZIONE_DEFAULT =
      "Compenso o ricavo medio per unita' immobiliare amministrata";

  public CompImAmmin(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
      throws Exception {
    super(calcolo, descrizione, ventilatore);
    // invoca per riflessione la formula indicata da formulaCO
    Class c = Class.forName(getClass().toString().substring(6));
    Method m = c.getDeclaredMethod(formulaCO);
    m.invoke(this);
  }

  private void formula1() throws Exception {
    try {
      double compensi =
          getDoubleValue("D01701")
              + getDoubleValue("D01702")
              + getDoubleValue("D02501")
              + getDoubleValue("D02502");
      double unitaAmm =
          getDoubleValue("D01101")
              + getDoubleValue("D01102")
              + getDoubleValue("D01901")
              + getDoubleValue("D01902");
      // For example 12000 of compensation over 40 units gives 300. Zero units gives Infinity or
      // NaN, which is turned into the ArithmeticException below.
      valoreCalcolato = compensi / unitaAmm;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;

    } catch (ArithmeticException ae) {
      // Any quotient that cannot be computed is stored as 0, with both calcolabile and coerente
      // set to 1.
      valoreCalcolato = 0d;
      calcolabile = 1;
      coerente = 1;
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
