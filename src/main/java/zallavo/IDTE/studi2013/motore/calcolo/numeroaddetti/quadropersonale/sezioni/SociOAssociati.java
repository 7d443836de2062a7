/*
 * Gives, for each personnel building block, a figure for this section that is either zero or one
 * field of the position table taken as read. Unlike the other sections, nothing is divided by 100.
 * A10 to A12 and A15 to A17, among others, return zero outright.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class SociOAssociati implements SezionePersonale{
	
	public double getValore(MattoniPersonale mattone, Hashtable<String,String> posizione) throws Exception{
		
		switch(mattone){
		case MATTONE_A05:
			// Field values are returned unscaled, so a stored 2 yields 2.0. A05 and A14 read the
			// same field, A00501.
			return CalcoliUtili.getDoubleValue("A00501",posizione);
		case MATTONE_A10:
			return 0;
		case MATTONE_A11:
			return 0;

		case MATTONE_A12:
			return 0;
		case MATTONE_A13:
			return CalcoliUtili.getDoubleValue("A00601",posizione);
		case MATTONE_A14:
			return CalcoliUtili.getDoubleValue("A00501",posizione);

		case MATTONE_A15:
			return 0;
		case MATTONE_A16:
			return 0;
		case MATTONE_A17:
			return 0;
		case MATTONE_A18:
			return CalcoliUtili.getDoubleValue("A00901",posizione);
			
		case QUADRO_A_UG41U:
			return CalcoliUtili.getDoubleValue("A00901",posizione);
		case QUADRO_A_UG93U:
			return CalcoliUtili.getDoubleValue("A00801",posizione);
		case QUADRO_A_VG46U:
			return 0;
		case QUADRO_A_VG53U:
			return CalcoliUtili.getDoubleValue("A00901",posizione);
		case QUADRO_A_VG69U:
			return 0;
		case QUADRO_A_VG77U:
			return 0;
		case QUADRO_A_VG79U:
			return 0;
		case QUADRO_A_VG82U:
			return CalcoliUtili.getDoubleValue("A01101",posizione);
		case QUADRO_A_VG87U:
			return CalcoliUtili.getDoubleValue("A00901",posizione);
		// Unlisted constants throw IllegalArgumentException.
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
		}
		
	}

}
