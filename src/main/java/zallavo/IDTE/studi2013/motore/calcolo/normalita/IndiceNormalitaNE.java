package zallavo.IDTE.studi2013.motore.calcolo.normalita;

import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.common.calcolo.GestioneHashCampiIncrementiCalcolo;
import zallavo.IDTE.studi2013.v8e1moto.Motore;
import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public abstract class IndiceNormalitaNE implements IndiceNE, GericoConstants {
	// variabile di transito per la mappa degli incrementi NE
	private Hashtable<String, String> tabellaIncrementiNE = null;

	/**
	 * Variabili comuni alle estensioni di IndiceNe (ossia quelle al momento non
	 * utilizzate direttamente, ma da altri indici)
	 */
	protected String codiceIndice;

	protected String descrizione;

	protected Calcolo calcolo;

	protected Hashtable<String, String> hashcampi;

	protected double valoreCalcolato;

	protected double valoreNormale;

	protected double numGiorni;

	protected double numOre;

	protected double numOreNonAzzerate;

	protected double consumi;

	protected double maggiorPrest;

	protected double valoreDich;

	protected double valoreRF;//gli altri indici non lo usano? ridondante con maggiorRicavo?

	protected double sogliaRF;

	/**
	 * 0 equals CALCOLABILE, so valoreRF counts as calcolabile until a subclass sets otherwise.
	 */
	protected int valoreRFcalcolabile = 0;//attributi utilizzati dagli
											// indici
	protected static final int SEGNO_POSITIVO = 0;
	protected static final int SEGNO_NEGATIVO = 1;
	/**
	 * Each flag uses 0 for the favourable state, so fields left at their default start positive,
	 * calcolabile and coherent, and the constructor relies on this.
	 */
	protected static final int CALCOLABILE = 0;
	protected static final int NON_CALCOLABILE = 1;
	protected static final int COERENTE = 0;
	protected static final int NON_COERENTE = 1;

	protected int segno = 0;

	protected int calcolabile = 0;

	protected int coerente = 0;

	// Usati al momento solo da classi derivanti da IndiceNormalitaNE e IndiceNE
	protected double sogliaRiferimento;

	protected double minimoSogliaVentile;

	protected double massimoSogliaVentile;

	protected double sommaParzialeMaggiorRicavi;

	protected double maggiorRicavo;

	protected MaggiorRicavo beanMaggiorRicavo;

	protected int progressivoIndicatore;

	//valore moltiplicatore del maggiorRicavo
	protected double coeffMR = 1.0;

	protected double pondMesi;

	//valore moltiplicatore del valoreRF in base alla condizione di PRIV & co
	protected double coeffPRIV = 0.0;

	//valore di riferimento per i casi in cui non sia possibile calcolare il
	// valore nel periodo corrente
	protected double indRiferimento;

	protected boolean mRSeCalcolabile;

	protected boolean normaleSeIndeterminato;

	protected boolean normaleSeNonCalcolabile;

	//hash map che contiene i metadati necessari ad analizare l'indicatore
	protected HashMap<String, String> mappaMetaDati;

	/**
	 * Changed only when a formula throws ArithmeticException; otherwise it stays CALCOLABILE.
	 */
	enum TipologiaValoreCalcolato {
		CALCOLABILE,
		NON_CALCOLABILE,
		INDETERMINATO
	}

	protected TipologiaValoreCalcolato tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;

	/**
	 * Built once when the class is loaded and shared by all instances.
	 */
	private static Hashtable<String, String> tabellaDescrizioniDefault = caricaTabellaDescrizioni();

	public IndiceNormalitaNE(String codiceIndice, String descrizione,
			Calcolo calcolo, Hashtable<String, String> hashcampi,
			double sommaParzialeMaggiorRicavi, MaggiorRicavo beanMaggiorRicavo,
			String formulaCA, String formulaCO, String formulaMR,
			double minimoSogliaVentile, double massimoSogliaVentile,
			double indRiferimento, double coeffMR, double pondMesi,
			int progressivoIndicatore, boolean mRSeCalcolabile,
			boolean normaleSeIndeterminato, boolean normaleSeNonCalcolabile,
			HashMap<String, String> mappaMetaDati) throws ClassNotFoundException, Exception {
		// calcolo must be non-null: its increment table is read before any field is set.
		this.tabellaIncrementiNE = calcolo.getTabellaIncrementiNE();
		this.codiceIndice = codiceIndice;
		// A null descrizione falls back to the default table by code; a code missing from that
		// table leaves the description null.
		this.descrizione = descrizione != null ? descrizione : tabellaDescrizioniDefault.get(codiceIndice);
		this.calcolo = calcolo;
		this.hashcampi = hashcampi;
		this.sommaParzialeMaggiorRicavi = sommaParzialeMaggiorRicavi;
		this.beanMaggiorRicavo = beanMaggiorRicavo;
		this.minimoSogliaVentile = minimoSogliaVentile;
		this.massimoSogliaVentile = massimoSogliaVentile;
		this.coeffMR = coeffMR;
		this.pondMesi = pondMesi;
		this.progressivoIndicatore = progressivoIndicatore;
		this.indRiferimento = indRiferimento;
		this.mRSeCalcolabile = mRSeCalcolabile;
		this.normaleSeIndeterminato = normaleSeIndeterminato;
		this.normaleSeNonCalcolabile = normaleSeNonCalcolabile;
		this.mappaMetaDati = mappaMetaDati;
		// The class is looked up by the runtime subclass name, and getDeclaredMethod only finds
		// methods declared in that class itself. So formulaCA, formulaCO and formulaMR must name
		// no-argument methods declared in the concrete subclass; inherited ones are not found and
		// raise NoSuchMethodException.
		Class classeIndice = Class.forName(this.getClass().getName());

		/*Determina se il valore calcolato è calcolabile, indeterminato o non calcoabile.
		  Contestualmente	attiva o no il suo flag.*/
		try {
			// inizializzo i parametri attinenti l'indicatore
			valorizzaProprieta();

			// calcola il valore dell'indicatore
			Method mCA = classeIndice.getDeclaredMethod(formulaCA);
			mCA.invoke(this);

			// imposta i flag di segno e calcolabilita'
			impostaFlagSegnoCalcolabilita();

		} catch (Exception ae) {

			// Method.invoke wraps what the formula throws in InvocationTargetException, so only an
			// ArithmeticException raised inside a formula is absorbed here. Any other exception is
			// rethrown, including one thrown directly by valorizzaProprieta, whose cause is not an
			// ArithmeticException.
			if (!(ae.getCause() instanceof ArithmeticException)) {
				throw ae;
			}
			// valoreCalcolato still holds whatever the formula assigned before throwing. NaN gives
			// INDETERMINATO, an infinity gives NON_CALCOLABILE, and a finite or untouched value
			// keeps CALCOLABILE even though the flag below marks it non calcolabile.
			if (Double.isNaN(valoreCalcolato)) {
				tipologiaValoreCalcolato = TipologiaValoreCalcolato.INDETERMINATO;
			} else if (Double.isInfinite(valoreCalcolato)) {
				tipologiaValoreCalcolato = TipologiaValoreCalcolato.NON_CALCOLABILE;
			} else {
				tipologiaValoreCalcolato = TipologiaValoreCalcolato.CALCOLABILE;
			}
			// In every absorbed case the value becomes 0 and the index is flagged non calcolabile,
			// whatever tipologia was chosen above.
			valoreCalcolato = 0.0d;
			calcolabile = NON_CALCOLABILE;
		}
		/*Valuta la coerenza dell'indicatore richiamando, se necessario,
		  il metodo di calcolo della coerenza che provvede ad attivare o no il flag
		 */
		if (tipologiaValoreCalcolato.equals(TipologiaValoreCalcolato.NON_CALCOLABILE)
				&& normaleSeNonCalcolabile) {
			//Automaticamente si imposta il flag su coerente = true
			coerente = COERENTE;

		} else if (tipologiaValoreCalcolato.equals(TipologiaValoreCalcolato.INDETERMINATO)
				&& normaleSeIndeterminato) {

			coerente = COERENTE;

		} else { //Se lo stato dell'indicatore non è automaticamente valutabile

			// coerente starts at 0 (COERENTE), so in this branch the index stays coherent unless
			// formulaCO sets otherwise.
			if (coerenzaCalcolabile()) {
				Method mCO = classeIndice.getDeclaredMethod(formulaCO);
				//richiama il metodo di calcolo per la coerenza
				mCO.invoke(this);
			} else {
				// This is reached only when mRSeCalcolabile is set and the index is not
				// calcolabile. The same condition then blocks the maggior ricavo step below.
				coerente = NON_COERENTE;
			}
		}

		/*	Calcola un eventuale Maggior Ricavo con gestione della gabola dei
		  valori sotto soglia
		 */
		if (!isCoerente() && this.coerenzaCalcolabile()) {
			//realizza il metodo di calcolo del maggior ricavo
			Method mMR = classeIndice.getDeclaredMethod(formulaMR);
			// The maggior ricavo formula runs only for an index that is not coherent and for which
			// coerenzaCalcolabile holds; an index made non coherent at the line above never gets a
			// maggior ricavo.
			mMR.invoke(this);
		}
	}

	/**
	 * @return an hashtable that has (Key:value)
	 * (codiceIndice:descrizioneIndicatore)
	 */

	private static Hashtable<String, String> caricaTabellaDescrizioni() {

		Hashtable<String, String> htMappaturaHashtable = new Hashtable<String, String>();

		htMappaturaHashtable.put("IncCosDispNE", "Incidenza dei costi di disponibilita' dei beni strumentali mobili rispetto al valore storico degli stessi");
		htMappaturaHashtable.put("DuScorteNE", "Durata delle scorte");
		htMappaturaHashtable.put("IncCosGestRicNE", "Incidenza dei costi residuali di gestione sui ricavi");
		htMappaturaHashtable.put("RendOraNE", "Rendimento orario");
		htMappaturaHashtable.put("AmmBeniNE", "Incidenza degli ammortamenti per beni strumentali mobili rispetto al valore degli stessi");
		htMappaturaHashtable.put("RendGiorNE", "Rendimento giornaliero");
		htMappaturaHashtable.put("RendGiorImprNE", "Rendimento giornaliero");
		htMappaturaHashtable.put("ResaConsumiNE", "Resa dei consumi di energia elettrica");
		htMappaturaHashtable.put("IncCosLocFNE", "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi");
		htMappaturaHashtable.put("IncCosLocNFNE", "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione non finanziaria rispetto al valore storico degli stessi");
		htMappaturaHashtable.put("IncCvProdNE", "Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi");
		htMappaturaHashtable.put("IncCosCarNE", "Incidenza del costo per lubrificanti e carburanti al netto dei costi di subvezione");
		htMappaturaHashtable.put("IncOnDivRicNE", "Incidenza degli oneri diversi di gestione sui ricavi");
		htMappaturaHashtable.put("IncCnCompNE", "Incidenza delle altre componenti negative sui compensi");
		htMappaturaHashtable.put("PercGiorNE", "Percorrenza giornaliera per l'attivita' di taxi");
		htMappaturaHashtable.put("ConsumiGiorNE", "Consumo giornaliero di carburanti per l'attivita' di taxi");
		htMappaturaHashtable.put("RendOraPrestNE", "Rendimento orario e indicatori di performance");

		htMappaturaHashtable.put("UK02UPrestazione01", "Progettazione opere pubbliche");
		htMappaturaHashtable.put("UK02UPrestazione02", "Progettazione diversa");
		htMappaturaHashtable.put("UK02UPrestazione03", "Direzione lavori");
		htMappaturaHashtable.put("UK02UPrestazione04", "Calcolo strutturale");
		htMappaturaHashtable.put("UK02UPrestazione05", "Studi di fattibilit\ufffd");
		htMappaturaHashtable.put("UK02UPrestazione06", "Rilievi topografici");
		htMappaturaHashtable.put("UK02UPrestazione07", "Collaudi");
		htMappaturaHashtable.put("UK02UPrestazione08", "Perizie di stima");
		htMappaturaHashtable.put("UK02UPrestazione09", "Consulenza Tecnica Ufficio");
		htMappaturaHashtable.put("UK02UPrestazione10", "Contenzioso e cons. tecnica di parte");
		htMappaturaHashtable.put("UK02UPrestazione11", "Arbitrati");
		htMappaturaHashtable.put("UK02UPrestazione12", "Attivit\ufffd di consulenza");
		htMappaturaHashtable.put("UK02UPrestazione13", "Fascicolo del fabbricato");
		htMappaturaHashtable.put("UK02UPrestazione14", "Redazione piani di sicurezza");
		htMappaturaHashtable.put("UK02UPrestazione15", "Coordinamento piani di sicurezza");
		htMappaturaHashtable.put("UK02UPrestazione16", "Altre attivit\ufffd");

		htMappaturaHashtable.put("UK06UPrestazione01", "Contabilit\ufffd ordinaria");
		htMappaturaHashtable.put("UK06UPrestazione02", "Contabilit\ufffd semplificata");
		htMappaturaHashtable.put("UK06UPrestazione03", "Mod.Unico persone fisiche");
		htMappaturaHashtable.put("UK06UPrestazione04", "Mod.Unico societ\ufffd di persone ed equiparate");
		htMappaturaHashtable.put("UK06UPrestazione05", "Mod.Unico societ\ufffd di capitali ");
		htMappaturaHashtable.put("UK06UPrestazione06", "Mod.770 ");
		htMappaturaHashtable.put("UK06UPrestazione07", "Mod.IVA");
		htMappaturaHashtable.put("UK06UPrestazione08", "Contenzioso tributario");
		htMappaturaHashtable.put("UK06UPrestazione09", "Consulenza contabile, fiscale e societaria");
		htMappaturaHashtable.put("UK06UPrestazione10", "Redazione bilanci");
		htMappaturaHashtable.put("UK06UPrestazione11", "Consulenza aziendale");
		htMappaturaHashtable.put("UK06UPrestazione12", "Consulenza per operazioni straordinarie");
		htMappaturaHashtable.put("UK06UPrestazione13", "Collegi sindacali");
		htMappaturaHashtable.put("UK06UPrestazione14", "Revisione contabile");
		htMappaturaHashtable.put("UK06UPrestazione15", "Revisione contabile diversa");
		htMappaturaHashtable.put("UK06UPrestazione16", "Incarichi giudiziali");
		htMappaturaHashtable.put("UK06UPrestazione17", "Consulenze tecniche di parte");
		htMappaturaHashtable.put("UK06UPrestazione18", "Convegni e corsi di formazione");
		htMappaturaHashtable.put("UK06UPrestazione19", "Amministrazione del personale");
		htMappaturaHashtable.put("UK06UPrestazione20", "Consulenza per i rapporti di lavoro");
		htMappaturaHashtable.put("UK06UPrestazione21", "Altre prestazioni");
		htMappaturaHashtable.put("UK06UPrestazione22", "Contabilit\ufffd semplificata, consulenza fiscale e societaria");
		htMappaturaHashtable.put("UK06UPrestazione23", "Contabilit\ufffd ordinaria, consulenza fiscale e societaria");
		htMappaturaHashtable.put("UK06UPrestazione24", "Contabilit\ufffd semplificata, consulenza fiscale, societaria e del lavoro");
		htMappaturaHashtable.put("UK06UPrestazione25", "Contabilit\ufffd ordinaria, consulenza fiscale, societaria e del lavoro");
		htMappaturaHashtable.put("UK06UPrestazione26", "Contabilit\ufffd ordinaria, bilancio e dichiarazioni");
		htMappaturaHashtable.put("UK06UPrestazione27", "Contabilit\ufffd semplificata e dichiarazioni");
		htMappaturaHashtable.put("UK06UPrestazione28", "Consulenza contabile, bilancio e dichiarazioni");
		htMappaturaHashtable.put("UK06UPrestazione29", "Assistenza e consulenza del lavoro");

		htMappaturaHashtable.put("UK17UPrestazione01", "Progettazione");
		htMappaturaHashtable.put("UK17UPrestazione02", "Direzione lavori");
		htMappaturaHashtable.put("UK17UPrestazione03", "Misure e contabilit\ufffd");
		htMappaturaHashtable.put("UK17UPrestazione04", "Collaudi");
		htMappaturaHashtable.put("UK17UPrestazione05", "Rilievi topografici ed elaborati grafici");
		htMappaturaHashtable.put("UK17UPrestazione06", "Altri rilievi e restituzioni grafiche");
		htMappaturaHashtable.put("UK17UPrestazione07", "Perizie assicurative");
		htMappaturaHashtable.put("UK17UPrestazione08", "Consulenza tecnica d'ufficio");
		htMappaturaHashtable.put("UK17UPrestazione09", "Altre perizie");
		htMappaturaHashtable.put("UK17UPrestazione10", "Contenzioso/arbitrati");
		htMappaturaHashtable.put("UK17UPrestazione11", "Amministrazione e gestione di beni");
		htMappaturaHashtable.put("UK17UPrestazione12", "Consulenze e certificazioni");
		htMappaturaHashtable.put("UK17UPrestazione13", "Altre attivit\ufffd");

		htMappaturaHashtable.put("PerformanceNE", "Rendimento orario e  indicatori di performance");
		htMappaturaHashtable.put("IncCosGestValProdNE", "Incidenza dei costi residuali di gestione sul valore della produzione");
		htMappaturaHashtable.put("CostoCarbNE", "Costo del carburante al litro");
		htMappaturaHashtable.put("CostoBenzNE", "Costo per litro di benzina o gasolio consumato durante il periodo di imposta");
		htMappaturaHashtable.put("VbsNE", "Assenza del valore dei beni strumentali");

		return htMappaturaHashtable;
	}

	/**
	 *
	 * @return  <code>true</code> o <code>false</code> in rapporto alla coerenza dell'indicatore
	 */

	public boolean isCoerente() {
		return coerente == COERENTE;
	}

	/**
	 *
	 * @return  <code>true</code> o <code>false</code> in rapporto alla calcolabilita' dell'indicatore
	 */
	public boolean isCalcolabile() {
		return calcolabile == CALCOLABILE;

	}

	/**
	 * Zero is not negative.
	 */
	public boolean isNegativo() {
		return segno == SEGNO_NEGATIVO;
	}

	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * restituisce l'eventuale importo di maggior ricavo relativo all'indicatore normale
	 */
	public double getMaggiorRicavo() {

		return maggiorRicavo;

	}

	protected void impostaFlagSegnoCalcolabilita() {
		// A NaN or infinite value from a formula that did not throw is zeroed and flagged here,
		// but tipologiaValoreCalcolato keeps CALCOLABILE, because only the constructor's catch
		// changes it.
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato)) {
			valoreCalcolato = 0.0d;
			calcolabile = NON_CALCOLABILE;
		} else {
			// Verifica del segno del calcolo
			if (valoreCalcolato < 0) {
				segno = SEGNO_NEGATIVO;
			}
		}
	}

	private Hashtable<String, String> duplicaHashtable(Hashtable<String, String> hashSorgente) {
		// Hashtable.clone is shallow: keys and values are shared, only the table is new.
		return (Hashtable<String, String>) hashSorgente.clone();
	}

	@SuppressWarnings("rawtypes")
	private void attivaCalcolo(String codiceStudio,
			Hashtable<String, String> campi) throws ClassNotFoundException,
			SecurityException, NoSuchMethodException,
			IllegalArgumentException, InstantiationException,
			IllegalAccessException, InvocationTargetException {
		// Carica la classe calcolo utilizzando il codice studio

		StringBuffer sbClasseCalcolo = new StringBuffer(
				"zallavo.IDTE.studi2013.motore.calcolo.adreg");

		sbClasseCalcolo.append(".Calcolo");

		// The class name is the adreg package plus "Calcolo" plus the CodiceStudio value in campi,
		// e.g. "XX01" gives ...adreg.CalcoloXX01. It needs a public constructor taking one
		// Hashtable.
		sbClasseCalcolo.append(campi.get("CodiceStudio"));

		// Carica la classe nella JVM
		Class classeCalcolo = Class.forName(sbClasseCalcolo.toString());

		// carica il costruttore della classe

		Constructor costruttore = classeCalcolo.getConstructor(Hashtable.class);

		// richiama il calcolo effettivo non utilizzando l'indice

		Calcolo calcoloEseguito = (Calcolo) costruttore.newInstance(campi);
	}

	// Recupera i valori dichiarati nell'hashtable
	@SuppressWarnings("rawtypes")
	protected Hashtable ripristinaValoriDichiarati(Hashtable hashCampiDichiarati) {
		// The shallow copy gets the restored values and loses its "J" keys, while the original is
		// left as it is. Example: {JA:"5", A:"7"} gives a copy {A:"5"}.
		Hashtable hashCampiRipristinata = duplicaHashtable(hashCampiDichiarati);

		// ripristino dei valori dichiarati
		Enumeration chiavi = hashCampiRipristinata.keys();
		while (chiavi.hasMoreElements()) {
			String chiave = (String) chiavi.nextElement();
			// se la chiave inizia per "J" sono valori dichiarati da ripristinare
			if (chiave.startsWith("J")) {
				hashCampiRipristinata.put(chiave.substring(1), hashCampiDichiarati.get(chiave));
				// elimina la chiave precedente
				hashCampiRipristinata.remove(chiave);
			}
		}

		return hashCampiRipristinata;
	}

	/**
	 *
	 * metodo usato il quale si passa il codice campo e il rispettivo
	 * incremento, al Metodoe->valoreCampo(entry) che in regressione effettua
	 * automaticamente il calcolo non solo del Kgrist, ma anche della normalita'
	 * semplificata contenuta nella normalita' asseverata
	 */
	protected double ricalcolaConIncrementoRegressione(
			String codeCampoIncremento, double incremento)
			throws SecurityException, IllegalArgumentException,
			ClassNotFoundException, NoSuchMethodException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException {
		// The order matters: increments at the calcolo position are cleared, the new increment is
		// written, the calculation is rerun on a copy, and the increments are reloaded afterwards.
		GestioneHashCampiIncrementiCalcolo gestioneHashCampiIncrementiCalcolo = new GestioneHashCampiIncrementiCalcolo();
		// il parametro posizione deve punteggiare il ment corretto e per far
		// cio' la chiave deve essere recuperata in modo coerente.
		gestioneHashCampiIncrementiCalcolo.eliminaIncrementiSuHashcampi(this.tabellaIncrementiNE, this.calcolo.getPosizione());
		// The increment is stored as text, e.g. 1500 becomes "1500.0".
		this.hashcampi.put(codeCampoIncremento, String.valueOf(incremento));
		this.tabellaIncrementiNE.put(codeCampoIncremento, String.valueOf(incremento));

		Hashtable<String, String> hashCampiDuplicata = ripristinaValoriDichiarati(this.hashcampi);
		// attiva il metodo di calcolo
		attivaCalcolo(hashCampiDuplicata.get("CodiceStudio"), hashCampiDuplicata);
		//riporto lo stato presi-incrementi corrente in memoria
		gestioneHashCampiIncrementiCalcolo.caricaIncrementiSuHashcampi(this.tabellaIncrementiNE, this.calcolo.getPosizione());

		//il campo kgrist è alloccato con il valore maggiorRicavo o con il valore normale corretto con gli incrementi (come spiegato nei commenti di questa proprieta').
		return Double.parseDouble(hashCampiDuplicata.get("KGRIST"));
	}

	/**
	 * Carica sull'hash dei campi contabili i valori degli incrementi degli
	 * indicatori di normalta'
	 */
	private void caricaIncrementiSuHashcampi(
			Hashtable<String, String> tabellaIncrementiNE,
			Hashtable<String, String> hashCampi) {
		String codeCampoIncremento = "";
		Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys();
		while (enumIncrementi.hasMoreElements()) {
			codeCampoIncremento = enumIncrementi.nextElement();
			// Every increment overwrites the field of the same code in hashCampi.
			hashCampi.put(codeCampoIncremento, tabellaIncrementiNE.get(codeCampoIncremento));
		}
	}

	/**
	 * Imposta a "-1" sull'hash dei campi contabili i valori degli incrementi
	 * degli indicatori di normalta'
	 */
	private void eliminaIncrementiSuHashcampi(
			Hashtable<String, String> tabellaIncrementiNE,
			Hashtable<String, String> hashCampi) {
		String codeCampoIncremento = "";
		Enumeration<String> enumIncrementi = tabellaIncrementiNE.keys();
		while (enumIncrementi.hasMoreElements()) {
			codeCampoIncremento = enumIncrementi.nextElement();
			// "-1" is the marker written in place of each increment.
			hashCampi.put(codeCampoIncremento, "-1");
		}
	}

	/**
	 * Calcola la probabilita' di appartenenza dei valori calcolati dall'analisi
	 * discriminante ai vari gruppi omogenei
	 */
	protected Vector<Double> calcolaProbabilitaAppartenenzaCluster()
			throws Exception {
		String codiceStudio = calcolo.getCodiceStudio();
		CalcoloDiscriminante moduloCalcoloDiscriminante = calcolo.getModuloCalcoloDiscriminante();
		CaricatoreMatrici moduloCaricatoreMatriciRegressione = calcolo.getModuloCaricatoreMatriciRegressione();
		// The cluster count is the number of homogeneous group descriptions of the study.
		Motore m = new Motore(codiceStudio, calcolo.getCodiceRegione(), moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);

		// Professional matrices are loaded only for studies with a double accounting frame and
		// tipoReddito 2; all others use the standard matrices.
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio)
				&& calcolo.tipoReddito == 2) {
			m.caricaMatriciProf();
		} else {
			m.caricaMatrici();
		}

		// imposta il vettore dei valori dell'analisi discriminante
		m.setVettoreDiscriminante(calcolo.getValoriCalcolatiAnalisiDiscriminante());

		// effettua il calcolo delle probabilità
		return m.calcolaAnalisiDiscriminante();
	}

	/*
	 * Metodi per l'accesso alle variabili di istanza della classe
	 */

	/**
	 * Inizializza la classe a uno stato consistente facendo in modo di usare
	 * questa classe come allarme per l'indicatore
	 *
	 */
	public void azzeraIndice() {
		this.calcolabile = CALCOLABILE;
		this.coerente = COERENTE;
		this.segno = SEGNO_POSITIVO;
		this.valoreCalcolato = 0.0;
		this.valoreNormale = 0.0;
		this.numGiorni = 0.0;
		this.numOre = 0.0;
		// coeffMR drops to 0 here, not back to its 1.0 default. numOreNonAzzerate, consumi,
		// maggiorPrest, valoreDich and tipologiaValoreCalcolato are left as they were.
		this.coeffMR = 0.0;
		this.sogliaRiferimento = 0.0;
		this.maggiorRicavo = 0.0;
		this.valoreRF = 0.0;
		this.sogliaRF = 0.0;
	}

	public String getCodiceIndice() {
		return codiceIndice;
	}

	public double getValoreCalcolato() {
		return valoreCalcolato;
	}

	public double getValoreNormale() {
		return valoreNormale;
	}

	public double getNumGiorni() {
		return numGiorni;
	}

	public double getNumOre() {
		return numOre;
	}

	public double getNumOreNonAzzerate() {
		return numOreNonAzzerate;
	}

	public double getConsumi() {
		return consumi;
	}

	/**
	 * Returns the maggior ricavo multiplier coeffMR.
	 */
	public double getCoeff() {
		return coeffMR;

	}

	public double getIndRiferimento() {
		return indRiferimento;
	}

	public double getSogliaRiferimento() {
		return sogliaRiferimento;
	}

	/**
	 * Carica le proprieta' necessarie al calcolo: proprieta' comuni a tutti gli
	 * indice
	 */
	public abstract void valorizzaProprieta() throws Exception;

	public double getMaggiorPrest() {
		return maggiorPrest;
	}

	public double getValoreDich() {
		return this.valoreDich;
	}

	public double getMassimoSogliaVentile() {
		return massimoSogliaVentile;

	}

	/**
	 * false only when mRSeCalcolabile is set and the index is non calcolabile; with
	 * mRSeCalcolabile unset it is always true.
	 */
	protected boolean coerenzaCalcolabile() {
		return !mRSeCalcolabile || this.isCalcolabile();
	}


	public double getValoreRF() {
		return valoreRF;
	}

	public double getSogliaRF() {
		return sogliaRF;
	}

	public boolean isRFCalcolabile() {
		return valoreRFcalcolabile == CALCOLABILE;
	}

	public Hashtable<String, String> getTabellaIncrementiNE() {
		return tabellaIncrementiNE;
	}

	public void setTabellaIncrementiNE(
			Hashtable<String, String> tabellaIncrementiNE) {
		this.tabellaIncrementiNE = tabellaIncrementiNE;
	}


	public double getCoeffPRIV() {
		return coeffPRIV;
	}

	public void setCoeffPRIV(double coeffPRIV) {
		this.coeffPRIV = coeffPRIV;
	}


}
