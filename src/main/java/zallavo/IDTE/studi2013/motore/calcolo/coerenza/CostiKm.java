/*
 * Computes index KC003, a fuel cost over distance ratio, with five alternative formulas, and the
 * constructor runs the one whose name matches formulaCO through reflection. Each formula builds a
 * numerator and a divisor from its own input fields. It sets segno when the quotient is negative
 * and coerente when the quotient falls outside min and max. A NaN or infinite quotient is turned
 * into a caught ArithmeticException. Formulas 1, 3, 4 and 5 scale by 100, while formula 2 does
 * not.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class CostiKm extends Indice {

  public static final String CODICE_INDICE = "KC003";
  public static final String DESCRIZIONE_DEFAULT =
      "Costo dei carburanti per chilometri percorsi";

  public CostiKm(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
      throws Exception {
    super(calcolo, descrizione, ventilatore);
    // invoca per riflessione la formula indicata da formulaCO
    Class c = Class.forName(getClass().toString().substring(6));
    Method m = c.getDeclaredMethod(formulaCO);
    m.invoke(this);
  }

  private void formula1() throws Exception {
    try {
      double carburanti = getDoubleValue("D01401");
      double percorrenza = getDoubleValue("D01001");
      // For example 1500 of fuel over 10000 gives 15.
      valoreCalcolato = carburanti * 100 / percorrenza;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;

    } catch (ArithmeticException ae) {

      // Failure leaves the value at 0, with calcolabile 1 and coerente 1.
      valoreCalcolato = 0d;
      calcolabile = 1;
      coerente = 1;
    }
  }

  private void formula2() throws Exception {
    try {
      double carburanti = getDoubleValue("D04501");
      double percorrenza = getDoubleValue("D05501");
      // No scaling here, so 1500 over 10000 gives 0.15.
      valoreCalcolato = carburanti / percorrenza;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;

    } catch (ArithmeticException ae) {

      valoreCalcolato = 0d;
      calcolabile = 1;
      coerente = 1;
    }
  }

  private void formula3() throws Exception {
    try {
      double carburanti = getDoubleValue("D03601") * 100;
      // The divisor adds two fields, so a zero in only one of them does not make the ratio
      // uncomputable.
      double percorrenza = getDoubleValue("D01501") + getDoubleValue("D02001");
      valoreCalcolato = carburanti / percorrenza;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;

    } catch (ArithmeticException ae) {

      valoreCalcolato = 0d;
      calcolabile = 1;
      coerente = 1;
    }
  }

  private void formula5() throws Exception {
    try {
      double carburanti = getDoubleValue("D03601") * 100;
      double percorrenza = getDoubleValue("D01501") + getDoubleValue("D02001");
      // Same quotient as formula3; only the catch branch differs.
      valoreCalcolato = carburanti / percorrenza;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;
    } catch (ArithmeticException ae) {

      calcolabile = 1;
      // Unlike the other formulas, coerente becomes 0 here when the failure came from a NaN or
      // infinite quotient. It is tested before the value is reset.
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
        coerente = 0;
      } else {
        coerente = 1;
      }
      valoreCalcolato = 0d;
    }
  }

  private void formula4() throws Exception {
    try {
      double carburanti =
          getDoubleValue("Z00201")
              + getDoubleValue("Z00301")
              + getDoubleValue("Z00401")
              + getDoubleValue("Z00501");
      double percorrenza = getDoubleValue("D02101");
      // The numerator sums four Z fields: 100+200+300+400 = 1000, times 100, over 5000 gives 20.
      valoreCalcolato = carburanti * 100 / percorrenza;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;

    } catch (ArithmeticException ae) {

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
