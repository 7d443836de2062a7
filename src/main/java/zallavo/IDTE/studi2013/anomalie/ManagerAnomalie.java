package zallavo.IDTE.studi2013.anomalie;

import zallavo.IDTE.studi2013.beansModel.GericoModel;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Raccoglie le anomalie nell'ordine in cui nascono. Il tipo di controllo di ogni codice errore
 * viene dalle proprieta' dei controlli. Le liste restituite non sono mai null.
 */
public class ManagerAnomalie {

	private final List<Anomalia> anomalie = new Vector<Anomalia>();

	/**
	 * Anomalia del controllo formale di un campo: codice errore del modello, gravita' delle
	 * proprieta' dei controlli, campo errato la descrizione del campo.
	 */
	public void creaAnomalia(ChiaveStudio chiave, GericoModel campo) {
		String codice = campo.getCodiceErrore();
		creaAnomalia(chiave, campo.getTipoRecord(), CaricaRisorseControlli.getGravita(codice), codice,
				Collections.singletonList(campo.getDescription()), "");
	}

	public void creaAnomalia(ChiaveStudio chiave, TipologieRecord tipoRecord, TipologieGravita gravita, String codiceErrore,
			List<String> campiErrati, String quadro) {
		anomalie.add(new Anomalia(chiave, tipoRecord, gravita, CaricaRisorseControlli.getTipologiaControllo(codiceErrore),
				codiceErrore, campiErrati, quadro));
	}

	public void aggiungiAnomalie(List<Anomalia> lista) {
		anomalie.addAll(lista);
	}

	public List<Anomalia> getListaAnomalieDiQualsiasiTipo() {
		return new Vector<Anomalia>(anomalie);
	}

	public List<Anomalia> getListaAnomalieDiTipo(TipologieControlli tipologia) {
		List<Anomalia> lista = new Vector<Anomalia>();
		for (Anomalia a : anomalie)
			if (a.getTipologiaControllo() == tipologia)
				lista.add(a);
		return lista;
	}

	public boolean presenzaAnomalieDiQualsiasiTipo() {
		return !anomalie.isEmpty();
	}
}
