/*
 * Evaluates anomaly indicator KE010 by comparing a count of associates with the profits paid to
 * them. The constructor runs the formula named by formulaCO via reflection. formula1 takes the
 * count from MattonePersonaleUtil for the study code and the profits from ALTRE_COMP_NEG_UTILI.
 */
package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Flag di Anomalia
 * 
 */
public class KE010 extends IndiceNice implements IIndiceSenzaVentili {

	public static final String CODICE_INDICE = "KE010";
	public static final String DESCRIZIONE_DEFAULT = "Incoerenza I \ufffd Mancata dichiarazione del numero e/o della percentuale di lavoro prestato degli associati in partecipazione in presenza di  utili spettanti agli associati in partecipazione con apporti di solo lavoro";

	public KE010(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore) throws Exception {
		super(calcolo, descrizione, ventilatore);

		Class c = Class.forName(getClass().toString().substring(6));
		Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula1() throws Exception {
		valoreCalcolato = 0;

		Hashtable posizione = calcolo.getPosizione();
		// The study code is taken from the Calcolo, not from the position map, and it is passed to
		// getAssociati along with the position.
		String codiceStudio = calcolo.getCodiceStudio();

		MattonePersonaleUtil mattonePersonaleUtil = new MattonePersonaleUtil();
		double numeroAssociati = mattonePersonaleUtil.getAssociati(codiceStudio, posizione);
		double utiliAssociati = CalcoliUtili.getDoubleValue("ALTRE_COMP_NEG_UTILI", posizione);

		// Zero associates with profits of 2500 gives coerente 1. One or more associates, or
		// profits of 0 or less, gives 0.
		if (numeroAssociati == 0 && utiliAssociati > 0)
			coerente = 1;
		else
			coerente = 0;
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
