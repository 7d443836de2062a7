package zallavo.IDTE.studi2013.motore.controller;

import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2013.motore.calcolo.coerenza.MappaturaCoerenza;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

/**
 * Classe di controllo di calcolo degli indicatori di coerenza.
 */
public class CoerenzaCtrl {

	private Calcolo calcolo;

	public CoerenzaCtrl(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	/**
	 * Crea per riflessione gli indicatori di coerenza dello studio, ciascuno con la formula della
	 * mappatura, e ne scrive i risultati nella posizione del calcolo.
	 * 
	 * @param tipoReddito
	 *            1 reddito d'impresa
	 */
	protected void calcolaCoerenza(String codiceStudio, int tipoReddito) throws Exception {
		boolean isPersonaFisica = calcolo.isCodFisc();
		// impresa se e solo se lo studio non e' di lavoro autonomo e il reddito e' d'impresa
		boolean isImpresa = !CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio) && tipoReddito == 1;

		Ventilatore ventilatore = new Ventilatore(calcolo, codiceStudio);
		MappaturaCoerenza mappatura = new MappaturaCoerenza(codiceStudio);
		for (String nomeIndicatore : mappatura.getElencoIndicatoriCoerenza(isImpresa)) {
			String formula = mappatura.getFormula(nomeIndicatore, isPersonaFisica, isImpresa);
			Class c = Class.forName("zallavo.IDTE.studi2013.motore.calcolo.coerenza." + nomeIndicatore);
			// calcolo, formula, descrizione, ventilatore: la formula gira nel costruttore
			Constructor co = c.getConstructor(new Class[] { Calcolo.class, String.class, String.class, Ventilatore.class });
			caricaHashcampi((Indice) co.newInstance(new Object[] { calcolo, formula,
					mappatura.getDescrizione(nomeIndicatore, isImpresa), ventilatore }));
		}
	}

	// Campi scritti per l'indice di codice K (es. KC060): KA calcolabile, KB coerente ("0" si',
	// "1" no), KC segno ("1" negativo), KD valore, KE minimo, KF massimo (come da specifica, 2
	// decimali), KG applicabilita' ("0" si applica, "1" no) solo per gli indici con applicabilita'.
	public void caricaHashcampi(Indice indice) {
		Hashtable<String, String> hashCampi = calcolo.getPosizione();
		String codice = indice.getCodiceIndice();

		hashCampi.put(codice + "A", String.valueOf(indice.getCalcolabile()));
		hashCampi.put(codice + "B", String.valueOf(indice.getCoerente()));
		hashCampi.put(codice + "C", String.valueOf(indice.getSegno()));
		hashCampi.put(codice + "D", MetodiUtili.trasformaComeDaSpecifica(11, indice.getValoreCalcolato(), 2));
		hashCampi.put(codice + "E", MetodiUtili.trasformaComeDaSpecifica(11, indice.getMin(), 2));
		hashCampi.put(codice + "F", MetodiUtili.trasformaComeDaSpecifica(11, indice.getMax(), 2));
		if (indice instanceof IIndiceConApplicabilita)
			hashCampi.put(codice + "G", String.valueOf(((IIndiceConApplicabilita) indice).getFlagApplicabilita()));
	}
}
