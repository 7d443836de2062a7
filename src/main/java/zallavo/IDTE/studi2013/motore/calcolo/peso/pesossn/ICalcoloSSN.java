package zallavo.IDTE.studi2013.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

/**
 * Calcolo del peso SSN di una posizione: quota, tra 0 e 1, dei ricavi/compensi SSN
 * (campo codiceRicaviCompensiSSN) sui ricavi desunti dai costi.
 */
public interface ICalcoloSSN {

	double getPesoSSN(Calcolo calcolo, Hashtable posizione, String codiceRicaviCompensiSSN, boolean presenzaApprendisti, boolean abbattimentoApprendisti) throws Exception;
}
