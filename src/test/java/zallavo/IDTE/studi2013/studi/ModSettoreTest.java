/*
 * Drives ModSettore as the host does. Each test builds fixed-width S, T or U records with rec and
 * wraps them in a ColloquioUnico with a properties text of declared values. It then checks the
 * diagnostic lines collected by Trace, or the fields of the position left after the run. esegui
 * returns only the diagnostics, while liquida keeps the ModSettore so that campo and getCampi can
 * read its position. Most tests append one or two pairs to CAMPI and expect only the lines that
 * change raises.
 */
package zallavo.IDTE.studi2013.studi;

import it.zallavo.entrate.sco.generale2013.ColloquioStudi;
import it.zallavo.entrate.sco.generale2013.ColloquioUnico;
import it.zallavo.entrate.sco.generale2013.Trace;
import org.junit.Test;
import zallavo.IDTE.studi2013.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2013.libreria.gerico.Applicazioni;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.modelSession.Posizione;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattonePersonaleUtil;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.studi.listener.InfoListener;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import static org.junit.Assert.*;

/** ModSettore come lo chiama l'host, sulla posizione VG68U. */
public class ModSettoreTest {

	/**
	 * Codice fiscale used in every record and at the start of every expected diagnostic line.
	 */
	static final String CF = "RSSMRA80A01H501U";
	/**
	 * The amounts line up with DICH; they give 100000 - 2000 + 3000 - 40000 - 10000 - 5000 =
	 * 46000, the F02801 value and the second amount of the 907 lines.
	 */
	static final String[] COMUNI = {"F00101=100000", "F00901=2000", "F01001=3000", "F01101=40000", "F01501=10000", "F01901=5000",
			"F02801=46000", "A00101=312", "A00701=1", "A00702=100"};
	/**
	 * Con i campi del calcolo VG68U e i risultati dichiarati uguali ai calcolati (congrua, KGRIST,
	 * KGRISTMIN, normale: KNRIST = KGRIST, nessun correttivo: KCRIST = KGRIST).
	 */
	static final String[] CAMPI = unisci(COMUNI, "X00101=12", "D00101=70", "D00201=20", "D00301=10", "D04601=20000",
			"T00101=1", "T00201=47005", "T00301=42004", "T00401=47005", "T00501=42004", "T00701=47005", "T00801=42004");
	/**
	 * colloquio reads this with Properties.load, one key=value per line. Tests alter it with
	 * String.replace, which changes every match: replace("100000", "110000") moves both
	 * RicaviAggi_unico and RicaviDich_unico.
	 */
	static final String DICH = "Modello_F=1\nRegime_F=1\nCodAtt_F=494100\nEsistenze_unico=2000\nRimanenze_unico=3000\n"
			+ "Costi_unico=40000\nRicaviAggi_unico=100000\nRicaviDich_unico=100000\nReddito_unico=46000\n";

	/** Record S o T: testa (cf, anno, progressivo, modello), poi per T le coppie codice=valore. */
	static String rec(char tipo, String cf, String anno, String prog, String modello, String... campi) {
		// The header is 35 characters: type, codice fiscale padded to 16, activity code, anno,
		// study, tipo reddito 1 and modello. altro and u overwrite slices of it by offset, so
		// these widths must not change.
		StringBuilder r = new StringBuilder(String.format("%c%-16s494100%sVG68U1%s", tipo, cf, anno, modello));
		while (r.length() < 94) r.append(' ');
		r.append(prog);
		// An S record takes no field pairs: it is padded to 283 and closed by '0', 284 characters
		// in all.
		if (tipo == 'S') {
			while (r.length() < 283) r.append(' ');
			return r.append('0').toString();
		}
		while (r.length() < 101) r.append(' ');
		// Pairs start at 101, each an 8-character left-aligned code and a 16-character
		// right-aligned value: F00101=100000 becomes F00101, two spaces, ten spaces and 100000.
		// Every pair needs an '='.
		for (String c : campi)
			r.append(String.format("%-8s%16s", c.split("=")[0], c.split("=")[1]));
		return r.toString();
	}

	/** Lo stesso record con altro codice attivita' e studio ("474000UM80U") e, se dato, tipo reddito ("741010VK16U2"). */
	static String altro(String a, String r) { return r.substring(0, 17) + a.substring(0, 6) + r.substring(23, 27) + a.substring(6) + r.substring(21 + a.length()); }

