/*
 * Computes this section's value for each personnel mattone as a sum of fields from posizione, each
 * read through CalcoliUtili.getDoubleValue, divided by 312. The cases differ only in which keys
 * they add. Most add a leading run A00101, A00201, … of some length. UG41U, VG46U, VG69U, VG77U,
 * VG79U and VG82U start instead from a NEW-style key in place of A00101 and then take only later
 * keys. No case returns a constant or divides by 100, unlike the other sections, and any constant
 * without a case throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2013.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class Dipendenti implements SezionePersonale
{

    public double getValore(MattoniPersonale mattone, Hashtable<String,String> posizione) throws Exception
    {

        // In Java all case labels share one block scope, so every local declared in any case must
        // have a name distinct from those in all other cases. That is why the repeated reads of
        // the same key use suffixed names.
        switch(mattone)
        {
            case MATTONE_A05:
                
                // A05 adds the first two fields: with A00101 = 156 and A00201 = 468 the result is
                // 624 / 312 = 2.0. The division is floating-point because the locals are double.
                double DM961 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM987 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double valoreA05 = (DM961+DM987)/312;

                return valoreA05;
            case MATTONE_A10:

                // A10 adds the eight keys A00101 to A00801; with each field at 39 the sum is 312
                // and the result 1.0.
                double DM971 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM981 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM991 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1001 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1011 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1021 = CalcoliUtili.getDoubleValue("A00601", posizione);
                double DM1031 = CalcoliUtili.getDoubleValue("A00701", posizione);
                double DM1041 = CalcoliUtili.getDoubleValue("A00801", posizione);

                double valoreA10 = (DM971+DM981+DM991+DM1001+DM1011+DM1021+DM1031+DM1041)/312;

                return valoreA10;
            case MATTONE_A11:

                // A11 takes A10's eight keys plus A00901, so it differs from A10 by A00901 / 312,
                // up to floating-point rounding.
                double DM971_1 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM981_1 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM991_1 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1001_1 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1011_1 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1021_1 = CalcoliUtili.getDoubleValue("A00601", posizione);
                double DM1031_1 = CalcoliUtili.getDoubleValue("A00701", posizione);
                double DM1041_1 = CalcoliUtili.getDoubleValue("A00801", posizione);
                double DM1051 = CalcoliUtili.getDoubleValue("A00901", posizione);

                double valoreA11 = (DM971_1+DM981_1+DM991_1+DM1001_1+DM1011_1+DM1021_1+DM1031_1+DM1041_1+DM1051)/312;
                
                return valoreA11;
            case MATTONE_A12:

                // A12 adds the four keys A00101 to A00401.
                double IU971_2 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double IU981_2 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double IU991_2 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double IU1002 = CalcoliUtili.getDoubleValue("A00401", posizione);

                double valoreA12 = (IU971_2+IU981_2+IU991_2+IU1002)/312;
                return valoreA12;
            case MATTONE_A13:

                // A13 adds A00101 to A00301, so 100 + 200 + 324 = 624 gives 2.0.
                double IU971_3 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double IU981_3 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double IU990 = CalcoliUtili.getDoubleValue("A00301", posizione);

                double valoreA13 = (IU971_3+IU981_3+IU990)/312;
                return valoreA13;
            case MATTONE_A14:

                // A14 reads the same two keys as A05 in the same expression, so the two cases
                // always return equal values.
                double IU969 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double IU980 = CalcoliUtili.getDoubleValue("A00201", posizione);

                double valoreA14 = (IU969+IU980)/312;

                return valoreA14;
            case MATTONE_A15:

                // A15 reads the same eight keys as A10 and returns the same value. The two key
                // lists are separate code, so an edit to one does not reach the other.
                double DM974= CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM983 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM992 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1004 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1013 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1022 = CalcoliUtili.getDoubleValue("A00601", posizione);
                double DM1033 = CalcoliUtili.getDoubleValue("A00701", posizione);
                double DM1041_7 = CalcoliUtili.getDoubleValue("A00801", posizione);

                double valoreA15 = (DM974+DM983+DM992+DM1004+DM1013+DM1022+DM1033+DM1041_7)/312;
                return valoreA15;
            case MATTONE_A16:

                // A16 matches A11's nine keys, A00101 to A00901, and returns the same value.
                double DM972 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM982 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM993 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1002_8 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1012 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1023 = CalcoliUtili.getDoubleValue("A00601", posizione);
                double DM1032_8 = CalcoliUtili.getDoubleValue("A00701", posizione);
                double DM1042 = CalcoliUtili.getDoubleValue("A00801", posizione);
                double DM1055 = CalcoliUtili.getDoubleValue("A00901", posizione);

                double valoreA16 = (DM972+DM982+DM993+DM1002_8+DM1012+DM1023+DM1032_8+DM1042+DM1055)/312;

                return valoreA16;
            case MATTONE_A17:

                // A17 matches A12's four keys and returns the same value.
                double IU973 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double IU984 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double IU994 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double IU1005 = CalcoliUtili.getDoubleValue("A00401", posizione);

                double valoreA17 = (IU973+IU984+IU994+IU1005)/312;
                
                return valoreA17;
            case MATTONE_A18:

                // A18 adds six keys, A00101 to A00601, the same set as VG53U and VG87U.
                double DM971_19 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM981_19 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM991_19 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1001_19 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1011_19 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1021_19 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreA18 = (DM971_19+DM981_19+DM991_19+DM1001_19+DM1011_19+DM1021_19)/312;

                return valoreA18;
            case QUADRO_A_UG41U:

                // UG41U starts from the key NEW1, not A00101, then adds A00401 to A00601. VG82U
                // also reads NEW1, so one stored value feeds both cases.
                double IU966NEW = CalcoliUtili.getDoubleValue("NEW1", posizione);
                double IU986 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double IU996 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double IU1006 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreUG41U = (IU966NEW+IU986+IU996+IU1006)/312;

                return valoreUG41U;
            case QUADRO_A_UG93U:

                // UG93U adds the five keys A00101 to A00501, so five fields of 62.4 give 312 / 312
                // = 1.0.
                double IU971_15 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double IU981_15 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double IU991_15 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double IU1001_15 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double IU1011_15 = CalcoliUtili.getDoubleValue("A00501", posizione);

                double valoreUG93U = (IU971_15+IU981_15+IU991_15+IU1001_15+IU1011_15)/312;

                return valoreUG93U;
            case QUADRO_A_VG46U:

                // VG46U adds only A00101_NEW and A00601. A00101_NEW is a separate key from A00101,
                // so a value stored under A00101 does not reach this case.
                double DM971_35 = CalcoliUtili.getDoubleValue("A00101_NEW", posizione);
                double DM1021_35 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreVG46U = (DM971_35+DM1021_35)/312;

                return valoreVG46U;
            case QUADRO_A_VG53U:
                // Same six keys as A18 and VG87U, so these three cases return equal values.
                double DM971_36 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM981_36 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM991_36 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1001_36 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1011_36 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1021_36 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreVG53U = (DM971_36+DM981_36+DM991_36+DM1001_36+DM1011_36+DM1021_36)/312;

                return valoreVG53U;
            case QUADRO_A_VG69U:

                // VG69U reads A00101_NEW1, a key distinct from both A00101 and the A00101_NEW read
                // by VG46U.
                double DM971_39 = CalcoliUtili.getDoubleValue("A00101_NEW1", posizione);
                double DM1021_39 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreVG69U = (DM971_39+DM1021_39)/312;

                return valoreVG69U;
            case QUADRO_A_VG77U:
                
                // VG77U and VG79U both read NEW_1 with A00601 and return equal values. NEW_1 is a
                // different key from the NEW1 read by UG41U and VG82U, so a value stored under one
                // is not seen by the other.
                double DM971_45 = CalcoliUtili.getDoubleValue("NEW_1", posizione);
                double DM1021_45 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreVG77U = (DM971_45+DM1021_45)/312;
                return valoreVG77U;
            case QUADRO_A_VG79U:

                double DM971_46 = CalcoliUtili.getDoubleValue("NEW_1", posizione);
                double DM1021_46 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreVG79U = (DM971_46+DM1021_46)/312;

                return valoreVG79U;
            case QUADRO_A_VG82U:
                
                // VG82U adds NEW1 and A00601 to A00801, four keys in all; with 100, 100, 56 and 56
                // the result is 312 / 312 = 1.0.
                double DM966_47 = CalcoliUtili.getDoubleValue("NEW1", posizione);
                double DM1021_47 = CalcoliUtili.getDoubleValue("A00601", posizione);
                double DM1031_47 = CalcoliUtili.getDoubleValue("A00701", posizione);
                double DM1041_47 = CalcoliUtili.getDoubleValue("A00801", posizione);

                double valoreVG82U =(DM966_47+DM1021_47+DM1031_47+DM1041_47)/312;

                return valoreVG82U;
            case QUADRO_A_VG87U:
                
                // VG87U repeats the six-key sum of A18, so six fields of 52 give 1.0.
                double DM971_49 = CalcoliUtili.getDoubleValue("A00101", posizione);
                double DM981_49 = CalcoliUtili.getDoubleValue("A00201", posizione);
                double DM991_49 = CalcoliUtili.getDoubleValue("A00301", posizione);
                double DM1001_49 = CalcoliUtili.getDoubleValue("A00401", posizione);
                double DM1011_49 = CalcoliUtili.getDoubleValue("A00501", posizione);
                double DM1021_49 = CalcoliUtili.getDoubleValue("A00601", posizione);

                double valoreVG87U = (DM971_49+DM981_49+DM991_49+DM1001_49+DM1011_49+DM1021_49)/312;

                return valoreVG87U;
            default:
                // Any constant without a case lands here. A new mattone needs its own sum in this
                // switch and a case in each of the other section classes, which throw the same
                // way.
                throw new IllegalArgumentException("Valore non previsto per il mattone del personale: "+mattone);
        }
    
    }

}
