package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

/**
 * Sezione del quadro del personale: il numero di addetti della sezione per il mattone dello studio.
 */
public interface SezionePersonale {

	double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception;
}
