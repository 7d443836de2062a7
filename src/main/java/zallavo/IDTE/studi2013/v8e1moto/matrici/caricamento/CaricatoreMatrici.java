package zallavo.IDTE.studi2013.v8e1moto.matrici.caricamento;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2013.resources.codecs.generici.BasicCsvCodec;

import java.util.List;

/**
 * Carica dalle risorse dello studio le matrici dell'analisi discriminante (FILE_ANALDISC) e i
 * coefficienti di regressione dei gruppi omogenei (SystemPath.FILE_COEFFCON). Le righe sono
 * etichettate e separate da ";"; quelle che iniziano con "#" (commenti) non hanno etichetta.
 */
public class CaricatoreMatrici {

	public static final String FILE_ANALDISC = "analdisc.txt";
	/** Prefisso dei file delle matrici per i redditi di lavoro autonomo. */
	public static final String PREFISSO_PROF = "prof_";

	private String[] variabiliDiscriminanti;
	private double[][] medie;
	private double[][] covarianzaInversa;
	private String[] variabiliRegressione;
	private double[][] coefficienti;
	private double[][] coefficientiMinimi;

	/**
	 * Legge le matrici di numCluster gruppi dalla cartella dello studio (con la sottocartella
	 * regionale se codiceRegione non e' vuoto).
	 */
	public void carica(String codiceStudio, String codiceRegione, int numCluster, String prefisso) throws Exception {
		String cartella = getCartellaStudio(codiceStudio, codiceRegione);
		List<List<String>> righe = leggi(cartella + prefisso + FILE_ANALDISC);
		variabiliDiscriminanti = riga(righe, "VAR", null);
		int p = variabiliDiscriminanti.length;
		medie = matrice(righe, "MEDIA", numCluster, p);
		covarianzaInversa = matrice(righe, "COVINV", p, p);
		righe = leggi(cartella + prefisso + SystemPath.FILE_COEFFCON);
		variabiliRegressione = riga(righe, "VAR", null);
		coefficienti = matrice(righe, "PUNTUALE", numCluster, variabiliRegressione.length + 1);
		coefficientiMinimi = matrice(righe, "MINIMO", numCluster, variabiliRegressione.length + 1);
	}

	/** GERICO_DATI + studio [+ "/" + regione_studio] + "/". */
	public static String getCartellaStudio(String codiceStudio, String codiceRegione) {
		String studio = codiceStudio.toLowerCase();
		StringBuffer sb = new StringBuffer(SystemPath.GERICO_DATI).append(studio);
		if (!codiceRegione.equals(""))
			sb.append(SystemPath.FILE_SEPARATOR_JAR).append(codiceRegione).append("_").append(studio);
		return sb.append(SystemPath.FILE_SEPARATOR_JAR).toString();
	}

	/** Righe non vuote della risorsa, divise sul ";". */
	public static List<List<String>> leggi(String risorsa) throws Exception {
		return new InputStreamResourcesService<List<List<String>>>().getResource(risorsa, new BasicCsvCodec(";"));
	}

	/** Valori della riga con l'etichetta (e, se non nullo, il gruppo) dati, senza le etichette. */
	private static String[] riga(List<List<String>> righe, String etichetta, String gruppo) throws Exception {
		for (List<String> r : righe)
			if (r.get(0).equals(etichetta) && (gruppo == null || r.get(1).equals(gruppo)))
				return r.subList(gruppo == null ? 1 : 2, r.size()).toArray(new String[0]);
		throw new Exception("Riga " + etichetta + (gruppo == null ? "" : " " + gruppo) + " assente");
	}

	/** Matrice righe x colonne dalle righe "etichetta;1;...", "etichetta;2;...". */
	private static double[][] matrice(List<List<String>> righe, String etichetta, int numRighe, int numColonne) throws Exception {
		double[][] m = new double[numRighe][numColonne];
		for (int i = 0; i < numRighe; i++) {
			String[] valori = riga(righe, etichetta, String.valueOf(i + 1));
			for (int j = 0; j < numColonne; j++)
				m[i][j] = Double.parseDouble(valori[j]);
		}
		return m;
	}

	public String[] getVariabiliDiscriminanti() {
		return variabiliDiscriminanti;
	}

	public double[][] getMedie() {
		return medie;
	}

	public double[][] getCovarianzaInversa() {
		return covarianzaInversa;
	}

	public String[] getVariabiliRegressione() {
		return variabiliRegressione;
	}

	public double[][] getCoefficienti() {
		return coefficienti;
	}

	public double[][] getCoefficientiMinimi() {
		return coefficientiMinimi;
	}
}