	/**
	 * Defaults used by most tests: anno 2013, progressive 0001, modello 01. The diagnostics carry
	 * this progressive right after the codice fiscale.
	 */
	static String s() { return rec('S', CF, "2013", "0001", "01"); }
	static String t(String... campi) { return rec('T', CF, "2013", "0001", "01", campi); }

	/**
	 * Returns a new array and leaves CAMPI untouched. Codes already present are not replaced:
	 * campi("F02801=45000") puts that pair after the F02801=46000 from COMUNI, so the T record
	 * holds both.
	 */
	static String[] unisci(String[] campi, String... altri) {
		List<String> l = new Vector<String>(Arrays.asList(campi));
		l.addAll(Arrays.asList(altri));
		return l.toArray(new String[0]);
	}

	static String[] campi(String... altri) { return unisci(CAMPI, altri); }

	static ColloquioUnico colloquio(String dich, Trace trace, String... records) throws Exception {
		Properties p = new Properties();
		// An empty text gives no properties, which the tests use as a missing declaration.
		p.load(new StringReader(dich));
		return new ColloquioUnico(new Vector<String>(Arrays.asList(records)), trace, p);
	}

	/** ModSettore dopo liquidaRecord, per leggere i campi della posizione calcolata. */
	static ModSettore liquida(String dich, Trace trace, String... records) throws Exception {
		ModSettore modSettore = new ModSettore();
		// The returned area is dropped; the calculated position stays on modSettore.
		modSettore.liquidaRecord(colloquio(dich, trace, records));
		return modSettore;
	}

	static double campo(ModSettore modSettore, String codice) {
		// Parses through CalcoliUtili, so comparisons are numeric rather than on the text the
		// engine writes.
		return CalcoliUtili.getDoubleValue(codice, modSettore.getPosizione().getCampi());
	}

	static List<String> esegui(String dich, String... records) throws Exception {
		// A fresh Trace on each call, so the list holds only the lines of this run.
		Trace trace = new Trace();
		new ModSettore().liquidaRecord(colloquio(dich, trace, records));
		return trace.getDiagnostici();
	}

	@Test
	public void j1_posizioneValidaSenzaDiagnostici() throws Exception {
		Trace trace = new Trace();
		ColloquioStudi area = new ModSettore().liquidaRecord(colloquio(DICH, trace, s(), t(CAMPI)));
		assertEquals(Collections.emptyList(), trace.getDiagnostici());
		// Cast to AreaColloquioStudi to read the highest error level; any other returned type
		// would throw ClassCastException.
		assertEquals(0, ((AreaColloquioStudi) area).getMaxLivelloErrore());
	}

	@Test
	public void j1_controlliIntestazioneECampi() throws Exception {
		// Only the last character of the codice fiscale changes, in both records.
		String cfErrato = "RSSMRA80A01H501X";
		assertEquals(Arrays.asList("DGNS" + cfErrato + "000101216Codice fiscale"),
				esegui(DICH, rec('S', cfErrato, "2013", "0001", "01"), rec('T', cfErrato, "2013", "0001", "01", CAMPI)));
		assertEquals(Arrays.asList("DGNS" + CF + "000101216Anno modello"),
				esegui(DICH, rec('S', CF, "2012", "0001", "01"), rec('T', CF, "2012", "0001", "01", CAMPI)));
		// A non-numeric anno is also rejected on Anno modello, with a different code from the
		// wrong year.
		assertEquals(Arrays.asList("DGNS" + CF + "000101116Anno modello"),
				esegui(DICH, rec('S', CF, "20A3", "0001", "01"), rec('T', CF, "20A3", "0001", "01", CAMPI)));
		// The line carries the rejected progressive 0000 in its slot.
		assertEquals(Arrays.asList("DGNS" + CF + "000001216Numero progressivo unita' produttiva"),
				esegui(DICH, rec('S', CF, "2013", "0000", "01"), rec('T', CF, "2013", "0000", "01", CAMPI)));
		// When the modello is rejected, the progressive slot of the line is blank.
		assertEquals(Arrays.asList("DGNS" + CF + "    01216Modello Dichiarazione"),
				esegui(DICH, rec('S', CF, "2013", "0001", "11"), rec('T', CF, "2013", "0001", "11", CAMPI)));
		// G00101=5 and the non-numeric F00201 each give a line on the T record, in this order.
		assertEquals(Arrays.asList("DGNT" + CF + "000101216G00101", "DGNT" + CF + "000101116F00201"),
				esegui(DICH, s(), t(campi("G00101=5", "F00201=abc"))));
	}

