package zallavo.IDTE.studi2013.motore.calcolo.coerenza;

import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.interfacce.IIndiceSenzaVentili;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2013.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.calcolo.elementicontabili.RICAVI;

/**
 * Base degli indicatori di coerenza. I flag coerente, calcolabile e segno valgono 0 (coerente,
 * calcolabile, positivo) o 1; la sottoclasse esegue la formula nel proprio costruttore.
 */
public abstract class Indice {

	protected Calcolo calcolo;

	protected Ventilatore ventilatoreCoerenza;

	private String descrizione;

	protected double valoreCalcolato;

	protected double min;

	protected double max;

	protected int coerente;

	protected int calcolabile;

	protected int segno;

	/**
	 * Imposta le soglie dal ventilatore (cercate con il nome semplice della classe), salvo per
	 * gli indicatori senza ventili; una descrizione nulla diventa quella di default.
	 * 
	 * @throws Exception
	 *             se il ventilatore non ha soglie per l'indicatore
	 */
	public Indice(Calcolo calcolo, String descrizione, Ventilatore ventilatore) throws Exception {
		this.calcolo = calcolo;
		this.ventilatoreCoerenza = ventilatore;
		this.descrizione = descrizione != null ? descrizione : getDescrizioneDefault();
		if (!(this instanceof IIndiceSenzaVentili)) {
			SogliaMinimaMassima soglia = ventilatore.individuaSoglie(getClass().getSimpleName());
			if (soglia == null)
				throw new Exception("Soglie di coerenza assenti per l'indicatore " + getClass().getSimpleName());
			min = soglia.getMinimo();
			max = soglia.getMassimo();
		}
	}

	abstract String getDescrizioneDefault();

	public abstract String getCodiceIndice();

	/**
	 * Segno negativo se il valore e' minore di 0, non coerente se fuori da [min, max].
	 */
	protected void stimaCoerenzaIndicatoreSegno() {
		if (valoreCalcolato < 0)
			segno = 1;
		if (valoreCalcolato < min || valoreCalcolato > max)
			coerente = 1;
	}

	/** Indicatore non calcolabile (valore 0) ma coerente. */
	protected void impostaNonCalcolabileCoerente() {
		valoreCalcolato = 0d;
		calcolabile = 1;
		coerente = 0;
	}

	/** Indicatore non calcolabile (valore 0) e non coerente. */
	protected void impostaNonCalcolabileNonCoerente() {
		valoreCalcolato = 0d;
		calcolabile = 1;
		coerente = 1;
	}

	protected double getDoubleValue(String codiceCampo) {
		return CalcoliUtili.getDoubleValue(codiceCampo, calcolo.getPosizione());
	}

	/** Aggi derivanti dalla vendita di generi soggetti ad aggio. */
	protected double getAggi() throws Exception {
		return new RICAVI(calcolo.getPosizione()).getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
	}

	/** Presenze del quadro TG44U (D002). */
	protected double getPresenze_tg44u() {
		return getDoubleValue("D00201");
	}

	/** Presenze del quadro TG58U (D008). */
	protected double getPresenze_tg58u() {
		return getDoubleValue("D00801");
	}

	protected double min(double a, double b) {
		return Math.min(a, b);
	}

	protected double max(double a, double b) {
		return Math.max(a, b);
	}

	public String getDescrizione() {
		return descrizione;
	}

	public double getValoreCalcolato() {
		return valoreCalcolato;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public int getCoerente() {
		return coerente;
	}

	public int getCalcolabile() {
		return calcolabile;
	}

	public int getSegno() {
		return segno;
	}
}
