package zallavo.IDTE.studi2013.anomalie.report;

import zallavo.IDTE.studi2013.anomalie.Anomalia;

import java.util.List;
import java.util.Vector;

/**
 * Trasforma le anomalie in messaggi, uno per anomalia e nello stesso ordine.
 */
public class ManagerReport {

	public List<String> getListaMessaggiErrori(List<Anomalia> anomalie, ReportErrori report) {
		List<String> messaggi = new Vector<String>();
		for (Anomalia anomalia : anomalie)
			messaggi.add(report.getMessaggioErrore(anomalia));
		return messaggi;
	}
}
