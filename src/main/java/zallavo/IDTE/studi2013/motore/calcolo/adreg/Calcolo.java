package zallavo.IDTE.studi2013.motore.calcolo.adreg;

import zallavo.IDTE.studi2013.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.v8e1moto.Motore;
import zallavo.IDTE.studi2013.v8e1moto.analdisc.CalcoloDiscriminante;
import zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento.CaricatoreMatrici;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Calcolo di uno studio sui campi di una posizione (codice campo - valore). Il costruttore legge
 * i dati dello studio (SystemPath.FILE_INFO: gruppi omogenei e campo dei mesi di attivita'),
 * esegue l'analisi discriminante e la regressione e scrive nei campi la stima (KGRIST) e la stima
 * minima (KGRISTMIN). Nei quadri multipli il valore del modulo n (da 1) sta sotto "codice#n".
 */
public abstract class Calcolo {

	private static final String SEPARATORE_MODULO = "#";

	/**
	 * Come in CorrettivoCrisi: TipRedd per gli studi a doppio quadro contabile, 2 per quelli di
	 * lavoro autonomo, altrimenti 1.
	 */
	public int tipoReddito;

	protected Hashtable<String, String> posizione;
	/** Vuoto per gli studi senza dati regionali. */
	protected String codiceRegione = "";
	/** Campi senza aggi, per gli studi che li distinguono. */
	protected Hashtable valoriCampiSenzaAggi;

	private String[] descrizioniGruppiOmogenei;
	private double ponderazioneMesi = 1d;
	private Vector<Double> valoriAD;
	private Vector<Double> probabilita;
	private Vector<String> valoriCalcolatiRegressione = new Vector<String>();
	private Vector<IndiceNE> indiciNormalita = new Vector<IndiceNE>();
	private Hashtable<String, String> tabellaIncrementiNE = new Hashtable<String, String>();
	private CalcoloDiscriminante moduloCalcoloDiscriminante = new CalcoloDiscriminante();
	private CaricatoreMatrici moduloCaricatoreMatriciRegressione = new CaricatoreMatrici();

	protected Calcolo(Hashtable posizione) throws Exception {
		this.posizione = posizione;
		scriviVariabiliDerivate();
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(getCodiceStudio()))
			tipoReddito = getDoubleValue("TipRedd") == 2 ? 2 : 1;
		else
			tipoReddito = CodiciStudio.CodiciStudioService.isLavoroAutonomo(getCodiceStudio()) ? 2 : 1;
		leggiInfo();
		calcolaRegressione();
	}

	/**
	 * Scrive le variabili che il calcolo legge sotto un nome proprio dai campi del modello che
	 * nominano. CORRETTIVO_CARBUR_SN e D04601_NEW si leggono solo per VG68U. Restano assenti (0)
	 * QX_CREDITO_IMPOSTA_PETR_EURO e B00401_NEW, che nessun campo nomina.
	 */
	private void scriviVariabiliDerivate() {
		Hashtable p = posizione;
		scrivi("VAL_BENI_STRUM", CalcoliUtili.getBeniStrumentaliMobili(p));
		scrivi("VAL_BENI_STRUM_LOCAZIONE", CalcoliUtili.getBeniStrumentaliMobiliLocazione(p));
		scrivi("VAL_BENI_STRUM_LOCAZIONE_FIN", CalcoliUtili.getBeniStrumentaliMobiliLocazioneFin(p));
		scrivi("COSTO_GOD_BENI_TER_LOCAZIONE", CalcoliUtili.getCostoGodBeniTerLocazione(p));
		scrivi("CONT_COSTO_GOD_BENI_TER_LOC_FIN", getDoubleValue("F01803"));
		scrivi("AMMORTAMENTI_MOB_STRUM", CalcoliUtili.getAmmortamentiMobStrum(p));
		scrivi("ESISTENZE_AGGI", getDoubleValue("F00901"));
		scrivi("RIMANENZE_AGGI", getDoubleValue("F01001"));
		scrivi("ACQUISTI_AGGI", getDoubleValue("F01101"));
		scrivi("ALTRE_COMP_NEG_UTILI", getDoubleValue("F02302"));
		scrivi("CORRETTIVO_CARBUR_SN", getDoubleValue("X00501"));
		scrivi("D04601_NEW", getDoubleValue("D04601"));
	}

	private void scrivi(String codice, double valore) {
		posizione.put(codice, String.valueOf(valore));
	}

	/** Righe "MESI;campo;divisore" (ponderazione = min(1, campo/divisore)) e "GRUPPO;n;descrizione". */
	private void leggiInfo() throws Exception {
		Vector<String> descrizioni = new Vector<String>();
		for (List<String> r : CaricatoreMatrici.leggi(CaricatoreMatrici.getCartellaStudio(getCodiceStudio(), "") + SystemPath.FILE_INFO)) {
			if (r.get(0).equals("MESI"))
				ponderazioneMesi = Math.min(1d, getDoubleValue(r.get(1)) / Double.parseDouble(r.get(2)));
			else if (r.get(0).equals("GRUPPO"))
				descrizioni.add(r.get(2));
		}
		descrizioniGruppiOmogenei = descrizioni.toArray(new String[0]);
	}

	private void calcolaRegressione() throws Exception {
		Motore m = new Motore(getCodiceStudio(), getCodiceRegione(), moduloCalcoloDiscriminante, moduloCaricatoreMatriciRegressione);
		m.setNumCluster(descrizioniGruppiOmogenei.length);
		// matrici dei redditi di lavoro autonomo solo negli studi a doppio quadro contabile
		if (CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(getCodiceStudio()) && tipoReddito == 2)
			m.caricaMatriciProf();
		else
			m.caricaMatrici();
		valoriAD = valoriVariabili(moduloCaricatoreMatriciRegressione.getVariabiliDiscriminanti());
		m.setVettoreDiscriminante(valoriAD);
		probabilita = m.calcolaAnalisiDiscriminante();
		Vector<Double> x = valoriVariabili(moduloCaricatoreMatriciRegressione.getVariabiliRegressione());
		double stima = m.calcolaStima(probabilita, x, ponderazioneMesi, false);
		double stimaMinima = m.calcolaStima(probabilita, x, ponderazioneMesi, true);

		valoriCalcolatiRegressione.add("Ponderazione mesi = " + ponderazioneMesi);
		for (int k = 0; k < probabilita.size(); k++)
			valoriCalcolatiRegressione.add("Probabilita' gruppo " + (k + 1) + " = " + probabilita.get(k));
		valoriCalcolatiRegressione.add("KGRIST = " + stima);
		valoriCalcolatiRegressione.add("KGRISTMIN = " + stimaMinima);
		posizione.put("KGRIST", String.valueOf(stima));
		posizione.put("KGRISTMIN", String.valueOf(stimaMinima));
	}

	/**
	 * Valori delle variabili: un codice campo o una somma di codici ("F01401+KRMACV"). Un addendo
	 * "-1", il segno che la normalita' scrive al posto di un incremento annullato, vale 0.
	 */
	private Vector<Double> valoriVariabili(String[] variabili) {
		Vector<Double> valori = new Vector<Double>();
		for (String v : variabili) {
			double somma = 0d;
			for (String codice : v.split("\\+"))
				if (!"-1".equals(getStringValue(codice.trim())))
					somma += getDoubleValue(codice.trim());
			valori.add(somma);
		}
		return valori;
	}

	public Hashtable<String, String> getPosizione() {
		return posizione;
	}

	public String getCodiceStudio() {
		return getStringValue("CodiceStudio");
	}

	/** Nomi dei file delle risorse dello studio. */
	public CorrispondenzaRisorseStudio getCorrispondenzaRisorseStudio() {
		return new CorrispondenzaRisorseStudio(getCodiceStudio());
	}

	public String getCodiceRegione() {
		return codiceRegione;
	}

	/** Frazione dell'anno di attivita' (da 0 a 1). */
	public double getPonderazioneMesi() {
		return ponderazioneMesi;
	}

	public double getDoubleValue(String codiceCampo) {
		return CalcoliUtili.getDoubleValue(codiceCampo, posizione);
	}

	/** Valore del campo, null se assente. */
	public String getStringValue(String codiceCampo) {
		return posizione.get(codiceCampo);
	}

	/** True se il codice fiscale e' di persona fisica (16 caratteri alfanumerici). */
	public boolean isCodFisc() {
		String cf = getStringValue("CodiceFiscale");
		return cf != null && cf.trim().length() == 16 && !cf.trim().matches("[0-9]+");
	}

	public double sommaCampi(String... codiciCampo) {
		double somma = 0d;
		for (String codice : codiciCampo)
			somma += getDoubleValue(codice.trim());
		return somma;
	}

	/** Numero dei moduli del quadro multiplo: il numero di modulo piu' alto fra i campi. */
	public int getNumeroQuadriMultipli() {
		int numero = 0;
		Enumeration<String> codici = posizione.keys();
		while (codici.hasMoreElements()) {
			String codice = codici.nextElement();
			int i = codice.indexOf(SEPARATORE_MODULO);
			if (i > 0)
				numero = Math.max(numero, Integer.parseInt(codice.substring(i + 1)));
		}
		return numero;
	}

	/** Valore del campo nel modulo di indice i (da 0) del quadro multiplo. */
	public double getDoubleValueQuadroMultiplo(String codiceCampo, int i) {
		return getDoubleValue(codiceCampo + SEPARATORE_MODULO + (i + 1));
	}

	/** Somma del campo sulle unita' locali (i moduli); senza quadro multiplo, il campo. */
	public double getSommaUnitaLocali(String codiceCampo) {
		int numero = getNumeroQuadriMultipli();
		if (numero == 0)
			return getDoubleValue(codiceCampo);
		double somma = 0d;
		for (int i = 0; i < numero; i++)
			somma += getDoubleValueQuadroMultiplo(codiceCampo, i);
		return somma;
	}

	public String[] getDescrizioniGruppiOmogenei() {
		return descrizioniGruppiOmogenei;
	}

	/** Valori delle variabili dell'analisi discriminante. */
	public Vector<Double> getValoriCalcolatiAnalisiDiscriminante() {
		return valoriAD;
	}

	/** Probabilita' di appartenenza ai gruppi omogenei, nell'ordine delle matrici. */
	public Vector<Double> getProbabilita() {
		return probabilita;
	}

	public Vector<Double> getAD() {
		return getValoriCalcolatiAnalisiDiscriminante();
	}

	/** Traccia dei valori della regressione. */
	public Vector<String> getValoriCalcolatiRegressione() {
		return valoriCalcolatiRegressione;
	}

	public CalcoloDiscriminante getModuloCalcoloDiscriminante() {
		return moduloCalcoloDiscriminante;
	}

	public CaricatoreMatrici getModuloCaricatoreMatriciRegressione() {
		return moduloCaricatoreMatriciRegressione;
	}

	/** Null se lo studio non distingue i campi senza aggi. */
	public Hashtable getValoriCampiSenzaAggi() {
		return valoriCampiSenzaAggi;
	}

	/** Aggiunge un indicatore di normalita' calcolato sulla posizione. */
	public void addIndiceNormalitaNE(IndiceNE indiceNE) {
		indiciNormalita.add(indiceNE);
	}

	/** Incrementi degli indicatori di normalita' (codice campo - valore). */
	public Hashtable<String, String> getTabellaIncrementiNE() {
		return tabellaIncrementiNE;
	}
}
