/*
 * Validates the activity-code field of the parametri record against code lists read from the
 * telematic resource files. For CodiceAttivita93 the list comes from attivita.prm, each code
 * paired with a tipologia. Otherwise it comes from atti2007.prm, and the 1993-2007 raccordo file
 * is loaded too. setValue checks the length, then calls ricerca, which records the first matching
 * code's index and tipologia.
 */
package zallavo.IDTE.studi2013.telematico.beansModel;

import zallavo.IDTE.studi2013.beansModel.CodAttModel;
import zallavo.IDTE.studi2013.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2013.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2013.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2013.telematico.common.GericoTelemConstants;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CodAttModelParametri extends CodAttModel {

	/**
	 * Tipologie from attivita.prm, kept at the same index as their codes; empty while the 2007
	 * list is in use.
	 */
	private List<String> vettoreTipologie;
	private String tipologia;
	/**
	 * Entry i of the 2007 list maps to entry i of the 1993 list; both stay null until a 2007 load.
	 */
	private List<String> v_codatt_racc_2007;
	private List<String> v_codatt_racc_1993;

	public CodAttModelParametri(String code, String errorDescription, TipologieRecord tipoRecord) {
		super(code, errorDescription, tipoRecord);
	}
	
	@Override
	protected Vector caricaVettCodici() {
		// cerchiamo di caricare il file contenente le righe dei Codici Attività. 
		vettoreRigheGRC = caricaVettoreRigheGRCPerParametri();
		
		// Made anew on each load, before vettCodiciU_93 appends to it, so ricerca never reads
		// tipologie from an earlier list.
		vettoreTipologie = new Vector<String>();
		Vector vettoreCodiciAttivita = null;
		if (code.equalsIgnoreCase(GericoTelemConstants.CODE_ATTIVITA_1993))
			vettoreCodiciAttivita = vettCodiciU_93();
		else {
			vettoreCodiciAttivita = vettCodiciU();
			// leggiamo il file contenente il raccordo 1993/2007
			vettCodiciU_Raccordo();
		}
		
		return vettoreCodiciAttivita;
	}
	
	@Override
	protected boolean ricerca(String valore) {
		if (getSearchVector() == null) 
			return false;
		// The trimmed length sets how many leading characters of each listed code are compared;
		// values longer than 6 never match.
		int lunghezza = valore.trim().length(); 
		if (lunghezza > 6) 
			return false;
		for (int i = 0; i < getSearchVector().size(); i++) {
			// Example: value "01110" gives length 5, listed code "011100" is cut to "01110" and
			// starts with the value, so index i is chosen; the first match wins.
			String elemento = ((String) (getSearchVector()).elementAt(i)).substring(0, lunghezza).toUpperCase(); 
			if (elemento.indexOf(valore.toUpperCase()) == 0) {
				// Tipologia changes only with the 1993 list; with the 2007 list it keeps its
				// previous value.
				setIndex(i);
				
				// gestita tipologia attivita'
				if (vettoreTipologie.size()!=0)
					tipologia= vettoreTipologie.get(i);
				
				return true;
			} // if
		} // for
		return false;	
	}

	// codici attività
	private Vector vettCodiciU() {
		Vector vettoreCodiciAttivita = new Vector();	
		
		Vector vettoreRigheGRCLocal = MetodiUtili.leggiFile(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA);
		StringTokenizer st = null;
		String codiceAtt;
		int cont = 0;
		if (vettoreRigheGRCLocal != null)
			cont = vettoreRigheGRCLocal.size();
		for (int i = 0; i < cont; i++) {
			// The first "*"-separated token of each line is the code; an unread file gives an
			// empty list.
			st = new StringTokenizer((String)vettoreRigheGRCLocal.elementAt(i),"*"); 
			codiceAtt = st.nextToken();
			vettoreCodiciAttivita.addElement(codiceAtt.toUpperCase());
		} // for
		return vettoreCodiciAttivita;
	} // vettCodiciU()
	
	private Vector vettCodiciU_93() {
		Vector vettoreCodiciAttivita = new Vector();	
		
		Vector vettoreRigheGRCLocal = MetodiUtili.leggiFile(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA_93);
		StringTokenizer st = null;
		String tipologia;
		String codiceAtt;
		int cont = 0;
		if (vettoreRigheGRCLocal != null)
			cont = vettoreRigheGRCLocal.size();
		for (int i = 0; i < cont; i++) {
			st = new StringTokenizer((String)vettoreRigheGRCLocal.elementAt(i),"*"); 
			// Lines are "tipologia*codice"; both lists grow together, so their indices line up.
			tipologia = st.nextToken();
			codiceAtt = st.nextToken();
			vettoreTipologie.add(tipologia);
			vettoreCodiciAttivita.addElement(codiceAtt.toUpperCase());
		} // for
		return vettoreCodiciAttivita;
	} 
	
	/*
	 * caricamento file contenente il raccordo dei codici Attività ISTAT-93 - ISTAT-2007
	 */
	private void vettCodiciU_Raccordo() {
		v_codatt_racc_2007 = new Vector();
		v_codatt_racc_1993 = new Vector();
		
		Vector vettoreRigheGRCLocal = MetodiUtili.leggiFile(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA_RACCORDO);
		StringTokenizer st = null;
		String codiceAtt2007,codiceAtt1993;
		int cont = 0;
		if (vettoreRigheGRCLocal != null)
			cont = vettoreRigheGRCLocal.size();
		for (int i = 0; i < cont; i++) {
			st = new StringTokenizer((String)vettoreRigheGRCLocal.elementAt(i),"*"); 
			// Lines are "codice2007*codice1993", each part trimmed.
			codiceAtt2007=st.nextToken().trim();
			codiceAtt1993=st.nextToken().trim();
			v_codatt_racc_2007.add(codiceAtt2007);
			v_codatt_racc_1993.add(codiceAtt1993);			
		}
	}

	public List<String> getV_codatt_racc_1993() {
		return v_codatt_racc_1993;
	}

	public List<String> getV_codatt_racc_2007() {
		return v_codatt_racc_2007;
	}
	
	public String getTipologia(){
		return tipologia; 
	}
	
	public void setTipologia(String tipologia){
		this.tipologia=tipologia; 
	}
	
	@Override
	public void setValue(String valore, boolean eseguiControllo) 
		throws ControlloFormaleException {
	
		// controllo sulla lunghezza del codice
		if (code.equalsIgnoreCase(GericoTelemConstants.CODE_ATTIVITA_1993)) {
			// 1993 codes need exactly 5 characters and 2007 codes exactly 6; other field codes
			// skip this check.
			if (valore.length()!=5) {
				codiceErrore = "022";
				throw new ControlloFormaleException( 
					"Il campo " + 
					MetodiUtili.controllaCodice(code, description) + 
					" non e' valido." + 
					""
					); 
			}
		} else if (code.equalsIgnoreCase(GericoTelemConstants.CODE_ATTIVITA)) {
			if (valore.length()!=6) {
				codiceErrore = "022";
				throw new ControlloFormaleException( 
					"Il campo " + 
					MetodiUtili.controllaCodice(code, description) + 
					" non e' valido." + 
					""
					); 
			}
		}			
				
		// controllo sui valori
		if (!ricerca(valore.toUpperCase()) && eseguiControllo)
		{
			// ricerca runs before eseguiControllo is tested, so index and tipologia change even
			// with the check off.
			codiceErrore = "012";
			throw new ControlloFormaleException(
					"Il campo " + 
					MetodiUtili.controllaCodice(code, description) + 
					" non e' valido." + 
					""
			);
		}

		// Stored in upper case to match the upper-cased lists.
		codice = valore.toUpperCase();
		setText(valore.toUpperCase());
		
	}
	
	private Vector caricaVettoreRigheGRCPerParametri(){
		Vector grc = null;
		try {
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			// Reads attivita.prm whatever the field code, keeping fields 1 and 2 of each
			// "*"-separated line.
			BufferedReader buffer = lettoreRisorse.leggiFileDaJar(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA_93);
			grc = new Vector();
			String linea = buffer.readLine();
			while (linea != null) {
				String[] lineaSplit = linea.split("\\*");
				String[] doc = new String[3];
				doc[0] = lineaSplit[1];
				doc[1] = lineaSplit[2];
				doc[2] = ""; 
				grc.addElement(doc);
				linea = buffer.readLine();
			}
			buffer.close();
		} catch (FileNotFoundException fnf) {
			// An unreadable resource yields null rather than a partial list.
			return null;
		} catch (IOException io) {
			return null;
		}
		return grc;
	}

}