	@Test
	public void j1_redditoImpresa907() throws Exception {
		// The added F02801=45000 follows the 46000 already in CAMPI; the line pairs 45000 with
		// 46000.
		assertEquals(Arrays.asList("DGNT" + CF + "000190716" + "45000&46000"),
				esegui(DICH.replace("46000", "45000"), s(), t(campi("F02801=45000"))));
	}

	@Test
	public void j1_raggruppamento() throws Exception {
		// With no records at all the line has a blank type and 20 spaces where the codice fiscale
		// and progressive go.
		assertEquals(Arrays.asList("DGN " + String.format("%20s", "") + "81616"), esegui(""));
		// An S without its T is reported on T, and a T without its S on S.
		assertEquals(Arrays.asList("DGNT" + CF + "000180316"), esegui(DICH, s()));
		assertEquals(Arrays.asList("DGNS" + CF + "000180316"), esegui(DICH, t(CAMPI)));
		String x = rec('X', CF, "2013", "0001", "01");
		// A repeated X after a valid pair gives one line. An X with progressive 0002 is reported
		// on that progressive, and a lone X with the slot blank.
		assertEquals(Arrays.asList("DGNX" + CF + "000180416"), esegui(DICH, s(), t(CAMPI), x, x));
		assertEquals(Arrays.asList("DGNX" + CF + "000281814"), esegui(DICH, s(), t(CAMPI), rec('X', CF, "2013", "0002", "01")));
		assertEquals(Arrays.asList("DGNX" + CF + "    81716"), esegui(DICH, x));
	}

	@Test
	public void j2_listenerRiceveEsclusione() throws Exception {
		final List<Boolean> ricevuti = new Vector<Boolean>();
		Map<String, InfoListener<?>> mappa = new HashMap<String, InfoListener<?>>();
		// Registered under the quadro V flag key; each Boolean sent is recorded, and exactly one
		// true is expected.
		mappa.put(ModSettore.MOD_SETTORE_LISTENER_FLAG_CONTROLLO_QUADRO_V, new InfoListener<Boolean>() {
			public String getId() { return "quadroV"; }
			public void setInfo(Boolean b) { ricevuti.add(b); }
		});
		Trace trace = new Trace();
		// The same 90000 against F00101 100000 gives a line in
		// j5_confrontoDichiarazioneEControlliAggiuntivi; here V00401=1 is added and the trace
		// stays empty.
		String dich = DICH.replace("RicaviAggi_unico=100000", "RicaviAggi_unico=90000");
		new ModSettore().liquidaRecordConfigurabile(colloquio(dich, trace, s(), t(campi("V00401=1"))), Applicazioni.TELEMATICOGERICO,
				"", "", true, false, false, mappa);
		assertEquals(Arrays.asList(true), ricevuti);
		assertEquals(Collections.emptyList(), trace.getDiagnostici());
	}

	@Test
	public void j3_provaInvisibileScriveIFile() throws Exception {
		// liquidaRecord_invisibile writes OutputCalcolo_ followed by the given name, and
		// OutputDiagnostici.txt, in the working directory. The finally block deletes both even
		// when an assertion fails.
		File calcolo = new File("OutputCalcolo_prova.txt");
		File diagnostici = new File("OutputDiagnostici.txt");
		try {
			// Flag_Forfetario=1 stops the calculation, and the output file ends with that message.
			new ModSettore().liquidaRecord_invisibile(colloquio(DICH + "Flag_Forfetario=1\n", new Trace(), s(), t(CAMPI)), true, false, true, true, "prova.txt");
			assertTrue(new String(Files.readAllBytes(calcolo.toPath()), "UTF-8").endsWith("Calcolo non effettuato - Utente forfettario"));
			// An S record alone: the diagnostics file holds the missing-T line of
			// j1_raggruppamento and nothing else.
			new ModSettore().liquidaRecord_invisibile(colloquio(DICH, new Trace(), s()), false, false, true, true, "prova.txt");
			assertEquals(Arrays.asList("DGNT" + CF + "000180316"), Files.readAllLines(diagnostici.toPath()));
		} finally {
			calcolo.delete();
			diagnostici.delete();
		}
	}

