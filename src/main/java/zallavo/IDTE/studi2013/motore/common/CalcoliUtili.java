package zallavo.IDTE.studi2013.motore.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Aggregati contabili calcolati sui campi di una posizione (codice campo - valore).
 * Quadro F: F001 ricavi art. 85 a) b), F002 altri proventi (col. 2 esclusa), F006/F007 esistenze e
 * rimanenze delle opere ultrannuali (col. 2: valutate a costo, art. 93), F008 aggi, F009/F010/F011
 * esistenze, rimanenze e acquisti dei generi ad aggio, F012/F013 esistenze e rimanenze di merci,
 * F014 materie prime e merci, F015 produzione di servizi, F016 acquisti di servizi, F017 altri costi
 * per servizi, F018 godimento beni di terzi, F019 lavoro dipendente, F020 ammortamenti, F022 oneri
 * diversi, F023 altre componenti negative (col. 2: utili agli associati). Dopo il reddito (F028),
 * F029 valore dei beni strumentali; le colonne 2 e 3 di F018 e F029 sono i canoni e il valore dei
 * beni in locazione non finanziaria (F01802, F02902) e finanziaria (F01803, F02903).
 * Quadro G: G001 compensi, G005 lavoro dipendente, G006 CoCoCo, G007 compensi a terzi, G008 consumi,
 * G009 altre spese.
 */
public class CalcoliUtili {

	/**
	 * Valore numerico del campo: 0 per un campo assente, nullo o vuoto.
	 */
	public static double getDoubleValue(String codiceCampo, Map posizione) {
		Object valore = posizione.get(codiceCampo);
		if (valore == null || valore.toString().trim().length() == 0)
			return 0d;
		return Double.parseDouble(valore.toString().trim());
	}

	/** Arrotondamento alla maniera SAS: meta' lontano dallo zero sul valore decimale stampato. */
	public static double roundSas8(double valore, int decimali) {
		return BigDecimal.valueOf(valore).setScale(decimali, RoundingMode.HALF_UP).doubleValue();
	}

	/** Ricavi di cui alle lettere a) e b) dell'art. 85: F00101. */
	public static double getRicaviArt85ab(Map p) {
		return getDoubleValue("F00101", p);
	}

	/** Ricavi dichiarati senza rimanenze: F00101 + F00201 - F00202. */
	public static double getRicavoDichiarato(Map p) {
		return getRicaviArt85ab(p) + getDoubleValue("F00201", p) - getDoubleValue("F00202", p);
	}

	/** Esistenze delle opere ultrannuali non valutate a costo: F00601 - F00602. */
	public static double getEsistenze(Map p) {
		return getEsistenzeUltra(p) - getEsistenzeUltraArt93(p);
	}

	/** Rimanenze delle opere ultrannuali non valutate a costo: F00701 - F00702. */
	public static double getRimanenze(Map p) {
		return getRimanenzeUltra(p) - getRimanenzeUltraArt93(p);
	}

	/** Esistenze delle opere ultrannuali: F00601. */
	public static double getEsistenzeUltra(Map p) {
		return getDoubleValue("F00601", p);
	}

	/** Rimanenze delle opere ultrannuali: F00701. */
	public static double getRimanenzeUltra(Map p) {
		return getDoubleValue("F00701", p);
	}

	/** Esistenze delle opere ultrannuali valutate a costo (art. 93): F00602. */
	public static double getEsistenzeUltraArt93(Map p) {
		return getDoubleValue("F00602", p);
	}

	/** Rimanenze delle opere ultrannuali valutate a costo (art. 93): F00702. */
	public static double getRimanenzeUltraArt93(Map p) {
		return getDoubleValue("F00702", p);
	}

	/** Ricavi di congruita': ricavi dichiarati + rimanenze - esistenze (come i ricavi dichiarati di ModSettore). */
	public static double getRicavi(Map p) {
		return getRicavoDichiarato(p) + getRimanenze(p) - getEsistenze(p);
	}

	/** Nome del 2007 degli stessi ricavi di getRicavi. */
	public static double getRicavi2007(Map p) {
		return getRicavi(p);
	}

	/** Ricavi con l'intera variazione delle opere ultrannuali: ricavi dichiarati + F00701 - F00601. */
	public static double getRicaviEdilizia(Map p) {
		return getRicavoDichiarato(p) + getRimanenzeUltra(p) - getEsistenzeUltra(p);
	}

	/** Aggi e ricavi fissi dei generi soggetti ad aggio: F00801. */
	public static double getRicaviAggi(Map p) {
		return getDoubleValue("F00801", p);
	}

	/** Costo dei generi ad aggio: esistenze F00901 - rimanenze F01001 + acquisti F01101. */
	public static double getCvAggi(Map p) {
		return getDoubleValue("F00901", p) - getDoubleValue("F01001", p) + getDoubleValue("F01101", p);
	}

	/** Costo del venduto e della produzione di servizi: F01201 - F01301 + F01401 + F01501. */
	public static double getCvProd(Map p) {
		return getDoubleValue("F01201", p) - getDoubleValue("F01301", p) + getDoubleValue("F01401", p)
				+ getDoubleValue("F01501", p);
	}

