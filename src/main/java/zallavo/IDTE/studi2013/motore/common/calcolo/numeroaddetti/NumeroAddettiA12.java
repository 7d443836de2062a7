package zallavo.IDTE.studi2013.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;

import java.util.Hashtable;

/**
 * Numero addetti dal mattone A12 del quadro A (quello di VG68U), con le sezioni del personale.
 */
public class NumeroAddettiA12 {

	private static final MattoniPersonale A12 = MattoniPersonale.MATTONE_A12;

	private Hashtable campi;

	public NumeroAddettiA12(Hashtable campi) {
		this.campi = campi;
	}

	/** Dipendenti in unita' annue. */
	public double getDipendenti() throws Exception {
		return new Dipendenti().getValore(A12, campi);
	}

	/** Non dipendenti: collaboratori familiari, familiari diversi, associati e soci. */
	public double getNonDipendenti() throws Exception {
		return new CollaboratoriImpresaFamiliare().getValore(A12, campi) + new FamiliariDiversi().getValore(A12, campi)
				+ new AssociatiPartecipazione().getValore(A12, campi) + new Soci().getValore(A12, campi);
	}

	/** CoCoCo e amministratori non soci, contati per numero. */
	public double getCoCoCoAmministratori() throws Exception {
		return new CoCoCoPrevImpresa().getValore(A12, campi) + new AmministratoriNonSoci().getValore(A12, campi);
	}

	/**
	 * Tutti gli addetti; per una persona fisica (isCodFisc) anche il titolare, pesato per i mesi (pond).
	 */
	public double getADD_N(double pond, boolean isCodFisc) throws Exception {
		return (isCodFisc ? pond : 0d) + getDipendenti() + getNonDipendenti() + getCoCoCoAmministratori();
	}
}
