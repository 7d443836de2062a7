package zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Numero addetti dal mattone A12 del quadro A (quello di VG68U): giornate dei dipendenti A00101..A00401,
 * CoCoCo A00501, percentuali di lavoro A00702 (collaboratori familiari), A00802 (familiari diversi),
 * A00902 (associati), A01002 e A01102 (soci), amministratori non soci A01201.
 */
public class NumeroAddettiA12 {

	private Hashtable campi;

	public NumeroAddettiA12(Hashtable campi) {
		this.campi = campi;
	}

	/** Dipendenti in unita' annue: giornate retribuite su 312. */
	public double getDipendenti() {
		return (valore("A00101") + valore("A00201") + valore("A00301") + valore("A00401")) / 312;
	}

	/** Non dipendenti: somma delle percentuali di lavoro su 100. */
	public double getNonDipendenti() {
		return (valore("A00702") + valore("A00802") + valore("A00902") + valore("A01002") + valore("A01102")) / 100;
	}

	/** CoCoCo e amministratori non soci, contati per numero. */
	public double getCoCoCoAmministratori() {
		return valore("A00501") + valore("A01201");
	}

	/**
	 * Tutti gli addetti; per una persona fisica (isCodFisc) anche il titolare, pesato per i mesi (pond).
	 */
	public double getADD_N(double pond, boolean isCodFisc) {
		return (isCodFisc ? pond : 0d) + getDipendenti() + getNonDipendenti() + getCoCoCoAmministratori();
	}

	private double valore(String codice) {
		return CalcoliUtili.getDoubleValue(codice, campi);
	}
}
