package zallavo.IDTE.studi2013.motore.controller;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.CalcoloVG68U;
import zallavo.IDTE.studi2013.motore.common.calcolo.GestioneHashCampiIncrementiCalcolo;

public class CalcoloCtrlTest {

	/**
	 * Calcolo a mano dai file di dati/vg68u/ (ponderazione mesi 6/12 = 0.5):
	 * d2 (analdisc.txt, S^-1 = I/400) dai baricentri di x = (60,30,10):
	 * (400+225+25)/400 = 1.625, (2025+2025+0)/400 = 10.125, (2500+100+3600)/400 = 15.5;
	 * exp(-d2/2) = 0.4437473, 0.0063297, 0.0004307 -> p = 0.9849937, 0.0140502, 0.0009561.
	 * Stime dei gruppi (coeffcon.txt) con F01401 50000, F01501 30000, D04601 40000:
	 * 5000+55000+39000+48000 = 147000, 7500+52500+42000+46000 = 148000,
	 * 10000+54000+40500+50000 = 154500; KGRIST = 147000 + 1000*p2 + 7500*p3 = 147021.22.
	 * Minime: 134000, 136000, 141500; KGRISTMIN = 134000 + 2000*p2 + 7500*p3 = 134035.27.
	 */
	/** Posizione VG68U di prova, anche per i test dei correttivi. */
	public static Hashtable<String, String> posizione() {
		new SystemPath();
		Hashtable<String, String> campi = new Hashtable<String, String>();
		campi.put("CodiceStudio", "VG68U");
		for (int i = 2; i <= 4; i++)
			campi.put("CodiceStudioSecondario" + i, "");
		campi.put("X00101", "6");
		campi.put("D00101", "60");
		campi.put("D00201", "30");
		campi.put("D00301", "10");
		campi.put("F01401", "50000");
		campi.put("F01501", "30000");
		campi.put("D04601", "40000");
		return campi;
	}

	@Test
	public void stimaVG68UCalcolataAMano() throws Exception {
		Hashtable<String, String> campi = posizione();
		CalcoloCtrl.calcola(campi);
		assertEquals(147021.22, Double.parseDouble(campi.get("KGRIST")), 0.005);
		assertEquals(134035.27, Double.parseDouble(campi.get("KGRISTMIN")), 0.005);
	}

	/** Un incremento annullato dalla normalita' ("-1" in KRMACV) non entra in F01401+KRMACV: la stima resta 147021.22. */
	@Test
	public void incrementoAnnullatoFuoriDallaRegressione() throws Exception {
		Hashtable<String, String> campi = posizione(), incrementi = new Hashtable<String, String>();
		incrementi.put("KRMACV", "5000.0");
		new GestioneHashCampiIncrementiCalcolo().eliminaIncrementiSuHashcampi(incrementi, campi);
		new CalcoloVG68U(campi);
		assertEquals(147021.22, Double.parseDouble(campi.get("KGRIST")), 0.005);
	}
}
