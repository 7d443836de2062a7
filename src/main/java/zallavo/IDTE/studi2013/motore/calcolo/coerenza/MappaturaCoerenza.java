package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.xml.io.LettoreJAXBXml;
import zallavo.IDTE.studi2013.libreria.xml.normalita.formule.CodiceStudioType;
import zallavo.IDTE.studi2013.libreria.xml.normalita.formule.FormulaType;
import zallavo.IDTE.studi2013.libreria.xml.normalita.formule.FormuleIndiciNormalitaType;
import zallavo.IDTE.studi2013.libreria.xml.normalita.formule.IndiceType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * Classe che implementa il modello della logica di ricerca sulla struttura ad
 * albero di mappatura dell'xml delle formule di coerenza.
 */
public class MappaturaCoerenza {

	/**
	 * Oggetto che rappresenta il nodo radice/root del documento xml.
	 */
	private FormuleIndiciNormalitaType mRootElement;

	/**
	 * Costruttore del modello, si occupa di leggere l'albero dei dati del file
	 * di mappatura dell'xml delle formule di coerenza.
	 * 
	 * @param codiceStudio
	 *            il codice dello studio di cui leggere la mappatura
	 * @throws JAXBException
	 * @throws IOException
	 */
	public MappaturaCoerenza(String codiceStudio) throws JAXBException, IOException {

		// Costruisce il percorso dell'xml di mappatura formule
		StringBuilder sbRisorsaMappaturaFormule = new StringBuilder();
		// The path is GERICO_DATI, then the lower-cased study code, a separator, the lower-cased
		// code again, and "_co_mappaturaformule.xml". For example, "VM01U" becomes "vm01u" +
		// separator + "vm01u_co_mappaturaformule.xml".
		sbRisorsaMappaturaFormule.append(SystemPath.GERICO_DATI);
		sbRisorsaMappaturaFormule.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaFormule.append(SystemPath.FILE_SEPARATOR_JAR);
		sbRisorsaMappaturaFormule.append(codiceStudio.toLowerCase());
		sbRisorsaMappaturaFormule.append("_co_mappaturaformule.xml");

		// Legge l'xml di mappatura delle formule di coerenza
		mRootElement = new LettoreJAXBXml().unmarshRootElement(
				"zallavo.IDTE.studi2013.libreria.xml.normalita.formule", sbRisorsaMappaturaFormule.toString(),
				FormuleIndiciNormalitaType.class).getValue();
	}

	/**
	 * Costruisce l'array di stringhe dei flag di anomalia.
	 * 
	 * @return indicatoriPerStudio
	 */
	public String[] getElencoIndicatoriCoerenza(boolean isImpresa) {
		// When doppioReddito is "true", only indices whose isImpresa equals "true" or "false"
		// (matching the argument) are kept. Otherwise every index is kept. XML order and duplicate
		// names are preserved.
		List<String> listaIndicatoriPerStudio = new ArrayList<String>();

		// Tag codice studio - radice /xml/codiceStudio
		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		// Tag indice - indice /xml/codiceStudio/indice
		for (IndiceType indice : codStudioElement.getIndice()) {
			if (codStudioElement.getDoppioReddito().equalsIgnoreCase("true")) {
				if (indice.getIsImpresa().equalsIgnoreCase(String.valueOf(isImpresa))) {
					listaIndicatoriPerStudio.add(indice.getNome());
				}
			}
			else {
				listaIndicatoriPerStudio.add(indice.getNome());
			}
		}

		// Copia la lista in un array semplice
		String[] elencoIndicatoriCoerenza = new String[listaIndicatoriPerStudio.size()];
		for (int index = 0; index < listaIndicatoriPerStudio.size(); index++) {
			elencoIndicatoriCoerenza[index] = listaIndicatoriPerStudio.get(index);
		}

		// Restituisce elenco indicatori
		return elencoIndicatoriCoerenza;
	}

	/**
	 * Dato il nome dell'indicatore di coerenza, ne restituisce la formula.
	 * 
	 * @param nomeIndicatore
	 *            il nome dell'indicatore di coerenza che si sta cercando
	 * @param isPersonaFisica
	 *            indica se si sta' elaborando una persona fisica (true) o altro
	 *            modello (false)
	 * @param isImpresa
	 *            indica se si sta' elaborando un'impresa (true) o altro
	 *            modello (false)
	 * @return il nome della formula dell'indicatore
	 * @throws Exception
	 */
	public String getFormula(String nomeIndicatore, boolean isPersonaFisica, boolean isImpresa) throws Exception {

		// Tag indice - indice /xml/codiceStudio/indice
		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);

		for (FormulaType formulaTag : nodoIndice.getFormulaCoerenza()) {
			// The first formula for the model wins: "740" for a persona fisica, "750" otherwise.
			// An unknown indicator name makes getNodoIndice return null, so this loop throws
			// NullPointerException instead of the message below.
			if (isPersonaFisica && formulaTag.getModello().equals("740")) {
				// Restituisce la formula relativa al modello 740
				return formulaTag.getNome();
			}
			else if (!isPersonaFisica && formulaTag.getModello().equals("750")) {
				// Restituisce la formula relativa al modello 750
				return formulaTag.getNome();
			}
		}
		// This is reached when the index exists but has no formula for the requested model.
		throw new Exception("Impossibile determinare la formula per l'indicatore " + nomeIndicatore
				+ ", persona fisica = " + isPersonaFisica + ", impresa = " + isImpresa);
	}

	/**
	 * Returns the first index with a matching name, or null if none matches. isImpresa is ignored
	 * unless doppioReddito is "true".
	 */
	private IndiceType getNodoIndice(String nomeIndicatore, boolean isImpresa) {
		IndiceType indiceTrovato = null;

		// Tag codice studio - radice /xml/codiceStudio
		CodiceStudioType codStudioElement = ottieniElementoCodiceStudio();

		if (codStudioElement.getDoppioReddito().equalsIgnoreCase("true")) {
			// Tag indice - indice /xml/codiceStudio/indice
			for (IndiceType indice : codStudioElement.getIndice()) {
				if (indice.getNome().equals(nomeIndicatore)
						&& indice.getIsImpresa().equalsIgnoreCase(String.valueOf(isImpresa))) {
					indiceTrovato = indice;
					break;
				}
			}
		}
		else {
			// Tag indice - indice /xml/codiceStudio/indice
			for (IndiceType indice : codStudioElement.getIndice()) {
				if (indice.getNome().equals(nomeIndicatore)) {
					indiceTrovato = indice;
					break;
				}
			}
		}

		return indiceTrovato;
	}

	private CodiceStudioType ottieniElementoCodiceStudio() {
		// Only the first codiceStudio element is used. If the list is empty, this throws
		// IndexOutOfBoundsException.
		return mRootElement.getCodiceStudio().get(0);
	}

	public String getDescrizione(String nomeIndicatore, boolean isImpresa) {
		// Tag indice - indice /xml/codiceStudio/indice
		IndiceType nodoIndice = getNodoIndice(nomeIndicatore, isImpresa);

		// An unknown indicator name leaves nodoIndice null, so this line throws
		// NullPointerException.
		return nodoIndice.getDescrizione();
	}

}
