package zallavo.IDTE.studi2013.anomalie.report;

import zallavo.IDTE.studi2013.anomalie.Anomalia;

/**
 * Forma di un messaggio d'errore per un'anomalia.
 */
public interface ReportErrori {

	String getMessaggioErrore(Anomalia anomalia);
}
