package zallavo.IDTE.studi2013.telematico.report;

import it.zallavo.entrate.sco.generale2013.ColloquioStudi;
import it.zallavo.entrate.sco.generale2013.Trace;
import zallavo.IDTE.studi2013.anomalie.Anomalia;
import zallavo.IDTE.studi2013.anomalie.report.ReportErrori;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.studi.AreaColloquioStudi;

/**
 * Record diagnostico DGN di un'anomalia, a posizioni fisse: "DGN", tipo record (1), codice
 * fiscale (16), progressivo (4), codice errore (3), gravita' (2 cifre), poi i campi errati uniti da
 * "*" (o il quadro se non ce ne sono) tagliati allo spazio disponibile (-1: senza limite).
 * Con la conferma degli errori uno scarto confermabile diventa confermato. La gravita' piu' alta
 * scritta va nel livello errore massimo dell'area di colloquio.
 */
public class ReportErroriDGN implements ReportErrori {

	private final AreaColloquioStudi area;
	private final boolean confermaErrori;
	private final int spazioCampoErrato;

	public ReportErroriDGN(ColloquioStudi areaColloquioStudi, boolean confermaErrori, int spazioCampoErrato, Trace trace) {
		area = (AreaColloquioStudi) areaColloquioStudi;
		this.confermaErrori = confermaErrori;
		this.spazioCampoErrato = spazioCampoErrato;
	}

	public String getMessaggioErrore(Anomalia anomalia) {
		TipologieGravita gravita = anomalia.getGravita();
		if (confermaErrori && gravita == TipologieGravita.SCARTO_CONFERMABILE)
			gravita = TipologieGravita.SCARTO_CONFERMATO;
		if (gravita.gravita() > area.getMaxLivelloErrore())
			area.setMaxLivelloErrore(gravita.gravita());

		StringBuilder campi = new StringBuilder();
		if (anomalia.getCampiErrati() == null || anomalia.getCampiErrati().isEmpty())
			campi.append(anomalia.getQuadro());
		else
			for (String campo : anomalia.getCampiErrati())
				campi.append(campi.length() > 0 ? "*" : "").append(campo);
		if (spazioCampoErrato >= 0 && campi.length() > spazioCampoErrato)
			campi.setLength(spazioCampoErrato);

		return String.format("DGN%1s%-16s%4s%3s%02d%s", anomalia.getTipoRecord().getTipoRecord(), anomalia.getChiave().getCodiceFiscale(),
				anomalia.getChiave().getProgressivo(), anomalia.getCodiceErrore(), gravita.gravita(), campi);
	}
}