	@Test
	public void j4_quadriContabili() throws Exception {
		// Three S records with modelli 01, 03 and xx, under progressives 0001 to 0003, must give
		// quadri RE and RG but not RF.
		ColloquioStudi quadri = new ModSettore().verificaContabileStudi(colloquio("", new Trace(), s(), t(CAMPI),
				rec('S', CF, "2013", "0002", "03"), rec('S', CF, "2013", "0003", "xx")));
		assertTrue(quadri.esisteQuadroRE());
		assertFalse(quadri.esisteQuadroRF());
		assertTrue(quadri.esisteQuadroRG());
	}

	@Test
	public void j5_confrontoDichiarazioneEControlliAggiuntivi() throws Exception {
		// Declared ricavi of 90000 against F00101 + F00801 of the record, which is 100000.
		assertEquals(Arrays.asList("DGNS" + CF + "000140714RG2 col.2&90000&F00101+F00801&100000"),
				esegui(DICH.replace("RicaviAggi_unico=100000", "RicaviAggi_unico=90000"), s(), t(CAMPI)));
		// An empty declaration gives a single S-record line with no values.
		assertEquals(Arrays.asList("DGNS" + CF + "000142114"), esegui("", s(), t(CAMPI)));
		assertEquals(Arrays.asList("DGNS" + CF + "000141014"), esegui(DICH + "Flag_Esclusione_Studi_F=1\n", s(), t(CAMPI)));
		// Without CodAtt_F, the line reports assente against 494100 from the record.
		assertEquals(Arrays.asList("DGNS" + CF + "000140714Codice Attivita'&assente&Codice Attivita'&494100"),
				esegui(DICH.replace("CodAtt_F=494100\n", ""), s(), t(CAMPI)));
	}

	@Test
	public void j5_costiRicavi435ELavoroAutonomo434e902() throws Exception {
		// altro writes 474000 after the codice fiscale and UM80U after the anno, keeping the tipo
		// reddito 1 that follows; a 12-character argument such as 741010VK16U2 also replaces that
		// digit. The 435 line compares 2000 - 3000 + 40000 = 39000 with the absent F00801, 0.
		String um80u = "474000UM80U";
		// le posizioni UM80U e VK16U hanno un'anomalia bloccante (907, 902) e non si calcolano
		assertEquals(Arrays.asList("DGNT" + CF + "000190716" + "45000&46000", "DGNT" + CF + "000143514" + "39000.0&0.0"),
				esegui(DICH.replace("494100", "474000").replace("46000", "45000"), altro(um80u, s()), altro(um80u, t(unisci(COMUNI, "F02801=45000")))));
		// This code is eleven characters, so this VK16U position keeps tipo reddito 1 while using
		// modello 03 and quadro G fields.
		String vk16u = "741010VK16U", dich = "Modello_G=1\nRegime_G=3\nCodAtt_G=741010\nCompensi_unico=50000\nSpese_unico=2000\n"
				+ "AltreSpese_unico=4000\nReddito_unico_prof=43000\n";
		String[] g = {"G00101=50000", "G00501=1000", "G00601=1000", "G00801=2000", "G00901=3000", "G01301=42000"};
		// 50000 - 1000 - 1000 - 2000 - 3000 = 43000 against the declared 42000, then
		// AltreSpese_unico 4000 against G00801 + G00901 = 5000.
		assertEquals(Arrays.asList("DGNT" + CF + "000190216" + "43000&42000", "DGNS" + CF + "000143404" + "4000&5000"),
				esegui(dich.replace("43000", "42000"), altro(vk16u, rec('S', CF, "2013", "0001", "03")), altro(vk16u, rec('T', CF, "2013", "0001", "03", g))));
	}

