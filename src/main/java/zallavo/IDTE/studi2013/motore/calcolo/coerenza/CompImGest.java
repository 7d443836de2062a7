/*
 * Computes index KC002 as field D02901 divided by field D02601, through formula1, which the
 * constructor invokes by name. The quotient is then checked for sign and against the inherited min
 * and max.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class CompImGest extends Indice {

  public static final String CODICE_INDICE = "KC002";
  public static final String DESCRIZIONE_DEFAULT =
      "Compenso o ricavo medio per unita' immobiliare gestita";

  public CompImGest(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
      throws Exception {
    super(calcolo, descrizione, ventilatore);
    // invoca per riflessione la formula indicata da formulaCO
    Class c = Class.forName(getClass().toString().substring(6));
    Method m = c.getDeclaredMethod(formulaCO);
    m.invoke(this);
  }

  private void formula1() throws Exception {
    try {
      double compensi = getDoubleValue("D02901");
      double unitaGest = getDoubleValue("D02601");
      // For example 9000 over 30 gives 300, which is in bounds when min is at most 300 and max at
      // least 300. A zero divisor yields Infinity or NaN and takes the catch branch.
      valoreCalcolato = compensi / unitaGest;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;

    } catch (ArithmeticException ae) {

      // Failure stores 0 and marks both calcolabile and coerente.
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
