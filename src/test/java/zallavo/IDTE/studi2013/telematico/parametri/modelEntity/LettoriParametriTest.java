package zallavo.IDTE.studi2013.telematico.parametri.modelEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Vector;

import org.junit.Test;

import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2013.telematico.parametri.modelSession.SezioneTabella;

/**
 * Regole dei lettori delle risorse dei parametri, sulle risorse che il controllo dei record U usa.
 */
public class LettoriParametriTest {

	@Test
	public void sezioniDellaTabellaImpreseConMattoneF() {
		InterpreteTabellaSet tabella = new InterpreteTabellaSet(GericoTelemConstants.FILE_PARAMETRI_TABELLA_IMPR);
		// [pannelli] chiude l'ultima sezione e non ne apre un'altra
		assertEquals(2, tabella.getSezioni().length);
		assertNotNull(tabella.getSezioneTabellaPannelli());
		SezioneTabella[] sezioniU = tabella.getSezioniPerTipo("u");
		assertEquals(2, sezioniU.length);
		assertEquals(0, tabella.getSezioniPerTipo("T").length);
		// la riga "mattonef" e' sostituita dalle righe di dati_gerico/mattonef.txt
		String[] contabili = sezioniU[0].getRighe();
		assertEquals(21, contabili.length);
		assertEquals("NU*P00101*Esistenze iniziali", contabili[0]);
		assertEquals("NU*P04701*Reddito", contabili[20]);
		assertEquals("CA*P04801*Codice attivita' secondaria", sezioniU[1].getRighe()[0]);
	}

	@Test
	public void righeSenzaIntestazioneFormanoLaSezioneTesta() {
		SezioneTabella[] sezioni = new InterpreteTabellaSet(GericoTelemConstants.FILE_PARAMETRI_TESTA).getSezioni();
		assertEquals(1, sezioni.length);
		assertEquals("S", sezioni[0].getRecord());
		// l'ultima riga del file chiude la sezione e ne fa parte
		assertEquals(9, sezioni[0].getRighe().length);
		assertEquals("AN*Filler*#*3", sezioni[0].getRighe()[8]);
	}

	@Test
	public void tracciatoDellaTestataDelRecordU() throws Exception {
		Vector tracciato = new Vector();
		new LeggiRisorse().leggiTesta(tracciato, GericoTelemConstants.FILE_PARAMETRI_TESTA);
		assertEquals(9, tracciato.size());
		String codici = "";
		int lunghezza = 0;
		for (Object voce : tracciato) {
			codici += ((String[]) voce)[0] + " ";
			lunghezza += Integer.parseInt(((String[]) voce)[1]);
		}
		// lunghezze dai tipi di beans.txt (TR 1, CF 16) o dalla riga; i riempitivi diventano "#"
		assertEquals("TipoRecord CodiceFiscale CodiceAttivita CodiceAttivita93 Anno PercAtt2007 # Progressivo # ", codici);
		assertEquals("16", ((String[]) tracciato.get(1))[1]);
		assertEquals(101, lunghezza);
	}
}
