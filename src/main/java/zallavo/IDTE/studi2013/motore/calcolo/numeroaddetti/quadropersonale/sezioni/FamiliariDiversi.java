/*
 * Maps each personnel building block named by a MattoniPersonale constant to one figure for this
 * section, read from the position table. Every figure is a single field divided by 100, except
 * MATTONE_A05, which is fixed at zero. The caller picks the constant and supplies the table, and
 * the class keeps no state between calls.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;


public class FamiliariDiversi 
implements SezionePersonale{
	
	public double getValore(MattoniPersonale mattone, Hashtable<String,String> posizione) 
	throws Exception{		
		// Each case reads one field through CalcoliUtili.getDoubleValue and divides it by 100.0,
		// so a stored 250 yields 2.5. Several constants share a field: A01202 serves A10, A15,
		// VG46U, VG69U, VG77U and VG79U.
		switch(mattone){
		case MATTONE_A05:
			return 0;
		case MATTONE_A10:
			return CalcoliUtili.getDoubleValue("A01202",posizione)/100.0;	
		case MATTONE_A11:
			return CalcoliUtili.getDoubleValue("A01302",posizione)/100.0;
		case MATTONE_A12:
			return CalcoliUtili.getDoubleValue("A00802",posizione)/100.0;
		case MATTONE_A13:
			return CalcoliUtili.getDoubleValue("A00802",posizione)/100.0;
		case MATTONE_A14:
			return CalcoliUtili.getDoubleValue("A00702",posizione)/100.0;
		case MATTONE_A15:
			return CalcoliUtili.getDoubleValue("A01202",posizione)/100.0;
		case MATTONE_A16:
			return CalcoliUtili.getDoubleValue("A01302",posizione)/100.0;
		case MATTONE_A17:
			return CalcoliUtili.getDoubleValue("A00802",posizione)/100.0;
		case MATTONE_A18:
			return CalcoliUtili.getDoubleValue("A01102",posizione)/100.0;
			
		case QUADRO_A_UG41U:
			return CalcoliUtili.getDoubleValue("A01102",posizione)/100.0;
		case QUADRO_A_UG93U:
			return CalcoliUtili.getDoubleValue("A01002",posizione)/100.0;
		case QUADRO_A_VG46U:
			return CalcoliUtili.getDoubleValue("A01202",posizione)/100.0;
		case QUADRO_A_VG53U:
			return CalcoliUtili.getDoubleValue("A01102",posizione)/100.0;
		case QUADRO_A_VG69U:
			return CalcoliUtili.getDoubleValue("A01202",posizione)/100.0;
		case QUADRO_A_VG77U:
			return CalcoliUtili.getDoubleValue("A01202",posizione)/100.0;
		case QUADRO_A_VG79U:
			return CalcoliUtili.getDoubleValue("A01202",posizione)/100.0;
		case QUADRO_A_VG82U:
			return CalcoliUtili.getDoubleValue("A01302",posizione)/100.0;
		case QUADRO_A_VG87U:
			return CalcoliUtili.getDoubleValue("A01102",posizione)/100.0;			
			
		// Any constant without a case fails here instead of quietly returning zero.
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
		}	
	}

}