	/**
	 * VK16U (lavoro autonomo, modello 03, tipo reddito 2) si calcola: IncSpeCom (KC009) con la
	 * formula del quadro G = (6000 + 3000 + 2000 + 4000) * 100 / 50000 = 30; compensi sotto la
	 * stima: correttivo crisi 2 dai coefficienti del lavoro autonomo.
	 */
	@Test
	public void j7_j8_lavoroAutonomoVK16U() throws Exception {
		String vk16u = "741010VK16U2", dich = "Modello_G=1\nRegime_G=3\nCodAtt_G=741010\nCompensi_unico=50000\nSpese_unico=6000\n"
				+ "CompensiTerzi_unico=3000\nAltreSpese_unico=6000\nReddito_unico_prof=35000\n";
		// G01301 35000 is 50000 less the four spese of 6000 + 3000 + 2000 + 4000, matching the
		// declared income.
		String[] g = {"G00101=50000", "G00501=6000", "G00701=3000", "G00801=2000", "G00901=4000", "G01301=35000"};
		ModSettore modSettore = liquida(dich, new Trace(), altro(vk16u, rec('S', CF, "2013", "0001", "03")),
				altro(vk16u, rec('T', CF, "2013", "0001", "03", g)));
		assertEquals("30.00", modSettore.getPosizione().getCampi().get("KC009D"));
		assertTrue(campo(modSettore, "KCORR2") > 0);
	}

	@Test
	public void j7_j13_calcoloEConfrontoStima() throws Exception {
		Trace trace = new Trace();
		// EUR and '.' shape the amounts, so 40000 appears as 40.000 EUR; esegui passes no such
		// strings, so its amounts stay plain.
		new ModSettore().liquidaRecordConfigurabile(colloquio(DICH, trace, s(), t(campi("T00201=40000"))), Applicazioni.TELEMATICOGERICO,
				"EUR", ".", true, false, false, null);
		// T00201 40000, below the computed 47005, gives one line; 50000, above it, gives a line
		// with a different code.
		assertEquals(Arrays.asList("DGNT" + CF + "000116514T00201&40.000 EUR&47.005 EUR"), trace.getDiagnostici());
		assertEquals(Arrays.asList("DGNT" + CF + "000196804T00201&50000&47005"), esegui(DICH, s(), t(campi("T00201=50000"))));
		// non calcolate: utente forfettario, anomalia bloccante (907)
		assertEquals(Collections.emptyList(), esegui(DICH + "Flag_Forfetario=1\n", s(), t(campi("T00201=40000"))));
		assertEquals(Arrays.asList("DGNT" + CF + "000190716" + "45000&46000"),
				esegui(DICH.replace("46000", "45000"), s(), t(campi("F02801=45000", "T00201=40000"))));
	}

	/**
	 * Dai record, le variabili lette sotto un nome proprio vengono dai campi del modello: AmmBeni
	 * (KC061) = 1500 * 100 / (14000 - 3000 - 1000) = 15, calcolabile; KE008 coerente (beni e
	 * ammortamenti presenti).
	 */
	@Test
	public void j7_variabiliDerivateDaiCampiDeiRecord() throws Exception {
		new SystemPath();
		// Posizione is driven directly, with its key taken from the S record.
		Posizione p = new Posizione(new CreaChiave().getChiaveDoc(s()));
		// leggiRecords must return true before calcola is called.
		assertTrue(p.leggiRecords(new Vector<String>(Arrays.asList(s(), t(campi("F02001=1500", "F02901=14000", "F02902=3000",
				"F02903=1000", "X00501=1")))), false));
		p.calcola();
		Hashtable<String, String> c = p.getCampi();
		// Fields read from the model carry one decimal and indices two; ESISTENZE_AGGI 2000.0 is
		// F00901 of COMUNI.
		String[] attesi = {"VAL_BENI_STRUM", "14000.0", "AMMORTAMENTI_MOB_STRUM", "1500.0", "ESISTENZE_AGGI", "2000.0",
				"CORRETTIVO_CARBUR_SN", "1.0", "KC061A", "0", "KC061D", "15.00", "KE008B", "0"};
		for (int i = 0; i < attesi.length; i += 2)
			assertEquals(attesi[i], attesi[i + 1], c.get(attesi[i]));
	}