	/** Costo del venduto con la variazione delle opere valutate a costo: CVPROD + F00602 - F00702. */
	public static double getCvProdCondDeltaArt93(Map p) {
		return getCvProd(p) + getEsistenzeUltraArt93(p) - getRimanenzeUltraArt93(p);
	}

	/** Spese per acquisti di servizi: F01601. */
	public static double getSpeseAcquistiServizi(Map p) {
		return getDoubleValue("F01601", p);
	}

	/** Componente economica dei servizi: le spese per acquisti di servizi. */
	public static double getCeServiziEuro(Map p) {
		return getSpeseAcquistiServizi(p);
	}

	/** Spese per acquisti di servizi non negative. */
	public static double getCeServiziEuroMax(Map p) {
		return Math.max(getCeServiziEuro(p), 0d);
	}

	/** Altri costi per servizi: F01701. */
	public static double getAltriCostiServizi(Map p) {
		return getDoubleValue("F01701", p);
	}

	/** Costo per il godimento di beni di terzi: F01801. */
	public static double getCostoGodBeniTer(Map p) {
		return getDoubleValue("F01801", p);
	}

	/** Canoni per beni in locazione non finanziaria: F01802. */
	public static double getCostoGodBeniTerLocazione(Map p) {
		return getDoubleValue("F01802", p);
	}

	/** Spese per lavoro dipendente: F01901. */
	public static double getCeSpsDipEuro(Map p) {
		return getDoubleValue("F01901", p);
	}

	/** Abbattimento per il personale (rigo F12 dei modelli precedenti): le spese per lavoro dipendente. */
	public static double calcolaAbbattimentoF12(Map p) {
		return getCeSpsDipEuro(p);
	}

	/** Spese per acquisti di servizi e per lavoro dipendente. */
	public static double getSerDip(Map p) {
		return getSpeseAcquistiServizi(p) + getCeSpsDipEuro(p);
	}

	/** Ammortamenti: F02001. */
	public static double getAmmortamentiMobStrum(Map p) {
		return getDoubleValue("F02001", p);
	}

	/** Oneri diversi di gestione: F02201. */
	public static double getOneriDiversi(Map p) {
		return getDoubleValue("F02201", p);
	}

	/** Altre componenti negative al netto degli utili agli associati: F02301 - F02302. */
	public static double getComponentiNegativeNettoUtili(Map p) {
		return getDoubleValue("F02301", p) - getDoubleValue("F02302", p);
	}

	/** Valore dei beni strumentali: F02901. */
	public static double getBeniStrumentaliMobili(Map p) {
		return getDoubleValue("F02901", p);
	}

	/** Valore dei beni strumentali in locazione non finanziaria: F02902. */
	public static double getBeniStrumentaliMobiliLocazione(Map p) {
		return getDoubleValue("F02902", p);
	}

	/** Valore dei beni strumentali in locazione finanziaria: F02903. */
	public static double getBeniStrumentaliMobiliLocazioneFin(Map p) {
		return getDoubleValue("F02903", p);
	}

	/** Beni strumentali di proprieta': il valore meno quello dei beni in locazione non finanziaria e finanziaria. */
	public static double getBeniStrumentaliMobiliProp(Map p) {
		return getBeniStrumentaliMobili(p) - getBeniStrumentaliMobiliLocazione(p) - getBeniStrumentaliMobiliLocazioneFin(p);
	}

	/** Valore aggiunto: ricavi - max(CVPROD, 0) - acquisti di servizi - altri costi per servizi. */
	public static double getValoreAggiunto2005(Map p) {
		return getRicavi(p) - Math.max(getCvProd(p), 0d) - getSpeseAcquistiServizi(p) - getAltriCostiServizi(p);
	}

	/**
	 * Valore aggiunto con gli aggi netti: ricavi + aggi - costo dei generi ad aggio - CVPROD con art. 93
	 * - servizi - altri costi per servizi - godimento beni di terzi - oneri diversi.
	 */
	public static double getValoreAggiunto2007(Map p) {
		return getRicavi2007(p) + getRicaviAggi(p) - getCvAggi(p) - getCvProdCondDeltaArt93(p)
				- getSpeseAcquistiServizi(p) - getAltriCostiServizi(p) - getCostoGodBeniTer(p) - getOneriDiversi(p);
	}

	/** Compensi dichiarati: G00101. */
	public static double getCompensiDichiaratiG(Map p) {
		return getDoubleValue("G00101", p);
	}

	/** Spese per lavoro dipendente: G00501. */
	public static double getSpeseLavDipG(Map p) {
		return getDoubleValue("G00501", p);
	}

	/** Spese per collaborazioni coordinate e continuative: G00601. */
	public static double getSpeseCoCoCoG(Map p) {
		return getDoubleValue("G00601", p);
	}

	/** Compensi corrisposti a terzi: G00701. */
	public static double getCompensiTerziG(Map p) {
		return getDoubleValue("G00701", p);
	}

	/** Consumi: G00801. */
	public static double getConsumiG(Map p) {
		return getDoubleValue("G00801", p);
	}

	/** Altre spese: G00901. */
	public static double getAltreSpeseG(Map p) {
		return getDoubleValue("G00901", p);
	}
}
