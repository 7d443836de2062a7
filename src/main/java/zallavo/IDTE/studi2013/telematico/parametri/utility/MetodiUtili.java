package zallavo.IDTE.studi2013.telematico.parametri.utility;

import zallavo.IDTE.studi2013.telematico.parametri.modelEntity.IConst_risorse;

/**
 * Nomi delle risorse del modulo parametri.
 */
public class MetodiUtili {

	/**
	 * Percorso di classpath di una risorsa. Un nome puntato ("a.b.c.txt") diventa "/a/b/c.txt":
	 * l'ultimo punto resta quello dell'estensione. Un nome gia' con le barre riceve solo la "/"
	 * iniziale.
	 */
	public static String getInputStreamDati(String nome) {
		if (nome.indexOf('/') != -1)
			return nome.startsWith("/") ? nome : "/" + nome;
		int punto = nome.lastIndexOf('.');
		return "/" + nome.substring(0, punto).replace('.', '/') + nome.substring(punto);
	}

	/**
	 * Nome puntato di un file della cartella dati_gerico, ad esempio "mattonef.txt".
	 */
	public static String getPathFileDatiGerico(String nomeFile) {
		return IConst_risorse.PATH_GERICO + "." + nomeFile;
	}
}