	/** F00202 60000, ricavi 40000 < KNRIST 47005: non congrua, correttivo crisi 1 positivo, KCRIST 36681 e KCRISTMIN 31680. */
	@Test
	public void j11_j13_posizioneNonCongrua() throws Exception {
		Trace trace = new Trace();
		// F00202 60000 makes the position non-congrua, and T00301 42000 misses the computed 42004.
		ModSettore modSettore = liquida(DICH, trace, s(), t(campi("F00202=60000", "T00301=42000")));
		assertTrue(campo(modSettore, "KCORR1") > 0);
		// Four lines, in order: the congruity flag 1 against 0, the minimum, then T00701 and
		// T00801 against the corrected 36681 and 31680.
		assertEquals(Arrays.asList("DGNT" + CF + "000116414T00101&1&0", "DGNT" + CF + "000116614T00301&42000&42004",
				"DGNT" + CF + "000197904T00701&47005&36681", "DGNT" + CF + "000198004T00801&42004&31680"), trace.getDiagnostici());
	}

	/** Un valore di coerenza dichiarato uguale al calcolato non da' righe, uno diverso 170; KPESSN scritto (0, senza ricavi SSN). */
	@Test
	public void j8_j12_coerenzaDichiarataEPesoSSN() throws Exception {
		Trace trace = new Trace();
		// KC060A 1 and KC060D 0.00 are declared as calculated, so no line appears.
		ModSettore modSettore = liquida(DICH, trace, s(), t(campi("KC060A=1", "KC060D=0.00")));
		assertEquals(Collections.emptyList(), trace.getDiagnostici());
		assertEquals("0.0", modSettore.getPosizione().getCampi().get("KPESSN"));
		// IncSpeCom (KC009, quadro G) e' mappato per VK16U, non per VG68U
		assertNull(modSettore.getPosizione().getCampi().get("KC009B"));
		// The same field declared as 1.60 against the computed 0.00 gives one line.
		assertEquals(Arrays.asList("DGNT" + CF + "000117014KC060D&1.60&0.00"), esegui(DICH, s(), t(campi("KC060D=1.60"))));
	}

	/**
	 * Giacenza 50000 oltre la durata normale delle scorte, ricavi 110000 (congrua): KNRIST
	 * 101400 sopra KGRIST; dichiarati i risultati calcolati tranne il flag di coerenza (189).
	 */
	@Test
	public void j9_posizioneNonNormale() throws Exception {
		Trace trace = new Trace();
		// replace moves both ricavi to 110000 and the income to 56000, which is 110000 - 2000 +
		// 3000 - 40000 - 10000 - 5000; the equal UA stocks are appended.
		ModSettore modSettore = liquida(DICH.replace("100000", "110000").replace("46000", "56000") + "EsistenzeUA_unico=50000\nRimanenzeUA_unico=50000\n",
				trace, s(), t(campi("F00101=110000", "F02801=56000", "F00601=50000", "F00701=50000", "T00401=101400", "T00501=96399",
						"T00601=49452", "T00701=101400", "T00801=96399", "KNDSCB=0")));
		assertTrue(campo(modSettore, "KNRIST") > campo(modSettore, "KGRIST"));
		// Only KNDSCB, declared 0 against the computed 1, gives a line.
		assertEquals(Arrays.asList("DGNT" + CF + "000118914KNDSCB&0&1"), trace.getDiagnostici());
		// anche non congrua (F00202 80000): il correttivo 1 si misura sulla stima senza l'incremento di normalita'
		modSettore = liquida(DICH, new Trace(), s(), t(campi("F00101=110000", "F02801=56000", "F00601=50000", "F00701=50000", "F00202=80000")));
		assertTrue(campo(modSettore, "KCORR1") > 0);
	}

	/** Record U: la testata dei parametri (codici attivita' 2007 e 1993, anno, percentuale) al posto di 17-35. */
	static String u(String testa, String... campi) {
		String r = rec('U', CF, "2013", "0001", "01", campi);
		// Positions 17 to 35 (activity, anno, study, tipo, modello) become the 18-character
		// header.
		return r.substring(0, 17) + testa + r.substring(35);
	}

