package zallavo.IDTE.studi2013.motore.controller;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

/**
 * Classe di controllo del calcolo di una posizione: crea il calcolo dello studio, che esegue la
 * regressione, poi i passi successivi; ogni risultato e' scritto nei campi della posizione.
 */
public class CalcoloCtrl {

	/**
	 * Crea per riflessione motore.calcolo.adreg.Calcolo + CodiceStudio dei campi con il suo
	 * costruttore pubblico (Hashtable), che scrive KGRIST e KGRISTMIN nei campi.
	 */
	public static Calcolo calcola(Hashtable<String, String> campi) throws Exception {
		Class<?> classeCalcolo = Class.forName(Calcolo.class.getName() + campi.get("CodiceStudio"));
		Calcolo calcolo = (Calcolo) classeCalcolo.getConstructor(Hashtable.class).newInstance(campi);
		return calcolo;
	}
}
