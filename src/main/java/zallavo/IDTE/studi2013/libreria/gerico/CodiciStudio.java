/*
 * Reads the study table lazily into a static map keyed by study code, then answers three yes/no
 * questions for each study. A flag is true only for the exact string "1", so "0" or any other
 * value gives false. Lookups upper-case the requested code, but keys are stored exactly as read.
 */
package zallavo.IDTE.studi2013.libreria.gerico;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.util.Hashtable;

/**
 * Tabella degli studi (SystemPath.FILE_CODICI_STUDIO): righe
 * "codice studio*lavoro autonomo*doppio quadro contabile*questionario", flag 0 o 1.
 */
public class CodiciStudio {

	private final String codiceStudio;
	private final boolean lavoroAutonomo;
	private final boolean doppioQuadroContabile;
	private final boolean questionario;

	/**
	 * A row with fewer than four fields throws ArrayIndexOutOfBoundsException, which getStudio
	 * wraps in IllegalStateException, as it does when the resource is missing and leggiRighe
	 * returns null.
	 */
	private CodiciStudio(String[] riga) {
		codiceStudio = riga[0];
		lavoroAutonomo = "1".equals(riga[1]);
		doppioQuadroContabile = "1".equals(riga[2]);
		questionario = "1".equals(riga[3]);
	}

	/**
	 * Caratteristiche degli studi lette dalla tabella. Uno studio assente dalla tabella da'
	 * IllegalArgumentException.
	 */
	public static class CodiciStudioService {

		private static Hashtable<String, CodiciStudio> tabella;

		private static synchronized CodiciStudio getStudio(String codiceStudio) {
			if (tabella == null) {
				// Rows go into a local table that is published only after every row is read, so a
				// failed load leaves tabella null and the next call tries again.
				Hashtable<String, CodiciStudio> t = new Hashtable<String, CodiciStudio>();
				try {
					for (String riga : CaricatoreRisorseProperty.leggiRighe(SystemPath.FILE_CODICI_STUDIO)) {
						CodiciStudio studio = new CodiciStudio(riga.split("\\*"));
						// A repeated study code keeps the last row.
						t.put(studio.codiceStudio, studio);
					}
				} catch (Exception e) {
					throw new IllegalStateException("Tabella degli studi non leggibile: " + SystemPath.FILE_CODICI_STUDIO, e);
				}
				tabella = t;
			}
			// For example, "ab12u" is looked up as "AB12U"; a null code and an unlisted code both
			// end in IllegalArgumentException.
			CodiciStudio studio = codiceStudio == null ? null : tabella.get(codiceStudio.toUpperCase());
			if (studio == null)
				throw new IllegalArgumentException("CodiciStudio, studio non previsto: " + codiceStudio);
			return studio;
		}

		public static boolean isLavoroAutonomo(String codiceStudio) {
			return getStudio(codiceStudio).lavoroAutonomo;
		}

		public static boolean hasDoppioQuadroContabile(String codiceStudio) {
			return getStudio(codiceStudio).doppioQuadroContabile;
		}

		public static boolean isQuestionario(String codiceStudio) {
			return getStudio(codiceStudio).questionario;
		}
	}
}
