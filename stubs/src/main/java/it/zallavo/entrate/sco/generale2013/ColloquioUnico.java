/*
 * Stand-in for the host tax-return control program's exchange area: the real host is not
 * available. It holds the studi records, the diagnostic trace and the declaration values, read by
 * name from a Properties object (a missing value is 0, or null for an activity code).
 */
package it.zallavo.entrate.sco.generale2013;

import java.util.Properties;
import java.util.Vector;

public class ColloquioUnico {

	private final Vector<String> records;
	private final Trace diagnostico;
	private final Properties dichiarazione;

	public ColloquioUnico(Vector<String> records, Trace diagnostico, Properties dichiarazione) {
		this.records = records;
		this.diagnostico = diagnostico;
		this.dichiarazione = dichiarazione;
	}

	private long valore(String nome) {
		return Long.parseLong(dichiarazione.getProperty(nome, "0").trim());
	}

	private int intero(String nome) {
		return (int) valore(nome);
	}

	public Vector<String> getRecords() { return records; }
	public Trace getDiagnostico() { return diagnostico; }
	public int getFlag_Forfetario() { return intero("Flag_Forfetario"); }
	public boolean isFlag_ConfermaErrori() { return intero("Flag_ConfermaErrori") == 1; }
	public boolean isIva() { return intero("Iva") == 1; }
	public int getModello_F() { return intero("Modello_F"); }
	public int getModello_G() { return intero("Modello_G"); }
	public int getRegime_F() { return intero("Regime_F"); }
	public int getRegime_G() { return intero("Regime_G"); }
	public int getFlag_Esclusione_Studi_F() { return intero("Flag_Esclusione_Studi_F"); }
	public int getFlag_Esclusione_Studi_G() { return intero("Flag_Esclusione_Studi_G"); }
	public int getFlag_Inapplicabilita_F() { return intero("Flag_Inapplicabilita_F"); }
	public int getFlag_Inapplicabilita_G() { return intero("Flag_Inapplicabilita_G"); }
	public String getCodAtt_F() { return dichiarazione.getProperty("CodAtt_F"); }
	public String getCodAtt_G() { return dichiarazione.getProperty("CodAtt_G"); }
	public long getAdeguamento_unico() { return valore("Adeguamento_unico"); }
	public long getAltreSpese_unico() { return valore("AltreSpese_unico"); }
	public long getCompensiAdeg_unico() { return valore("CompensiAdeg_unico"); }
	public long getCompensiTerzi_unico() { return valore("CompensiTerzi_unico"); }
	public long getCompensi_unico() { return valore("Compensi_unico"); }
	public long getCosti_unico() { return valore("Costi_unico"); }
	public long getEsistenzeUA_unico() { return valore("EsistenzeUA_unico"); }
	public long getEsistenze_unico() { return valore("Esistenze_unico"); }
	public long getImponibili_iva() { return valore("Imponibili_iva"); }
	public long getReddito_unico() { return valore("Reddito_unico"); }
	public long getReddito_unico_prof() { return valore("Reddito_unico_prof"); }
	public long getRicaviAggi_unico() { return valore("RicaviAggi_unico"); }
	public long getRicaviDich_unico() { return valore("RicaviDich_unico"); }
	public long getRimanenzeUA_unico() { return valore("RimanenzeUA_unico"); }
	public long getRimanenze_unico() { return valore("Rimanenze_unico"); }
	public long getSpese_unico() { return valore("Spese_unico"); }
	public long getVolumeAffari_iva() { return valore("VolumeAffari_iva"); }
}
