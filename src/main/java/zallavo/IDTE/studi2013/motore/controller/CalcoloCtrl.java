package zallavo.IDTE.studi2013.motore.controller;

import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2013.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2013.motore.calcolo.peso.pesossn.moduli.CalcoloPesoSSN2013VG68U;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2013.motore.common.calcolo.GestioneHashCampiIncrementiCalcolo;
import zallavo.IDTE.studi2013.motore.crisi.CorrettivoCrisi1;
import zallavo.IDTE.studi2013.motore.crisi.CorrettivoCrisi2;

import java.util.Hashtable;

/**
 * Classe di controllo del calcolo di una posizione: crea il calcolo dello studio, che esegue la
 * regressione, poi i passi successivi; ogni risultato e' scritto nei campi della posizione.
 */
public class CalcoloCtrl {

	/**
	 * Crea per riflessione motore.calcolo.adreg.Calcolo + CodiceStudio dei campi con il suo
	 * costruttore pubblico (Hashtable), che scrive KGRIST e KGRISTMIN nei campi.
	 */
	public static Calcolo calcola(Hashtable<String, String> campi) throws Exception {
		Class<?> classeCalcolo = Class.forName(Calcolo.class.getName() + campi.get("CodiceStudio"));
		Calcolo calcolo = (Calcolo) classeCalcolo.getConstructor(Hashtable.class).newInstance(campi);
		new CoerenzaCtrl(calcolo).calcolaCoerenza(calcolo.getCodiceStudio(), calcolo.tipoReddito);
		// normalita': KNRIST = stima + maggior ricavo totale
		double maggiorRicavo = new NormalitaCtrl(calcolo).calcolaNormalita(calcolo.getCodiceStudio(), calcolo.tipoReddito, false);
		campi.put("KNRIST", String.valueOf(CalcoliUtili.getDoubleValue("KGRIST", campi) + maggiorRicavo));
		calcolaCrisiEPesoSSN(calcolo, campi);
		return calcolo;
	}

	/**
	 * Dopo la normalita' (KNRIST): correttivi crisi 1 e 2 (KCORR1, KCORR2), ricavo puntuale e
	 * minimo ridotti dei correttivi (KCRIST = KNRIST - correttivi, KCRISTMIN = KGRISTMIN + maggior
	 * ricavo - correttivi) e peso SSN (KPESSN) per gli studi che lo prevedono.
	 */
	private static void calcolaCrisiEPesoSSN(Calcolo calcolo, Hashtable<String, String> campi) throws Exception {
		// i correttivi si misurano sulla stima senza gli incrementi di normalita', che restano nei campi
		Hashtable<String, String> campiCrisi = MetodiUtili.duplicaHashtable(campi);
		new GestioneHashCampiIncrementiCalcolo().eliminaIncrementiSuHashcampi(calcolo.getTabellaIncrementiNE(), campiCrisi);
		double correttivo1 = new CorrettivoCrisi1(calcolo, campiCrisi).getCorrettivoCrisi1();
		CorrettivoCrisi2 crisi2 = new CorrettivoCrisi2(campiCrisi);
		crisi2.setNumeroCluster(calcolo.getDescrizioniGruppiOmogenei().length);
		crisi2.setAnalisiDiscriminante(calcolo.getAD());
		crisi2.setModuloCalcoloDiscriminante(calcolo.getModuloCalcoloDiscriminante());
		crisi2.setModuloCaricatoreMatriciRegressione(calcolo.getModuloCaricatoreMatriciRegressione());
		double correttivi = correttivo1 + crisi2.getCorrettivoCrisi2();
		double ricavoNormalita = CalcoliUtili.getDoubleValue("KNRIST", campi);
		double maggiorRicavo = ricavoNormalita - CalcoliUtili.getDoubleValue("KGRIST", campi);
		campi.put("KCORR1", String.valueOf(correttivo1));
		campi.put("KCORR2", String.valueOf(correttivi - correttivo1));
		campi.put("KCRIST", String.valueOf(ricavoNormalita - correttivi));
		campi.put("KCRISTMIN", String.valueOf(CalcoliUtili.getDoubleValue("KGRISTMIN", campi) + maggiorRicavo - correttivi));
		// apprendisti: righi A003; lo sconto apprendisti non e' applicato (nessun abbattimento)
		if (calcolo.getCodiceStudio().equalsIgnoreCase("VG68U"))
			campi.put("KPESSN", String.valueOf(new CalcoloPesoSSN2013VG68U().getPesoSSN(calcolo, campi,
					CalcoloPesoSSN2013VG68U.CAMPO_RICAVI_SSN, CalcoliUtili.getDoubleValue("A00301", campi) > 0, false)));
	}
}
