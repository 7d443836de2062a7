/*
 * Checks the staff counts and quadro A field codes that MattonePersonaleUtil derives for VG68U
 * from a field table, and that an unknown study code finds no mattone.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale;

import org.junit.Test;

import java.util.Hashtable;

import static org.junit.Assert.*;

/** Numero addetti per categoria sul quadro A di VG68U (MATTONE_A12). */
public class MattonePersonaleUtilTest {

	@Test
	public void addettiVG68U() throws Exception {
		Hashtable<String, String> p = new Hashtable<String, String>();
		p.put("A00101", "200");
		p.put("A00401", "112");
		p.put("A00501", "2");
		p.put("A00702", "150");
		p.put("A01002", "50");
		// An empty value sits among the filled fields; the expected counts treat it as adding
		// nothing.
		p.put("A01102", "");
		MattonePersonaleUtil u = new MattonePersonaleUtil();
		assertEquals(1.0, u.getDipendenti("VG68U", p), 1e-9);
		assertEquals(2.0, u.getCoCoCoPrevImp("VG68U", p), 1e-9);
		assertEquals(1.5, u.getCoFamiliari("VG68U", p), 1e-9);
		assertEquals(0.5, u.getSoci("VG68U", p), 1e-9);
		assertEquals("A00701", u.getCodCampoNumeroLavPrestColImpFamConAziCon("VG68U"));
		assertEquals("A00702", u.getCodCampoPercLavPrestColImpFamConAziCon("VG68U"));
	}

	@Test
	public void studioSenzaMattone() throws Exception {
		MattonePersonaleUtil u = new MattonePersonaleUtil();
		assertEquals(MattoniPersonale.NON_VALORIZZATO, u.individuaMattone("XX00U"));
		// Asking for a field code on a study without a mattone must throw
		// IllegalArgumentException; any other exception fails the test.
		try {
			u.getCodCampoPercLavPrestColImpFamConAziCon("XX00U");
			fail();
		} catch (IllegalArgumentException atteso) {
		}
	}
}
