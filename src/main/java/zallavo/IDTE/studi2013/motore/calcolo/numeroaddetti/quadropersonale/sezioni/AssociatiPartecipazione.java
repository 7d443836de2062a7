/*
 * Maps each personnel mattone to this section's value: one field of posizione, read through
 * CalcoliUtili.getDoubleValue and divided by 100. The keys end in 02. MATTONE_A05 returns 0
 * without reading posizione, and any constant without a case throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class AssociatiPartecipazione implements SezionePersonale
{

    public double getValore(MattoniPersonale mattone,  Hashtable<String,String> posizione) throws Exception
    {

        // Every non-zero case divides by 100, so A01302 holding 150 makes A10 return 1.5. Shared
        // keys: A01302 serves A10, A15, VG46U, VG69U, VG77U and VG79U; A01402 serves A11, A16 and
        // VG82U; A00902 serves A12, A13 and A17; A01202 serves A18, VG53U and VG87U.
        switch(mattone)
        {
            case MATTONE_A05:
                return 0;
            case MATTONE_A10:
                return CalcoliUtili.getDoubleValue("A01302",posizione)/100;
            case MATTONE_A11:
                return CalcoliUtili.getDoubleValue("A01402",posizione)/100;
            case MATTONE_A12:
                return CalcoliUtili.getDoubleValue("A00902",posizione)/100;
            case MATTONE_A13:
                return CalcoliUtili.getDoubleValue("A00902",posizione)/100;
            case MATTONE_A14:
                return CalcoliUtili.getDoubleValue("A00802",posizione)/100;
            case MATTONE_A15:
                return CalcoliUtili.getDoubleValue("A01302",posizione)/100;
            case MATTONE_A16:
                return CalcoliUtili.getDoubleValue("A01402",posizione)/100;
            case MATTONE_A17:
                return CalcoliUtili.getDoubleValue("A00902",posizione)/100;
            case MATTONE_A18:
                return CalcoliUtili.getDoubleValue("A01202",posizione)/100;
            case QUADRO_A_UG41U:
                // UG41U alone reads the separate key A01202_NEW, so a value stored only under
                // A01202 does not reach this case.
                return CalcoliUtili.getDoubleValue("A01202_NEW",posizione)/100;
            case QUADRO_A_UG93U:
                return CalcoliUtili.getDoubleValue("A01102",posizione)/100;
            case QUADRO_A_VG46U:
                return CalcoliUtili.getDoubleValue("A01302",posizione)/100;
            case QUADRO_A_VG53U:
                return CalcoliUtili.getDoubleValue("A01202",posizione)/100;
            case QUADRO_A_VG69U:
                return CalcoliUtili.getDoubleValue("A01302",posizione)/100;
            case QUADRO_A_VG77U:
                return CalcoliUtili.getDoubleValue("A01302",posizione)/100;
            case QUADRO_A_VG79U:
                return CalcoliUtili.getDoubleValue("A01302",posizione)/100;
            case QUADRO_A_VG82U:
                return CalcoliUtili.getDoubleValue("A01402",posizione)/100;
            case QUADRO_A_VG87U:
                return CalcoliUtili.getDoubleValue("A01202",posizione)/100;
            default:
                // Any mattone lacking a case lands here, so adding a constant requires a new case
                // in this section.
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
        }
        
    }

}
