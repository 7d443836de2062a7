/*
 * Maps each personnel mattone to this section's value: one field of posizione, read through
 * CalcoliUtili.getDoubleValue and returned unscaled. Unlike the sections that return 0 for it,
 * MATTONE_A05 here reads A00301. Any constant without a case throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CoCoCoPrevImpresa implements SezionePersonale
{

    public double getValore(MattoniPersonale mattone,  Hashtable<String,String> posizione) throws Exception
    {

        // Shared keys mean one field feeds several results. A00901 serves A10, A15, VG46U, VG69U,
        // VG77U, VG79U and VG82U, and A00701 serves A18, UG41U, VG53U and VG87U. A00301 serves A05
        // and A14, A01001 serves A11 and A16, and A00501 serves A12 and A17.
        switch(mattone)
        {
            case MATTONE_A05:
                // A05 and A14 both read A00301, so a stored 3 makes both return 3.
                return  CalcoliUtili.getDoubleValue("A00301", posizione);
            case MATTONE_A10:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case MATTONE_A11:
                return  CalcoliUtili.getDoubleValue("A01001", posizione);
            case MATTONE_A12:
                return  CalcoliUtili.getDoubleValue("A00501", posizione);
            case MATTONE_A13:
                return  CalcoliUtili.getDoubleValue("A00401", posizione);
            case MATTONE_A14:
                return  CalcoliUtili.getDoubleValue("A00301", posizione);
            case MATTONE_A15:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case MATTONE_A16:
                return  CalcoliUtili.getDoubleValue("A01001", posizione);
            case MATTONE_A17:
                return  CalcoliUtili.getDoubleValue("A00501", posizione);
            case MATTONE_A18:
                return  CalcoliUtili.getDoubleValue("A00701", posizione);
            case QUADRO_A_UG41U:
                return  CalcoliUtili.getDoubleValue("A00701", posizione);
            case QUADRO_A_UG93U:
                return  CalcoliUtili.getDoubleValue("A00601", posizione);
            case QUADRO_A_VG46U:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case QUADRO_A_VG53U:
                return  CalcoliUtili.getDoubleValue("A00701", posizione);
            case QUADRO_A_VG69U:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case QUADRO_A_VG77U:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case QUADRO_A_VG79U:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case QUADRO_A_VG82U:
                return  CalcoliUtili.getDoubleValue("A00901", posizione);
            case QUADRO_A_VG87U:
                return  CalcoliUtili.getDoubleValue("A00701", posizione);
            default:
                // Any constant without a case above ends here, so a new mattone needs its own case
                // in this switch.
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
        }
     
    }
}
