package zallavo.IDTE.studi2013.telematico.parametri.studi;

import it.zallavo.entrate.sco.generale2013.ColloquioUnico;
import it.zallavo.entrate.sco.generale2013.Trace;
import zallavo.IDTE.studi2013.telematico.parametri.modelSession.ChiaveStudio;

import java.util.List;
import java.util.Vector;

/**
 * Controllo dei record U dei parametri.
 */
public class ModSettore {

	public ModSettore(Trace trace) {
	}

	/**
	 * Controlla i record U; le anomalie vanno in anomalie, la chiave della posizione e' il risultato.
	 */
	public ChiaveStudio verificaParametri(List<String> recordU, ColloquioUnico colloquioUnico, Vector anomalie) {
		// da fare: controllo dei parametri, issue dei parametri
		return null;
	}
}
