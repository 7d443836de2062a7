package zallavo.IDTE.studi2013.beansModel;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.libreria.risorse.CaricatoreRisorseProperty;

import java.util.Vector;

/**
 * Codice attivita': deve stare nella tabella delle attivita' (SystemPath.FILE_GRC, righe
 * "codice attivita'*codice studio"), altrimenti l'errore e' "012".
 */
public class CodAttModel extends GericoModel {

	/** Righe della tabella: {codice attivita', codice studio}. */
	protected Vector vettoreRigheGRC;
	protected String codice;
	private Vector vettoreCodici;
	private int index = -1;

	public CodAttModel(String code, String description, TipologieRecord tipoRecord) {
		super(code, description, tipoRecord);
	}

	/** Carica le righe della tabella e restituisce i codici in cui cercare. */
	protected Vector caricaVettCodici() {
		vettoreRigheGRC = new Vector();
		Vector codici = new Vector();
		for (String riga : CaricatoreRisorseProperty.leggiRighe(SystemPath.FILE_GRC)) {
			String[] campi = riga.split("\\*");
			vettoreRigheGRC.add(campi);
			codici.add(campi[0].toUpperCase());
		}
		return codici;
	}

	protected Vector getSearchVector() {
		if (vettoreCodici == null)
			vettoreCodici = caricaVettCodici();
		return vettoreCodici;
	}

	protected void setIndex(int index) {
		this.index = index;
	}

	protected boolean ricerca(String valore) {
		int i = getSearchVector().indexOf(valore);
		if (i >= 0)
			setIndex(i);
		return i >= 0;
	}

	@Override
	public void setValue(String valore, boolean eseguiControllo) throws ControlloFormaleException {
		valore = valore.trim().toUpperCase();
		if (!ricerca(valore) && eseguiControllo)
			errore("012");
		codice = valore;
		setText(valore);
	}

	/** Codice studio della riga trovata, null se il codice non e' in tabella. */
	public String getCodiceStudio() {
		return index < 0 ? null : ((String[]) vettoreRigheGRC.get(index))[1];
	}
}
