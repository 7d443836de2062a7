package zallavo.IDTE.studi2013.studi;

import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;

import java.util.Hashtable;
import java.util.List;

/**
 * Confronto dei risultati dichiarati nei record con quelli calcolati.
 */
public class ConfrontoDichiaratoCalcolato {

	public ConfrontoDichiaratoCalcolato(String valuta, String separatoreMigliaia) {
	}

	public void confrontaDichiaratoCalcolato(ManagerAnomalie managerAnomalie, ChiaveStudio chiave, List<String> records, Hashtable<String, String> campi) {
		// da fare: confronto dichiarato/calcolato (codici 164-195 e 968-980), issue del calcolo
	}
}
