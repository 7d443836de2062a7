/*
 * Passes declared and computed coherence fields for a VG68U study key to ConfrontoCoerenza, which
 * records anomalies in a ManagerAnomalie; the test then checks the code and severity of each
 * anomaly. Control resources are loaded before the comparison.
 */
package zallavo.IDTE.studi2013.studi;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

import zallavo.IDTE.studi2013.anomalie.Anomalia;
import zallavo.IDTE.studi2013.anomalie.ManagerAnomalie;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieGravita;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.controlli.CaricaRisorseControlli;
import zallavo.IDTE.studi2013.modelSession.ChiaveStudio;

public class ConfrontoCoerenzaTest {

	/**
	 * Valori uguali (anche scritti diversamente) e campi non calcolati non danno anomalie; una
	 * differenza di arrotondamento del valore da' 970, una maggiore del minimo 171, un flag 167 e
	 * l'applicabilita' 163.
	 */
	@Test
	public void anomaliePerOgniCampoDiverso() throws Exception {
		new SystemPath();
		new CaricaRisorseControlli().caricaRisorse();
		Hashtable<String, String> dichiarati = new Hashtable<String, String>();
		Hashtable<String, String> calcolati = new Hashtable<String, String>();
		// Triples of field, declared value and computed value; null leaves KC066D out of the
		// computed table. 0 against 0.0 is one value written two ways. KC060D 1.61 against 1.60 is
		// the rounding-sized gap, and KC060E 1.50 against 1.20 the larger one. F00101 differs too,
		// with no anomaly expected.
		String[] righe = { "KC060B", "0", "0.0", "KC060D", "1.61", "1.60", "KC060E", "1.50", "1.20", "KC060A", "1", "0",
				"KE005G", "1", "0", "KC066D", "5", null, "F00101", "10", "20" };
		for (int i = 0; i < righe.length; i += 3) {
			dichiarati.put(righe[i], righe[i + 1]);
			if (righe[i + 2] != null)
				calcolati.put(righe[i], righe[i + 2]);
		}
		ManagerAnomalie manager = new ManagerAnomalie();
		ConfrontoCoerenza.confrontaCoerenza(manager, new ChiaveStudio("01234567890", 2013, "494100", "0001", "VG68U"),
				dichiarati, calcolati);

		Hashtable<String, TipologieGravita> attese = new Hashtable<String, TipologieGravita>();
		attese.put("970", TipologieGravita.ANOMALIA);
		attese.put("171", TipologieGravita.SCARTO_CONFERMABILE);
		attese.put("167", TipologieGravita.SCARTO_CONFERMABILE);
		attese.put("163", TipologieGravita.SCARTO_CONFERMABILE);
		List<Anomalia> anomalie = manager.getListaAnomalieDiQualsiasiTipo();
		// The size check rules out extra anomalies. The loop then fails on any code missing from
		// the map, because its expected severity is null.
		assertEquals(attese.size(), anomalie.size());
		for (Anomalia a : anomalie)
			assertEquals(a.getCodiceErrore(), attese.get(a.getCodiceErrore()), a.getGravita());
	}
}
