package zallavo.IDTE.studi2013.telematico.parametri.modelSession;

/**
 * Chiave della posizione letta dal record U: la chiave delle posizioni studi.
 */
public class ChiaveStudio extends zallavo.IDTE.studi2013.modelSession.ChiaveStudio {

	public ChiaveStudio(String codiceFiscale, int anno, String codiceAttivita, String progressivo, String codiceStudio) {
		super(codiceFiscale, anno, codiceAttivita, progressivo, codiceStudio);
	}
}
