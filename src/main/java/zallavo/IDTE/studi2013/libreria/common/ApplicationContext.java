package zallavo.IDTE.studi2013.libreria.common;

import zallavo.IDTE.studi2013.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.TipologieFiltri;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Contesto dell'applicazione in esecuzione: i filtri registrati per tipologia.
 */
public class ApplicationContext {

	private static final Hashtable<TipologieFiltri, List<Filtro>> filtri = new Hashtable<TipologieFiltri, List<Filtro>>();

	/** Nome dell'applicazione: i controlli non lo leggono. */
	public static void setNomeApplicazione(Applicazioni applicazione) {
	}

	/**
	 * Proprieta' generali dell'applicazione: l'applicazione telematica non ne ha.
	 */
	public static void impostaProprietaGenerali() {
	}

	public static void clearFiltri() {
		filtri.clear();
	}

	/** Filtri registrati per la tipologia, lista vuota se nessuno. */
	public static synchronized List<Filtro> getFiltri(TipologieFiltri tipologia) {
		return filtri.containsKey(tipologia) ? filtri.get(tipologia) : new Vector<Filtro>();
	}

	public static synchronized void addFiltro(TipologieFiltri tipologia, Filtro filtro) {
		if (!filtri.containsKey(tipologia))
			filtri.put(tipologia, new Vector<Filtro>());
		filtri.get(tipologia).add(filtro);
	}
}
