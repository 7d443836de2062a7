/*
 * Maps each personnel mattone to this section's value: one field of posizione, read through
 * CalcoliUtili.getDoubleValue and divided by 100. MATTONE_A05 returns 0 without reading posizione,
 * and any constant without a case throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CollaboratoriImpresaFamiliare implements SezionePersonale
{

    public double getValore(MattoniPersonale mattone, Hashtable<String,String> posizione) throws Exception
    {

        // Shared keys: A01102 serves A10, A15, VG46U, VG69U, VG77U and VG79U; A01002 serves A18,
        // UG41U, VG53U and VG87U; A01202 serves A11, A16 and VG82U; A00702 serves A12, A13 and
        // A17. Changing one key therefore changes every case listed with it.
        switch(mattone)
        {
            case MATTONE_A05:
                return  0;
            case MATTONE_A10:
                // The division by 100 means a stored 250 yields 2.5, and a stored 0 yields 0.
                return  CalcoliUtili.getDoubleValue("A01102", posizione)/100;
            case MATTONE_A11:
                return  CalcoliUtili.getDoubleValue("A01202", posizione)/100;
            case MATTONE_A12:
                return  CalcoliUtili.getDoubleValue("A00702", posizione)/100;
            case MATTONE_A13:
                return  CalcoliUtili.getDoubleValue("A00702", posizione)/100;
            case MATTONE_A14:
                return  CalcoliUtili.getDoubleValue("A00602", posizione)/100;
            case MATTONE_A15:
                return  CalcoliUtili.getDoubleValue("A01102", posizione)/100;
            case MATTONE_A16:
                return  CalcoliUtili.getDoubleValue("A01202", posizione)/100;
            case MATTONE_A17:
                return  CalcoliUtili.getDoubleValue("A00702", posizione)/100;
            case MATTONE_A18:
                return  CalcoliUtili.getDoubleValue("A01002", posizione)/100;
            case QUADRO_A_UG41U:
                return  CalcoliUtili.getDoubleValue("A01002", posizione)/100;
            case QUADRO_A_UG93U:
                return  CalcoliUtili.getDoubleValue("A00902", posizione)/100;
            case QUADRO_A_VG46U:
                return  CalcoliUtili.getDoubleValue("A01102", posizione)/100;
            case QUADRO_A_VG53U:
                return  CalcoliUtili.getDoubleValue("A01002", posizione)/100;
            case QUADRO_A_VG69U:
                return  CalcoliUtili.getDoubleValue("A01102", posizione)/100;
            case QUADRO_A_VG77U:
                return  CalcoliUtili.getDoubleValue("A01102", posizione)/100;
            case QUADRO_A_VG79U:
                return  CalcoliUtili.getDoubleValue("A01102", posizione)/100;
            case QUADRO_A_VG82U:
                return  CalcoliUtili.getDoubleValue("A01202", posizione)/100;
            case QUADRO_A_VG87U:
                return  CalcoliUtili.getDoubleValue("A01002", posizione)/100;
            default:
                // Any constant without a case ends here, so a new mattone needs a case in this
                // section too.
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
        }
    
    }
}