	@Test
	public void j6_parametriDelRecordU() throws Exception {
		String dich = "Modello_F=1\nRegime_F=1\nReddito_unico=46000\n";
		String[] p = {"P04701=46000", "P04801=620100", "P04802=40"};
		assertEquals(Collections.emptyList(), esegui(dich, u("011100011102013060", p)));
		// un importo non numerico: 011 sul campo, contro il record U
		assertEquals(Arrays.asList("DGNU" + CF + "000101116P00101"), esegui(dich, u("011100011102013060", unisci(p, "P00101=4OOO"))));
		// codice 2007 soggetto agli studi (005) e senza raccordo con il codice 1993 (908)
		assertEquals(Arrays.asList("DGNU" + CF + "000100516CodiceAttivita", "DGNU" + CF + "000190814CodiceAttivita93"),
				esegui(dich, u("494100011102013060", p)));
		// p is changed in place; with P04802 at 70 two lines appear, one on P04802 and one with no
		// field name.
		p[2] = "P04802=70";
		assertEquals(Arrays.asList("DGNU" + CF + "000118004P04802", "DGNU" + CF + "000117904"), esegui(dich, u("011100011102013060", p)));
	}

	@Test
	public void j10_percentualeCollaboratoriFamiliari405() throws Exception {
		// The appended A00701=2 and A00702=90 follow the A00701=1 and A00702=100 of COMUNI.
		assertEquals(Arrays.asList("DGNT" + CF + "000140504"), esegui(DICH, s(), t(campi("A00701=2", "A00702=90"))));
	}

	/** VK16U, modello 1: il campo di cessazione V00401 c'e', i compensi diversi danno 407 e i confronti successivi (434) proseguono. */
	@Test
	public void j5_lavoroAutonomoVK16UConfrontoCompensi407() throws Exception {
		String vk16u = "741010VK16U2", dich = "Modello_G=1\nRegime_G=3\nCodAtt_G=741010\nCompensi_unico=79000\nSpese_unico=6000\n"
				+ "CompensiTerzi_unico=3000\nAltreSpese_unico=7000\nReddito_unico_prof=65000\n";
		String[] g = {"G00101=80000", "G00501=6000", "G00701=3000", "G00801=2000", "G00901=4000", "G01301=65000"};
		// The checked tail: Compensi_unico 79000 against G00101 80000, then AltreSpese_unico 7000
		// against G00801 + G00901 = 6000.
		List<String> d = esegui(dich, altro(vk16u, rec('S', CF, "2013", "0001", "03")), altro(vk16u, rec('T', CF, "2013", "0001", "03", g)));
		// prima, i risultati non dichiarati (164-195)
		assertEquals(Arrays.asList("DGNS" + CF + "000140714RE2 col.2&79000&G00101&80000", "DGNS" + CF + "000143404" + "7000&6000"),
				d.subList(d.size() - 2, d.size()));
	}

	/** Numero addetti su VK16U (MATTONE_A14): i campi del quadro A letti dalle sezioni si leggono dai record. */
	@Test
	public void j10_addettiLavoroAutonomoVK16U() throws Exception {
		String vk16u = "741010VK16U2", dich = "Modello_G=1\nRegime_G=3\nCodAtt_G=741010\nCompensi_unico=80000\nReddito_unico_prof=80000\n";
		ModSettore modSettore = liquida(dich, new Trace(), altro(vk16u, rec('S', CF, "2013", "0001", "03")),
				altro(vk16u, rec('T', CF, "2013", "0001", "03", "G00101=80000", "G01301=80000", "A00301=1", "A00802=50", "A01101=1")));
		Hashtable<String, String> c = modSettore.getPosizione().getCampi();
		MattonePersonaleUtil u = new MattonePersonaleUtil();
		// Counts are read from the position's fields after the run, so A00301, A00802 and A01101
		// of the T record reached them.
		assertEquals(1.0, u.getCoCoCoPrevImp("VK16U", c), 1e-9);
		assertEquals(0.5, u.getAssociati("VK16U", c), 1e-9);
	}

	/** Quadro multiplo B: B00001 0 con un modulo compilato da' 800 sul record T, con la lettera del quadro. */
	@Test
	public void quadroMultiploSenzaNumeroModuli800() throws Exception {
		// B0040101 fills one module of quadro B while B00001 is not given.
		assertEquals(Arrays.asList("DGNT" + CF + "000180014B"), esegui(DICH, s(), t(campi("B0040101=200"))));
	}

