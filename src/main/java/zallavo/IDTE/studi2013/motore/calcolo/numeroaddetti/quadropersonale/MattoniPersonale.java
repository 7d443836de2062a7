package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale;

/**
 * Mattoni di costruzione del quadro del personale (vedi MattonePersonaleUtil).
 */
public enum MattoniPersonale {
	NON_VALORIZZATO, MATTONE_A05, MATTONE_A10, MATTONE_A11, MATTONE_A12, MATTONE_A13, MATTONE_A14, MATTONE_A15,
	MATTONE_A16, MATTONE_A17, MATTONE_A18, QUADRO_A_UG41U, QUADRO_A_UG93U, QUADRO_A_VG46U, QUADRO_A_VG53U,
	QUADRO_A_VG69U, QUADRO_A_VG77U, QUADRO_A_VG79U, QUADRO_A_VG82U, QUADRO_A_VG87U
}
