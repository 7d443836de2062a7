/*
 * Keeps the control properties in one static Properties object that caricaRisorse fills and the
 * static getters read. caricaRisorse must run before any getter, otherwise every lookup throws
 * IllegalArgumentException. Each value is split on commas: the first part names the
 * TipologieControlli constant, the second the TipologieGravita constant.
 */
package zallavo.IDTE.studi2013.libreria.risorse.controlli;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieControlli;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricaRisorseException;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.io.InputStream;
import java.util.Properties;

/**
 * Carica le proprieta' dei controlli (SystemPath.FILE_PROPRIETA_CONTROLLO_XML, file XML di
 * java.util.Properties): per ogni codice errore "TIPOLOGIA_CONTROLLO,GRAVITA", per esempio
 * 407 = CONTROLLO_CONFRONTO_DICHIARAZIONE,SCARTO_CONFERMABILE.
 */
public class CaricaRisorseControlli extends CaricatoreRisorseProperty {

	private static Properties controlli;

	public void caricaRisorse() throws CaricaRisorseException {
		try {
			InputStream is = apri(SystemPath.FILE_PROPRIETA_CONTROLLO_XML);
			Properties p = new Properties();
			// If the resource is missing, is is null and loadFromXML throws; that failure is
			// wrapped in CaricaRisorseException and controlli keeps its earlier value.
			p.loadFromXML(is);
			is.close();
			controlli = p;
		} catch (Exception e) {
			throw new CaricaRisorseException("Proprieta' dei controlli non leggibili: " + SystemPath.FILE_PROPRIETA_CONTROLLO_XML, e);
		}
	}

	private static String[] proprieta(String codiceErrore) {
		String valore = controlli == null ? null : controlli.getProperty(codiceErrore);
		if (valore == null)
			throw new IllegalArgumentException("CaricaRisorseControlli, controllo non previsto: " + codiceErrore);
		return valore.split(",");
	}

	public static TipologieControlli getTipologiaControllo(String codiceErrore) {
		// An unknown constant name makes valueOf throw IllegalArgumentException; for 407 this
		// returns CONTROLLO_CONFRONTO_DICHIARAZIONE.
		return TipologieControlli.valueOf(proprieta(codiceErrore)[0].trim());
	}

	public static TipologieGravita getGravita(String codiceErrore) {
		// A value without a comma throws ArrayIndexOutOfBoundsException here.
		return TipologieGravita.valueOf(proprieta(codiceErrore)[1].trim());
	}
}