	/** Col recupero B00001 prende il numero dei moduli, senza 800; KC059 = (100000 - 39000) / (200 + 300). */
	@Test
	public void quadroMultiploRecuperoB00001() throws Exception {
		Trace trace = new Trace();
		ModSettore modSettore = new ModSettore();
		// The last flag, false in the other configurable calls here, enables the recovery of
		// B00001.
		modSettore.liquidaRecordConfigurabile(colloquio(DICH, trace, s(), t(campi("B0040101=200", "B0040102=300"))),
				Applicazioni.TELEMATICOGERICO, "", "", true, false, true, null);
		assertEquals(Collections.emptyList(), trace.getDiagnostici());
		assertEquals("2", modSettore.getPosizione().getCampi().get("B00001"));
		// The 500 divisor is B0040101 + B0040102, and 61000 / 500 = 122, written with two
		// decimals.
		assertEquals("122.00", modSettore.getPosizione().getCampi().get("KC059D"));
	}

	/**
	 * UM80U si calcola (dati/um80u/): x = (F01401 5000, F00801 10000) sul baricentro del gruppo 2,
	 * d2(1) = 6.25 + 4, p1 = 1 / (1 + e^5.125) = 0.0059; KGRIST = 39300 - 6600 * p1 = 39261. I
	 * risultati dichiarati uguali ai calcolati non danno righe; resta il 435 (8000 - 2000 + 6000 > 10000).
	 */
	@Test
	public void j7_j13_calcoloUM80U() throws Exception {
		String um80u = "474000UM80U", dich = "Modello_F=1\nRegime_F=1\nCodAtt_F=474000\nEsistenze_unico=8000\nRimanenze_unico=2000\n"
				+ "Costi_unico=11000\nRicaviAggi_unico=60000\nRicaviDich_unico=50000\nReddito_unico=43000\n";
		String[] f = {"F00101=50000", "F00801=10000", "F00901=8000", "F01001=2000", "F01101=6000", "F01401=5000", "F02801=43000",
				"T00101=1", "T00201=39261", "T00301=33962", "T00401=39261", "T00501=33962", "T00701=39261", "T00801=33962"};
		// The declared income of 43000 is 50000 + 10000 - 8000 + 2000 - 6000 - 5000, and the
		// declared T results equal the calculated ones, so only the 435 line is left.
		assertEquals(Arrays.asList("DGNT" + CF + "00014351412000.0&10000.0"), esegui(dich, altro(um80u, s()), altro(um80u, t(f))));
	}

	/**
	 * UG41U (doppio quadro contabile, dati/ug41u/). Tipo reddito 1, matrici d'impresa: x = (F01901
	 * 20000, F01501 10000), d2 = 1.25 e 4.5, p2 = 1 / (1 + e^1.625) = 0.1645, KGRIST = 60000 + 4500 *
	 * p2 = 60740.32. Tipo reddito 2 (modello 03), matrici prof_: x = (G00501 6000, G00701 3000),
	 * d2 = 3.1025 e 6.01, p1 = 1 / (1 + e^-1.45375) = 0.8106, KGRIST = 26300 + 3800 * p1 = 29380.18.
	 */
	@Test
	public void j7_doppioQuadroContabileUG41U() throws Exception {
		String impresa = "855920UG41U1", autonomo = "855920UG41U2";
		// With an empty declaration the estimate is still computed; tipo 1 after the study selects
		// the impresa matrices.
		ModSettore m = liquida("", new Trace(), altro(impresa, s()), altro(impresa, t("F00101=80000", "F01501=10000", "F01901=20000", "F02801=50000")));
		assertEquals(60740.32, campo(m, "KGRIST"), 0.005);
		String[] g = {"G00101=60000", "G00501=6000", "G00701=3000", "G00801=2000", "G00901=4000", "G01301=45000"};
		// Tipo 2 with modello 03 selects the prof_ matrices of the same study.
		m = liquida("", new Trace(), altro(autonomo, rec('S', CF, "2013", "0001", "03")), altro(autonomo, rec('T', CF, "2013", "0001", "03", g)));
		assertEquals(29380.18, campo(m, "KGRIST"), 0.005);
	}
}
