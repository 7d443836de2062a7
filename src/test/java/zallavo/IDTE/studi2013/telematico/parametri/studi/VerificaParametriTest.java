/*
 * Builds one fixed-width U record per case and runs it through ModSettore.verificaParametri,
 * turning the anomalies it collects into a "code field;" string to compare. It also checks that
 * CodAttModelParametri accepts a shortened code as a prefix of its table codes.
 */
package zallavo.IDTE.studi2013.telematico.parametri.studi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.telematico.beansModel.CodAttModelParametri;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2013.telematico.parametri.anomalie.Anomalia;

/**
 * Controlli dei codici attivita' dei record U.
 */
public class VerificaParametriTest {

	/**
	 * Pads on the right only; a longer value is kept whole and would shift every later field.
	 */
	private static String campo(String valore, int lunghezza) {
		StringBuilder sb = new StringBuilder(valore);
		while (sb.length() < lunghezza)
			sb.append(' ');
		return sb.toString();
	}

	/** Record U: testata di 101 caratteri, poi coppie codice (8) - valore (16). */
	private static String recordU(String att2007, String att1993, String secondaria) {
		// The header lengths add up as 1 + 16 + 6 + 5 + 7 + 59 + 7 = 101, the length the header
		// layout sums to.
		return "URSSMRA80A01H501U" + campo(att2007, 6) + campo(att1993, 5) + "2013060" + campo("", 59) + "0001   "
				+ campo("P04801", 8) + campo(secondaria, 16);
	}

	private static String esito(String att2007, String att1993, String secondaria) throws Exception {
		Vector anomalie = new Vector();
		new ModSettore(null).verificaParametri(Arrays.asList(recordU(att2007, att1993, secondaria)), null, anomalie);
		// Stays empty when no anomaly is raised, so a clean record compares equal to "".
		String esito = "";
		for (Object o : anomalie)
			esito += ((Anomalia) o).getCodiceErrore() + " " + ((Anomalia) o).getCampoErrato() + ";";
		return esito;
	}

	@Test
	public void anomalieDeiCodiciAttivita() throws Exception {
		// A code shorter than its field gives 022, and a full-length code missing from the tables
		// gives 012. A pair after the header is named by its code, P04801.
		assertEquals("022 CodiceAttivita;", esito("01110", "01110", "620100"));
		assertEquals("012 CodiceAttivita;", esito("999999", "01110", "620100"));
		assertEquals("022 CodiceAttivita93;", esito("011100", "0111", "620100"));
		assertEquals("012 P04801;", esito("011100", "01110", "123456"));
	}

	@Test
	public void ricercaPerPrefissoNellaTabella() throws Exception {
		CodAttModelParametri att2007 = new CodAttModelParametri("P04801", "", TipologieRecord.TIPO_RECORD_U);
		// The four-digit prefix is kept as the value, while the 2007 list holds the full code
		// 494100.
		att2007.setValue("4941", true);
		assertEquals("4941", att2007.getValue());
		CodAttModelParametri att1993 = new CodAttModelParametri(GericoTelemConstants.CODE_ATTIVITA_1993, "", TipologieRecord.TIPO_RECORD_U);
		att1993.setValue("60250", true);
		assertEquals("I", att1993.getTipologia());
		assertTrue(att2007.getV_codatt_racc_2007().contains("494100"));
	}
}
