package zallavo.IDTE.studi2013.motore.calcolo.normalita.caricamento.vbsne.benistrumentali;

import zallavo.IDTE.studi2013.resources.caricamento.CaricatoreRisorsaException;

import java.util.List;

/**
 * Fornisce i codici di campo dei beni strumentali dichiarati dallo studio.
 */
public interface CaricatoreBeniStrumentali {

	List<String> caricaCodiciCampoBeniStrumentali() throws CaricatoreRisorsaException;
}
