/*
 * Evaluates anomaly indicator KE005 on the position map of the given Calcolo. The constructor
 * looks up the formula method named by formulaCO and runs it at once, so coerente and the
 * applicability flag are already set when construction returns. formula1 first checks the main and
 * three secondary study codes against a fixed exclusion list. Only when none of them matches does
 * it test whether the aggio cost fields plus aggio revenues sum to more than zero.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Flag di Anomalia "E"
 *
 */
public class KE005 extends IndiceNice implements IIndiceSenzaVentili, IIndiceConApplicabilita {

	public static final String CODICE_INDICE = "KE005";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza E \ufffd Presenza anomala di costi o ricavi relativi a prodotti soggetti ad aggio o ricavo fisso";

	/**
	 * Study codes for which the check does not apply; the entries are upper case, so codes read
	 * from the position are upper-cased before lookup.
	 */
	private static final List<String> LISTA_CODICI_STUDIO_ESCLUSI;

	/**
	 * 0 when formula1 found the check applicable, 1 when a study code was excluded; it keeps the
	 * int default 0 until a formula runs.
	 */
	private int mFlagApplicabilita;

	static {
		LISTA_CODICI_STUDIO_ESCLUSI = new ArrayList<String>();
		LISTA_CODICI_STUDIO_ESCLUSI.add("UM80U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("UM85U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("UM87U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VD01U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VD12U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VG36U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VG37U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VG44U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VG54U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VG58U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VG60U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VM01U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VM06A");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VM08U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VM12U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VM13U");
		LISTA_CODICI_STUDIO_ESCLUSI.add("VM20U");
	}

	public KE005(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		// Class.toString() gives "class " followed by the qualified name, so dropping the first
		// six characters leaves the name that Class.forName needs.
		Class c = Class.forName(getClass().toString().substring(6));
		// Only no-argument methods declared on this class are found; an unknown name throws
		// NoSuchMethodException.
		Method m = c.getDeclaredMethod(formulaCO);
		// Exceptions thrown inside the formula reach the caller wrapped in
		// InvocationTargetException.
		m.invoke(this);
	}

	private void formula1() throws Exception {
		valoreCalcolato = 0;

		// Returns false when any of the four codes is listed; for example, a secondary code of
		// VM06A makes the check inapplicable.
		boolean isApplicabile = valutaApplicabilitaCodiciStudio(calcolo.getPosizione(), "CodiceStudio",
				"CodiceStudioSecondario2", "CodiceStudioSecondario3", "CodiceStudioSecondario4",
				LISTA_CODICI_STUDIO_ESCLUSI);

		if (isApplicabile) {
			mFlagApplicabilita = 0;

			Hashtable posizione = calcolo.getPosizione();
			// dichiarazione costi
			double costiAggi = CalcoliUtili.getDoubleValue("ESISTENZE_AGGI", posizione)
					+ CalcoliUtili.getDoubleValue("RIMANENZE_AGGI", posizione)
					+ CalcoliUtili.getDoubleValue("ACQUISTI_AGGI", posizione);
			// dichiarazione ricavi
			double ricaviAggi = CalcoliUtili.getRicaviAggi(posizione);
			// The test is on the sum: ESISTENZE_AGGI of 100 with everything else at 0 gives
			// coerente 1, while all fields at 0 give coerente 0.
			double valoreCondizione = costiAggi + ricaviAggi;

			if (valoreCondizione > 0)
				coerente = 1;
			else
				coerente = 0;

		}
		else {
			// Excluded studies never raise the anomaly, whatever the aggio amounts are.
			mFlagApplicabilita = 1;
			coerente = 0;
		}

	}

	/**
	 * Controlla la presenza del codiceStudio o dei codici studio secondari all'interno
	 * della lista dei codici studio esclusi.
	 * 
	 * @param posizione
	 *            la posizione corrente
	 * @param codiceCampoStudio
	 *            riferimento a "CodiceStudio"
	 * @param codiceCampoStudioSecondario2
	 *            riferimento a "CodiceStudioSecondario2"
	 * @param codiceCampoStudioSecondario3
	 *            riferimento a "CodiceStudioSecondario3"
	 * @param codiceCampoStudioSecondario4
	 *            riferimento a "CodiceStudioSecondario4"
	 * @param listaCodiciStudioEsclusi
	 *            la lista dei codiciStudio esclusi
	 * @return true se nessun codice studio è escluso, false altrimenti
	 */
	private boolean valutaApplicabilitaCodiciStudio(Map posizione, String codiceCampoStudio,
			String codiceCampoStudioSecondario2, String codiceCampoStudioSecondario3,
			String codiceCampoStudioSecondario4, List<String> listaCodiciStudioEsclusi) {
		boolean condizione;
		// Each of the four fields must hold a String, because a missing key yields null and
		// toUpperCase then throws NullPointerException. Upper-casing lets "vd01u" match VD01U.
		String codiceStudio = ((String) posizione.get(codiceCampoStudio)).toUpperCase();
		String codiceStudioSecondario2 = ((String) posizione.get(codiceCampoStudioSecondario2)).toUpperCase();
		String codiceStudioSecondario3 = ((String) posizione.get(codiceCampoStudioSecondario3)).toUpperCase();
		String codiceStudioSecondario4 = ((String) posizione.get(codiceCampoStudioSecondario4)).toUpperCase();

		boolean presenzaCodiceStudioEscluso = listaCodiciStudioEsclusi.contains(codiceStudio);

		boolean presenzaCodiceStudioSecondario2Escluso = verificaPresenza(codiceStudioSecondario2,
				listaCodiciStudioEsclusi);

		boolean presenzaCodiceStudioSecondario3Escluso = verificaPresenza(codiceStudioSecondario3,
				listaCodiciStudioEsclusi);

		boolean presenzaCodiceStudioSecondario4Escluso = verificaPresenza(codiceStudioSecondario4,
				listaCodiciStudioEsclusi);

		// One matching code, main or secondary, is enough to make the whole check inapplicable.
		condizione = (presenzaCodiceStudioEscluso || presenzaCodiceStudioSecondario2Escluso ||
				presenzaCodiceStudioSecondario3Escluso || presenzaCodiceStudioSecondario4Escluso);
		return !condizione;
	}

	/**
	 * Exact, case-sensitive membership test; callers pass codes that are already upper-cased.
	 */
	private boolean verificaPresenza(String codiceStudio, List<String> listaCodiciStudio) {
		return listaCodiciStudio.contains(codiceStudio);
	}

	/**
	 * formula1 sets this flag during the constructor, so read it after construction.
	 */
	public int getFlagApplicabilita() {
		return mFlagApplicabilita;
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
