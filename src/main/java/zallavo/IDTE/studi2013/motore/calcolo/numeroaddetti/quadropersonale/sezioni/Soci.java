/*
 * Returns, for each personnel building block, a figure for this section made by adding two fields
 * of the position table and dividing the sum by 100. MATTONE_A05 yields zero. The class holds no
 * state, so one instance can serve any number of calls.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class Soci implements SezionePersonale{
	
	public double getValore(MattoniPersonale mattone, Hashtable<String,String> posizione) throws Exception{
		
		// The two fields are summed before scaling, so A01402 = 300 and A01502 = 150 give (300 +
		// 150) / 100 = 4.5. Which pair is read depends only on the constant.
		switch(mattone){
		case MATTONE_A05:
			return 0;
		case MATTONE_A10:
			return (CalcoliUtili.getDoubleValue("A01402",posizione) + CalcoliUtili.getDoubleValue("A01502",posizione))/100.0;
		case MATTONE_A11:
			return (CalcoliUtili.getDoubleValue("A01502",posizione) + CalcoliUtili.getDoubleValue("A01602",posizione))/100.0;

		// A12, A13 and A17 all read the same pair, A01002 and A01102.
		case MATTONE_A12:
			return (CalcoliUtili.getDoubleValue("A01002",posizione) + CalcoliUtili.getDoubleValue("A01102",posizione))/100.0;
		case MATTONE_A13:
			return (CalcoliUtili.getDoubleValue("A01002",posizione) + CalcoliUtili.getDoubleValue("A01102",posizione))/100.0;
		case MATTONE_A14:
			return (CalcoliUtili.getDoubleValue("A00902",posizione) + CalcoliUtili.getDoubleValue("A01002",posizione))/100.0;

		case MATTONE_A15:
			return (CalcoliUtili.getDoubleValue("A01402",posizione) + CalcoliUtili.getDoubleValue("A01502",posizione))/100.0;
		case MATTONE_A16:
			return (CalcoliUtili.getDoubleValue("A01502",posizione) + CalcoliUtili.getDoubleValue("A01602",posizione))/100.0;
		case MATTONE_A17:
			return (CalcoliUtili.getDoubleValue("A01002",posizione) + CalcoliUtili.getDoubleValue("A01102",posizione))/100.0;
		case MATTONE_A18:
			return (CalcoliUtili.getDoubleValue("A01302",posizione) + CalcoliUtili.getDoubleValue("A01402",posizione))/100.0;
			

		// UG41U alone reads the keys with the _NEW suffix, rather than the plain A01302 and A01402
		// keys that A18, VG53U and VG87U add together.
		case QUADRO_A_UG41U:
			return (CalcoliUtili.getDoubleValue("A01302_NEW",posizione) + CalcoliUtili.getDoubleValue("A01402_NEW",posizione))/100.0;
		case QUADRO_A_UG93U:
			return (CalcoliUtili.getDoubleValue("A01202",posizione) + CalcoliUtili.getDoubleValue("A01302",posizione))/100.0;
		case QUADRO_A_VG46U:
			return (CalcoliUtili.getDoubleValue("A01402",posizione) + CalcoliUtili.getDoubleValue("A01502",posizione))/100.0;
		case QUADRO_A_VG53U:
			return (CalcoliUtili.getDoubleValue("A01302",posizione) + CalcoliUtili.getDoubleValue("A01402",posizione))/100.0;
		case QUADRO_A_VG69U:
			return (CalcoliUtili.getDoubleValue("A01402",posizione) + CalcoliUtili.getDoubleValue("A01502",posizione))/100.0;
		case QUADRO_A_VG77U:
			return (CalcoliUtili.getDoubleValue("A01402",posizione) + CalcoliUtili.getDoubleValue("A01502",posizione))/100.0;
		case QUADRO_A_VG79U:
			return (CalcoliUtili.getDoubleValue("A01402",posizione) + CalcoliUtili.getDoubleValue("A01502",posizione))/100.0;
		case QUADRO_A_VG82U:
			return (CalcoliUtili.getDoubleValue("A01502",posizione) + CalcoliUtili.getDoubleValue("A01602",posizione))/100.0;
		case QUADRO_A_VG87U:
			return (CalcoliUtili.getDoubleValue("A01302",posizione) + CalcoliUtili.getDoubleValue("A01402",posizione))/100.0;
			
		// Constants with no case raise IllegalArgumentException naming the constant, rather than
		// falling back to a default.
		default:
			throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
		}
		
	}

}
