package zallavo.IDTE.studi2013.filtri;

import zallavo.IDTE.studi2013.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2013.libreria.gerico.filtri.TipologieFiltri;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.util.List;
import java.util.Vector;

/**
 * Elenchi dei filtri da registrare: GERICO_DATI/filtri/crisicalcolo.txt e
 * GERICO_DATI/filtri/telematico.txt, righe "TIPOLOGIA*classe del filtro". Un elenco senza file e'
 * vuoto.
 */
public class ManagerFiltri {

	/** Classe di un filtro e tipologia sotto cui registrarlo. */
	public static class FiltroInfo {

		private final TipologieFiltri tipologia;
		private final String className;

		public FiltroInfo(TipologieFiltri tipologia, String className) {
			this.tipologia = tipologia;
			this.className = className;
		}

		public TipologieFiltri getTipologia() { return tipologia; }
		public String getClassName() { return className; }
	}

	public List<FiltroInfo> caricaFiltriCrisiCalcolo() throws CaricamentoFiltriException {
		return caricaFiltri("crisicalcolo.txt");
	}

	public List<FiltroInfo> caricaFiltriTelematico() throws CaricamentoFiltriException {
		return caricaFiltri("telematico.txt");
	}

	private List<FiltroInfo> caricaFiltri(String nomeFile) throws CaricamentoFiltriException {
		List<FiltroInfo> lista = new Vector<FiltroInfo>();
		try {
			List<String> righe = CaricatoreRisorseProperty.leggiRighe(SystemPath.GERICO_DATI + "filtri/" + nomeFile);
			if (righe != null)
				for (String riga : righe) {
					String[] campi = riga.split("\\*");
					lista.add(new FiltroInfo(TipologieFiltri.valueOf(campi[0].trim()), campi[1].trim()));
				}
		} catch (Exception e) {
			throw new CaricamentoFiltriException("Elenco dei filtri non leggibile: " + nomeFile, e);
		}
		return lista;
	}

	/**
	 * Applica all'elenco i filtri registrati per la tipologia: con un filtro
	 * FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE l'elenco degli indicatori di normalita' perde VbsNE.
	 * Senza filtri registrati l'elenco resta com'e'.
	 */
	public void filtra(TipologieFiltri tipologia, Vector<String> elenco) {
		if (ApplicationContext.getFiltri(tipologia).isEmpty())
			return;
		if (tipologia == TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE)
			elenco.remove("VbsNE");
	}

	public Filtro creaIstanzaFiltro(String className) throws CaricamentoFiltriException {
		try {
			return (Filtro) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new CaricamentoFiltriException("Filtro non istanziabile: " + className, e);
		}
	}
}
