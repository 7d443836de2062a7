/*
 * Computes index KC060 as a cost per litre ratio, through formula1_740, which the constructor
 * invokes by name through reflection. It flags the result's sign and its position against the
 * inherited bounds.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Method;

public class CostoBenz extends Indice {

  public static final String CODICE_INDICE = "KC060";
  public static final String DESCRIZIONE_DEFAULT =
      "Costo per litro di benzina o gasolio consumato durante il periodo d'imposta";

  public CostoBenz(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore)
      throws Exception {
    super(calcolo, descrizione, ventilatore);
    // invoca per riflessione la formula indicata da formulaCO
    Class c = Class.forName(getClass().toString().substring(6));
    Method m = c.getDeclaredMethod(formulaCO);
    m.invoke(this);
  }

  private void formula1_740() throws Exception {
    try {
      double costi = 0d;
      double consumi = 0d;
      // For any study code other than VG68U both operands stay 0, so the quotient is 0/0 = NaN and
      // goes to the catch branch.
      if (calcolo.getCodiceStudio().equalsIgnoreCase("VG68U")) {
        costi = getDoubleValue("D04601_NEW");
        consumi = getDoubleValue("D05801");
      }
      valoreCalcolato = costi / consumi;
      if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        throw new ArithmeticException();
      if (valoreCalcolato < 0) segno = 1;
      if (valoreCalcolato < min || valoreCalcolato > max) coerente = 1;
    } catch (ArithmeticException ae) {
      calcolabile = 1;

      // A nonzero cost over zero consumption gives Infinity and sets coerente to 1, while NaN from
      // 0/0 sets it to 0. The value is cleared only after this test.
      if (Double.isInfinite(valoreCalcolato)) coerente = 1;
      else coerente = 0;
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
