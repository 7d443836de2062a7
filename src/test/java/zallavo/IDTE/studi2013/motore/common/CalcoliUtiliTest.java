package zallavo.IDTE.studi2013.motore.common;

import org.junit.Test;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.CVPROD;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

import java.util.Hashtable;

import static org.junit.Assert.assertEquals;

public class CalcoliUtiliTest {

	private static Hashtable<String, String> campi(String... codiciValori) {
		Hashtable<String, String> h = new Hashtable<String, String>();
		for (int i = 0; i < codiciValori.length; i += 2)
			h.put(codiciValori[i], codiciValori[i + 1]);
		return h;
	}

	/** ModSettore: 50000 + 2000 - 500 + (8000 - 0) - (6000 - 0) = 53500; CorrettivoCrisi: 80000 - 5000 + 7000. */
	@Test
	public void ricaviConVariazioneDelleOpereUltrannuali() {
		Hashtable<String, String> h = campi("F00101", "50000", "F00201", "2000", "F00202", "500", "F00701", "8000", "F00601", "6000", "F00801", "");
		assertEquals(53500d, CalcoliUtili.getRicavi(h), 0d);
		assertEquals(53500d, new RICAVI(h).getRICAVI(), 0d);

		h = campi("F00101", "80000", "F00601", "6000", "F00602", "1000", "F00701", "9000", "F00702", "2000");
		assertEquals(82000d, CalcoliUtili.getRicavoDichiarato(h) - CalcoliUtili.getEsistenze(h) + CalcoliUtili.getRimanenze(h), 0d);
		assertEquals(82000d, CalcoliUtili.getRicavi(h), 0d);
		// le opere valutate a costo (colonna 2) entrano nei ricavi dell'edilizia e nel costo del venduto
		assertEquals(83000d, CalcoliUtili.getRicaviEdilizia(h), 0d);
		assertEquals(-1000d, CalcoliUtili.getCvProdCondDeltaArt93(h), 0d);
	}

	/** KC075: aggi 10000 con costo -500 danno 10000, con costo 2000 danno 8000. */
	@Test
	public void aggiAlNettoDelCostoDeiGeneri() {
		Hashtable<String, String> h = campi("F00801", "10000", "F00901", "1000", "F01001", "2000", "F01101", "500");
		assertEquals(-500d, new CV(h).getCV_AGGI(), 0d);
		assertEquals(10000d, new RICAVI(h).getRICAVI_AGGI() - Math.max(new CV(h).getCV_AGGI(), 0d), 0d);
		h.put("F01101", "3000");
		assertEquals(8000d, new RICAVI(h).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() - CalcoliUtili.getCvAggi(h), 0d);
	}

	/** MolRic formula4 (ricavi 1000, costo 400, altri 100, 50, 50: 40) e formula3 ((300 - 50) * 100 / 1000 = 25). */
	@Test
	public void margineDalValoreAggiunto() {
		Hashtable<String, String> h = campi("F00101", "1000", "F01401", "300", "F01501", "100", "F01601", "100", "F01901", "50", "F01701", "50");
		assertEquals(400d, new CVPROD(h).getCVPROD_EURO(), 0d);
		assertEquals(40d, (CalcoliUtili.getValoreAggiunto2005(h) - CalcoliUtili.calcolaAbbattimentoF12(h)) * 100 / CalcoliUtili.getRicavi(h), 0d);

		h = campi("F00101", "1000", "F01201", "100", "F01301", "600", "F01601", "100", "F01701", "100", "F01901", "50");
		// un costo del venduto negativo non accresce il valore aggiunto
		assertEquals(800d, CalcoliUtili.getValoreAggiunto2005(h), 0d);
		h.put("F01401", "1000");
		assertEquals(25d, (CalcoliUtili.getValoreAggiunto2005(h) - CalcoliUtili.calcolaAbbattimentoF12(h)) * 100 / CalcoliUtili.getRicavi(h), 0d);

		// 2007: con gli aggi netti, il godimento di beni di terzi e gli oneri diversi
		h = campi("F00101", "1000", "F00801", "300", "F01101", "100", "F01401", "200", "F01601", "100", "F01801", "50", "F02201", "50");
		assertEquals(800d, CalcoliUtili.getValoreAggiunto2007(h), 0d);
	}

	/** IncSpeCom: 30000 di spese su 120000 di compensi danno 25. */
	@Test
	public void speseSuiCompensiDelQuadroG() {
		Hashtable<String, String> h = campi("G00101", "120000", "G00501", "10000", "G00601", "5000", "G00701", "5000", "G00801", "4000", "G00901", "6000");
		double spese = CalcoliUtili.getSpeseLavDipG(h) + CalcoliUtili.getSpeseCoCoCoG(h) + CalcoliUtili.getCompensiTerziG(h)
				+ CalcoliUtili.getConsumiG(h) + CalcoliUtili.getAltreSpeseG(h);
		assertEquals(25d, spese * 100 / CalcoliUtili.getCompensiDichiaratiG(h), 0d);
	}

	/** AmmBeni: 1500 di ammortamenti su 10000 di beni di proprieta' danno 15; i beni in locazione non contano. */
	@Test
	public void ammortamentiSuiBeniDiProprieta() {
		Hashtable<String, String> h = campi("F02001", "1500", "F02901", "14000", "F02902", "3000", "F02903", "1000");
		assertEquals(15d, CalcoliUtili.getAmmortamentiMobStrum(h) * 100 / CalcoliUtili.getBeniStrumentaliMobiliProp(h), 0d);
		assertEquals(14000d, CalcoliUtili.getBeniStrumentaliMobili(h), 0d);
	}

	/** KC068: 10 + 100/25 + 500/250 = 16; la meta' si arrotonda lontano dallo zero sul valore decimale. */
	@Test
	public void arrotondamentoSas() {
		assertEquals(16d, 10 + CalcoliUtili.roundSas8(100 / 25d, 0) + CalcoliUtili.roundSas8(500 / 250d, 0), 0d);
		assertEquals(3d, CalcoliUtili.roundSas8(2.5, 0), 0d);
		assertEquals(-3d, CalcoliUtili.roundSas8(-2.5, 0), 0d);
		assertEquals(1.01, CalcoliUtili.roundSas8(1.005, 2), 0d);
		assertEquals(4d, CalcoliUtili.roundSas8(4.49, 0), 0d);
	}
}
