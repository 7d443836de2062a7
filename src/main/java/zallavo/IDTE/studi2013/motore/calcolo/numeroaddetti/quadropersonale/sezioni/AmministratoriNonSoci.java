/*
 * Maps each personnel building block (mattone) to this section's value by reading one field from
 * the position table posizione through CalcoliUtili.getDoubleValue and returning it unscaled.
 * MATTONE_A05 returns 0 without reading posizione, and any constant without a case throws
 * IllegalArgumentException.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class AmministratoriNonSoci implements SezionePersonale
{

    public double getValore(MattoniPersonale mattone, Hashtable<String,String> posizione) throws Exception
    {

        // Several mattoni share a key, so changing one key changes all of its cases. A01601 serves
        // A10, A15, UG41U, VG46U, VG69U, VG77U and VG79U. A01201 serves A12, A13 and A17, A01501
        // serves A18, VG53U and VG87U, and A01701 serves A11, A16 and VG82U.
        switch(mattone)
        {
            case MATTONE_A05:
                // This section contributes nothing to A05, so the value is a constant 0 whatever
                // posizione holds.
                return 0;
            case MATTONE_A10:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case MATTONE_A11:
                return CalcoliUtili.getDoubleValue("A01701", posizione);
            case MATTONE_A12:
                return CalcoliUtili.getDoubleValue("A01201", posizione);
            case MATTONE_A13:
                return CalcoliUtili.getDoubleValue("A01201", posizione);
            case MATTONE_A14:
                return CalcoliUtili.getDoubleValue("A01101", posizione);
            case MATTONE_A15:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case MATTONE_A16:
                return CalcoliUtili.getDoubleValue("A01701", posizione);
            case MATTONE_A17:
                return CalcoliUtili.getDoubleValue("A01201", posizione);
            case MATTONE_A18:
                return CalcoliUtili.getDoubleValue("A01501", posizione);
            case QUADRO_A_UG41U:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case QUADRO_A_UG93U:
                return CalcoliUtili.getDoubleValue("A01401", posizione);
            case QUADRO_A_VG46U:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case QUADRO_A_VG53U:
                return CalcoliUtili.getDoubleValue("A01501", posizione);
            case QUADRO_A_VG69U:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case QUADRO_A_VG77U:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case QUADRO_A_VG79U:
                return CalcoliUtili.getDoubleValue("A01601", posizione);
            case QUADRO_A_VG82U:
                return CalcoliUtili.getDoubleValue("A01701", posizione);
            case QUADRO_A_VG87U:
                return CalcoliUtili.getDoubleValue("A01501", posizione);
            default:
                // Any constant without a case above ends here, so a new mattone needs a case in
                // this switch or the calculation stops with this exception.
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
        }
     
    }

}
