/*
 * Resolves a study code to a personnel building block, a MattoniPersonale value, through a static
 * lookup table that is filled once when the class loads. That block then drives two kinds of
 * answer. The six getCodCampo methods switch on it to return a field-code string for one personnel
 * row. The eight personnel getters pass it, together with the caller's Hashtable of company data,
 * to a section object that computes a double. Every public method goes through individuaMattone
 * first. The table is the only place where a study code is interpreted, and an unknown code
 * becomes NON_VALORIZZATO rather than null.
 */
package zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;
import zallavo.IDTE.studi2013.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SociOAssociati;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Carries no per-instance state: all data lives in the static map, so any number of instances
 * behave identically and can be created freely. Each method resolves the block afresh on every
 * call, so nothing needs to be called in any particular order.
 */
public class MattonePersonaleUtil {

    /**
     * Lookup table from study code to building block, shared by all instances. It is written only
     * in the static initializer below and only read afterwards, so concurrent reads after class
     * loading see the same contents. Keys are matched exactly and are case-sensitive: "vd01u" or
     * "VD01U " with a trailing space are not found.
     */
    private static Map<String, MattoniPersonale> mappaStudioMattone = new HashMap<String, MattoniPersonale>();
	
	// assegnazione dei mattoni del personale ai codici di studio
    static {
        // Each put binds one study code to its block. A later put with the same key would silently
        // replace the earlier value, so a code must appear only once here. A code missing from
        // this list is not an error at this point: individuaMattone maps it to NON_VALORIZZATO,
        // and the field-code methods then reject it.
        mappaStudioMattone.put("UD39U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD40U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD41U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD42U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD43U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD44U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD45U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD46U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("UD49U", MattoniPersonale.MATTONE_A16);
        // The QUADRO_A_* blocks are each bound to a single study. In the switches below they
        // either repeat another block's field codes or have their own, as UG41U does with its
        // "_NEW" codes.
        mappaStudioMattone.put("UG41U", MattoniPersonale.QUADRO_A_UG41U);
        mappaStudioMattone.put("UG57U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UG90U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UG91U", MattoniPersonale.MATTONE_A18);
        mappaStudioMattone.put("UG92U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UG93U", MattoniPersonale.QUADRO_A_UG93U);
        mappaStudioMattone.put("UG94U", MattoniPersonale.MATTONE_A14);
        mappaStudioMattone.put("UG95U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UG96U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UG98U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UG99U", MattoniPersonale.MATTONE_A13);
        mappaStudioMattone.put("UK26U", MattoniPersonale.MATTONE_A14);
        // MATTONE_A05, assigned here and to several VK and WK studies, is not a case in any of the
        // six field-code switches. For these studies every getCodCampo method reaches its default
        // branch and throws IllegalArgumentException, while the personnel getters still pass
        // MATTONE_A05 to their section.
        mappaStudioMattone.put("UK27U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("UK28U", MattoniPersonale.MATTONE_A14);
        mappaStudioMattone.put("UK29U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("UK30U", MattoniPersonale.MATTONE_A13);
        mappaStudioMattone.put("UM41U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM47U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM80U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM81U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM82U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM83U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM84U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM85U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM86U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM87U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("UM88U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VD01U", MattoniPersonale.MATTONE_A17);
        mappaStudioMattone.put("VD02U", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD03U", MattoniPersonale.MATTONE_A15);
        // Studies split by a letter suffix, such as VD04A and VD04B, are separate keys. The bare
        // prefix "VD04" is not in the table and therefore resolves to NON_VALORIZZATO.
        mappaStudioMattone.put("VD04A", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD04B", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD05U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD06U", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD07A", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD07B", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD08U", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD09A", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD09B", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD10U", MattoniPersonale.MATTONE_A15);
        mappaStudioMattone.put("VD11U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD12U", MattoniPersonale.MATTONE_A17);
        mappaStudioMattone.put("VD13U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD14U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD15U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD16U", MattoniPersonale.MATTONE_A11);
        mappaStudioMattone.put("VD17U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD18U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD19U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD20U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD21U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD22U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD23U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD24U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD25U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD26U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD27U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD28U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD29U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD30U", MattoniPersonale.MATTONE_A17);
        mappaStudioMattone.put("VD31U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD32U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD33U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD34U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD35U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD36U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD37U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD38U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VD47U", MattoniPersonale.MATTONE_A16);
        mappaStudioMattone.put("VG31U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG33U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG34U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG36U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG37U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG38U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG39U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG40U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG44U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG46U", MattoniPersonale.QUADRO_A_VG46U);
        mappaStudioMattone.put("VG48U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG50U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG51U", MattoniPersonale.MATTONE_A10);
        mappaStudioMattone.put("VG52U", MattoniPersonale.MATTONE_A11);
        mappaStudioMattone.put("VG53U", MattoniPersonale.QUADRO_A_VG53U);
        mappaStudioMattone.put("VG54U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG55U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG58U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG60U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61C", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61D", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61E", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61F", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61G", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG61H", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG66U", MattoniPersonale.MATTONE_A10);
        mappaStudioMattone.put("VG67U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG68U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG69U", MattoniPersonale.QUADRO_A_VG69U);
        mappaStudioMattone.put("VG70U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG72A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG72B", MattoniPersonale.MATTONE_A10);
        mappaStudioMattone.put("VG73A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG73B", MattoniPersonale.MATTONE_A13);
        mappaStudioMattone.put("VG74U", MattoniPersonale.MATTONE_A13);
        mappaStudioMattone.put("VG75U", MattoniPersonale.MATTONE_A10);
        mappaStudioMattone.put("VG76U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG77U", MattoniPersonale.QUADRO_A_VG77U);
        mappaStudioMattone.put("VG78U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG79U", MattoniPersonale.QUADRO_A_VG79U);
        mappaStudioMattone.put("VG81U", MattoniPersonale.MATTONE_A10);
        mappaStudioMattone.put("VG82U", MattoniPersonale.QUADRO_A_VG82U);
        mappaStudioMattone.put("VG83U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG85U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG87U", MattoniPersonale.QUADRO_A_VG87U);
        mappaStudioMattone.put("VG88U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VG89U", MattoniPersonale.MATTONE_A10);
        mappaStudioMattone.put("VK01U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK02U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK06U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK08U", MattoniPersonale.MATTONE_A13);
        mappaStudioMattone.put("VK10U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK16U", MattoniPersonale.MATTONE_A14);
        mappaStudioMattone.put("VK17U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK19U", MattoniPersonale.MATTONE_A14);
        mappaStudioMattone.put("VK20U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK22U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK23U", MattoniPersonale.MATTONE_A14);
        mappaStudioMattone.put("VK24U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK25U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VK56U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("VM01U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM02U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM03A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM03B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM03C", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM03D", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM04U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM05U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM06A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM06B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM07U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM08U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM09A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM09B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM10U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM11U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM12U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM13U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM15A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM15B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM16U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM17U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM18A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM18B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM19U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM20U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM21A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM21B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM21C", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM21D", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM21E", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM22A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM22B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM22C", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM23U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM24U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM25A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM25B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM27A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM27B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM28U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM29U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM30U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM31U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM32U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM33U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM34U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM35U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM36U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM37U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM39U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM40A", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM40B", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM42U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM43U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM44U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM45U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM46U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("VM48U", MattoniPersonale.MATTONE_A12);
        mappaStudioMattone.put("WK03U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("WK04U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("WK05U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("WK18U", MattoniPersonale.MATTONE_A05);
        mappaStudioMattone.put("WK21U", MattoniPersonale.MATTONE_A14);
    }
    
    /**
     * In base al codice studio individua il mattone di costruzione 
     * del personale.
     * 
     * @param codiceStudio Codice dello studio
     * @return Mattone di costruzione del personale, NON_VALORIZZATO se lo studio non e' previsto
     */
    public MattoniPersonale individuaMattone(String codiceStudio) {
    	// HashMap.get returns null both for a code that is absent and for a null codiceStudio, so
    	// either case falls into the branch below.
    	MattoniPersonale mattone = mappaStudioMattone.get(codiceStudio);
    	// Replacing null with NON_VALORIZZATO means callers never switch on null, which in Java
    	// would throw NullPointerException. Instead they reach their own default branch or pass an
    	// explicit value to a section.
    	if (mattone == null) {
    		mattone = MattoniPersonale.NON_VALORIZZATO;
    	}
        // The result is always non-null: either the mapped block or NON_VALORIZZATO.
        return mattone;
    }
    
    /**
     * Determina il CodiceCampo per il campo
     * Numero lavoratori prestanti (collaboratori dell'impresa familiare e coniuge dell'azienda coniugale).
     * 
     * @param codiceStudio Codice dello studio
     * @return Codice campo
     */
    public String getCodCampoNumeroLavPrestColImpFamConAziCon(String codiceStudio) {
    	// Resolution goes through individuaMattone, so an unknown or null code arrives here as
    	// NON_VALORIZZATO and ends in the default branch below.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	switch (mattone) {
    		// Each block has a first row R, encoded in the code's third to fifth characters. This
    		// method returns row R with suffix "01" and the percentage method returns row R with
    		// "02". The following methods move one row per category: family members of other kinds
    		// R+1, participating associates R+2, partner administrators R+3, non-administrator
    		// partners R+4. For MATTONE_A10, R is 011, giving A01101 here and A01502 in the last
    		// method.
    		case MATTONE_A10:
        		return "A01101";
    		case MATTONE_A11:
        		return "A01201";
    		// MATTONE_A12, MATTONE_A13 and MATTONE_A17 return identical codes in all six switches
    		// (row 007 onward). A10 and A15 share row 011, and A11 and A16 share row 012, so
    		// changing one block of a pair without the other makes them diverge.
    		case MATTONE_A12:
        		return "A00701";
    		case MATTONE_A13:
        		return "A00701";
    		case MATTONE_A14:
        		return "A00601";
    		case MATTONE_A15:
        		return "A01101";
    		case MATTONE_A16:
        		return "A01201";
    		case MATTONE_A17:
        		return "A00701";
    		case MATTONE_A18:
        		return "A01001";
    		// Several QUADRO_A blocks repeat an existing block's codes in every switch: VG46U,
    		// VG69U, VG77U and VG79U match MATTONE_A10, VG82U matches MATTONE_A11, and VG53U and
    		// VG87U match MATTONE_A18. UG41U matches MATTONE_A18 here but not in the associates
    		// and partner methods.
    		case QUADRO_A_UG41U:
        		return "A01001";
    		case QUADRO_A_UG93U:
        		return "A00901";
    		case QUADRO_A_VG46U:
        		return "A01101";
    		case QUADRO_A_VG53U:
        		return "A01001";
    		case QUADRO_A_VG69U:
        		return "A01101";
    		case QUADRO_A_VG77U:
        		return "A01101";
    		case QUADRO_A_VG79U:
        		return "A01101";
    		case QUADRO_A_VG82U:
        		return "A01201";
    		case QUADRO_A_VG87U:
        		return "A01001";
    		// Reached by NON_VALORIZZATO, MATTONE_A05 and any other enum value not listed. The
    		// message carries the enum constant's name, which identifies the block but not the
    		// study code that produced it.
    		default:
    			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
    	}
	}
    
    /**
     * Determina il CodiceCampo per il campo
     * Percentuale lavoratori prestanti (collaboratori dell'impresa familiare e coniuge dell'azienda coniugale).
     * 
     * @param codiceStudio Codice dello studio
     * @return Codice campo
     */
    public String getCodCampoPercLavPrestColImpFamConAziCon(String codiceStudio) {
    	// Same row as getCodCampoNumeroLavPrestColImpFamConAziCon for every block, with "02" in
    	// place of "01". For example, MATTONE_A14 gives A00601 there and A00602 here.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	switch (mattone) {
    		case MATTONE_A10:
        		return "A01102";
    		case MATTONE_A11:
        		return "A01202";
    		case MATTONE_A12:
        		return "A00702";
    		case MATTONE_A13:
        		return "A00702";
    		case MATTONE_A14:
        		return "A00602";
    		case MATTONE_A15:
        		return "A01102";
    		case MATTONE_A16:
        		return "A01202";
    		case MATTONE_A17:
        		return "A00702";
    		case MATTONE_A18:
        		return "A01002";
    		case QUADRO_A_UG41U:
        		return "A01002";
    		case QUADRO_A_UG93U:
        		return "A00902";
    		case QUADRO_A_VG46U:
        		return "A01102";
    		case QUADRO_A_VG53U:
        		return "A01002";
    		case QUADRO_A_VG69U:
        		return "A01102";
    		case QUADRO_A_VG77U:
        		return "A01102";
    		case QUADRO_A_VG79U:
        		return "A01102";
    		case QUADRO_A_VG82U:
        		return "A01202";
    		case QUADRO_A_VG87U:
        		return "A01002";
    		default:
    			// Same rejection as the number method, so for a given study both methods either
    			// succeed or both throw.
    			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
    	}
	}
    
    /**
     * Determina il CodiceCampo per il campo 
     * Percentuale lavoratori prestanti (familiari diversi da quelli del rigo precedente che prestano attivita' nell'impresa).
     * 
     * @param codiceStudio Codice dello studio
     * @return Codice campo
     */
    public String getCodCampoPercLavPrestFamDivRigPrePreAttImp(String codiceStudio) {
    	// One row after the family-collaborator row for every block. For example, MATTONE_A12
    	// moves from A00702 to A00802, and QUADRO_A_UG93U from A00902 to A01002.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	switch (mattone) {
    		case MATTONE_A10:
        		return "A01202";
    		case MATTONE_A11:
        		return "A01302";
    		case MATTONE_A12:
        		return "A00802";
    		case MATTONE_A13:
        		return "A00802";
    		case MATTONE_A14:
        		return "A00702";
    		case MATTONE_A15:
        		return "A01202";
    		case MATTONE_A16:
        		return "A01302";
    		case MATTONE_A17:
        		return "A00802";
    		case MATTONE_A18:
        		return "A01102";
    		case QUADRO_A_UG41U:
        		return "A01102";
    		case QUADRO_A_UG93U:
        		return "A01002";
    		case QUADRO_A_VG46U:
        		return "A01202";
    		case QUADRO_A_VG53U:
        		return "A01102";
    		case QUADRO_A_VG69U:
        		return "A01202";
    		case QUADRO_A_VG77U:
        		return "A01202";
    		case QUADRO_A_VG79U:
        		return "A01202";
    		case QUADRO_A_VG82U:
        		return "A01302";
    		case QUADRO_A_VG87U:
        		return "A01102";
    		default:
    			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
    	}
	}
    
    /**
     * Determina il CodiceCampo per il campo
     * Percentuale lavoratori prestanti (associati in partecipazione).
     * 
     * @param codiceStudio Codice dello studio
     * @return Codice campo
     */
    public String getCodCampoPercLavPrestAssInPart(String codiceStudio) {
    	// Two rows after the family-collaborator row. For example, MATTONE_A16 goes from row 012
    	// to A01402, and MATTONE_A14 from row 006 to A00802.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	switch (mattone) {
    		case MATTONE_A10:
        		return "A01302";
    		case MATTONE_A11:
        		return "A01402";
    		case MATTONE_A12:
        		return "A00902";
    		case MATTONE_A13:
        		return "A00902";
    		case MATTONE_A14:
        		return "A00802";
    		case MATTONE_A15:
        		return "A01302";
    		case MATTONE_A16:
        		return "A01402";
    		case MATTONE_A17:
        		return "A00902";
    		case MATTONE_A18:
        		return "A01202";
    		case QUADRO_A_UG41U:
        		// QUADRO_A_UG41U keeps the same row numbers as MATTONE_A18 but adds a "_NEW"
        		// suffix. It does so here and in the two partner methods below, and only for this
        		// block. Callers that compare codes must use the full string including the suffix.
        		return "A01202_NEW";
    		case QUADRO_A_UG93U:
        		return "A01102";
    		case QUADRO_A_VG46U:
        		return "A01302";
    		case QUADRO_A_VG53U:
        		return "A01202";
    		case QUADRO_A_VG69U:
        		return "A01302";
    		case QUADRO_A_VG77U:
        		return "A01302";
    		case QUADRO_A_VG79U:
        		return "A01302";
    		case QUADRO_A_VG82U:
        		return "A01402";
    		case QUADRO_A_VG87U:
        		return "A01202";
    		default:
    			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
    	}
	}
    
    /**
     * Determina il CodiceCampo per il campo
     * Percentuale lavoratori prestanti (soci amministratori).
     * 
     * @param codiceStudio Codice dello studio
     * @return Codice campo
     */
    public String getCodCampoPercLavPrestSociAmm(String codiceStudio) {
    	// Three rows after the family-collaborator row. For example, MATTONE_A10 goes from row 011
    	// to A01402, and MATTONE_A14 from row 006 to A00902.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	switch (mattone) {
    		case MATTONE_A10:
        		return "A01402";
    		case MATTONE_A11:
        		return "A01502";
    		case MATTONE_A12:
        		return "A01002";
    		case MATTONE_A13:
        		return "A01002";
    		case MATTONE_A14:
        		return "A00902";
    		case MATTONE_A15:
        		return "A01402";
    		case MATTONE_A16:
        		return "A01502";
    		case MATTONE_A17:
        		return "A01002";
    		case MATTONE_A18:
        		return "A01302";
    		case QUADRO_A_UG41U:
        		// Carries the same "_NEW" suffix as the associates code for QUADRO_A_UG41U: row
        		// 013, where MATTONE_A18 gives plain A01302.
        		return "A01302_NEW";
    		case QUADRO_A_UG93U:
        		return "A01202";
    		case QUADRO_A_VG46U:
        		return "A01402";
    		case QUADRO_A_VG53U:
        		return "A01302";
    		case QUADRO_A_VG69U:
        		return "A01402";
    		case QUADRO_A_VG77U:
        		return "A01402";
    		case QUADRO_A_VG79U:
        		return "A01402";
    		case QUADRO_A_VG82U:
        		return "A01502";
    		case QUADRO_A_VG87U:
        		return "A01302";
    		default:
    			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
    	}
	}
    
    /**
     * Determina il CodiceCampo per il campo
     * Percentuale lavoratori prestanti (soci non amministratori).
     * 
     * @param codiceStudio Codice dello studio
     * @return Codice campo
     */
    public String getCodCampoPercLavPrestSociNonAmm(String codiceStudio) {
    	// Four rows after the family-collaborator row, the last row these switches address. For
    	// example, MATTONE_A11 goes from A01201 to A01602, and MATTONE_A12 from A00701 to A01102.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	switch (mattone) {
    		case MATTONE_A10:
        		return "A01502";
    		case MATTONE_A11:
        		return "A01602";
    		case MATTONE_A12:
        		return "A01102";
    		case MATTONE_A13:
        		return "A01102";
    		case MATTONE_A14:
        		return "A01002";
    		case MATTONE_A15:
        		return "A01502";
    		case MATTONE_A16:
        		return "A01602";
    		case MATTONE_A17:
        		return "A01102";
    		case MATTONE_A18:
        		return "A01402";
    		case QUADRO_A_UG41U:
        		// Third and last "_NEW" code for QUADRO_A_UG41U, at row 014, matching
        		// MATTONE_A18's A01402 apart from the suffix.
        		return "A01402_NEW";
    		case QUADRO_A_UG93U:
        		return "A01302";
    		case QUADRO_A_VG46U:
        		return "A01502";
    		case QUADRO_A_VG53U:
        		return "A01402";
    		case QUADRO_A_VG69U:
        		return "A01502";
    		case QUADRO_A_VG77U:
        		return "A01502";
    		case QUADRO_A_VG79U:
        		return "A01502";
    		case QUADRO_A_VG82U:
        		return "A01602";
    		case QUADRO_A_VG87U:
        		return "A01402";
    		default:
    			throw new IllegalArgumentException("MattonePersonaleUtil, valore non previsto per il mattone del personale: " + mattone);
    	}
	}
    
    /**
     * Determina il personale dipendente
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getDipendenti(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Each personnel getter follows the same three steps: resolve the block, create a fresh
    	// section object, and return the double computed from the block and posizione. The block
    	// is passed as resolved, including NON_VALORIZZATO or MATTONE_A05, so how those are
    	// handled is up to the section's getValore.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	// A new section instance is created on every call; nothing is cached between calls in this
    	// class.
    	Dipendenti sezione = new Dipendenti();
    	// posizione is handed over as received; any exception raised by getValore propagates to
    	// the caller through the throws clause.
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale CoCoCo/Prev.Imp
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getCoCoCoPrevImp(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same resolve-and-delegate sequence as getDipendenti, using the CoCoCoPrevImpresa
    	// section.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	CoCoCoPrevImpresa sezione = new CoCoCoPrevImpresa();
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale CoFamiliari
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getCoFamiliari(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same sequence, delegating to CollaboratoriImpresaFamiliare. This is the category whose
    	// field codes come from the first two getCodCampo methods.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	CollaboratoriImpresaFamiliare sezione = new CollaboratoriImpresaFamiliare();
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale Familiari diversi
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getFamiliariDiversi(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same sequence, delegating to FamiliariDiversi, the category placed one row after the
    	// family collaborators in the field-code switches.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	FamiliariDiversi sezione = new FamiliariDiversi();
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale Associati in partecipazione
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same sequence, delegating to AssociatiPartecipazione, the category placed two rows after
    	// the family collaborators in the field-code switches.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	AssociatiPartecipazione sezione = new AssociatiPartecipazione();
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale Soci 
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same sequence, delegating to Soci. The field-code methods split partners into
    	// administrators and non-administrators, while this getter returns a single value from its
    	// section.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	Soci sezione = new Soci();
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale AmministratoriNonSoci
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getAmmNonSoci(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same sequence, delegating to AmministratoriNonSoci, a category that has no field-code
    	// method in this class.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	AmministratoriNonSoci sezione = new AmministratoriNonSoci();
    	return sezione.getValore(mattone, posizione);
    }
    
    /**
     * Determina il personale SociOAssociati
     *
     * @param codiceStudio Codice dello studio
     * @param posizione contenitore con i dati di personale dell'azienda
     */
    public double getSociOAssociati(String codiceStudio, Hashtable<String, String> posizione) throws Exception {
    	// Same sequence, delegating to SociOAssociati. The value comes from its own section and is
    	// not computed here from getSoci and getAssociati.
    	MattoniPersonale mattone = individuaMattone(codiceStudio);
    	SociOAssociati sezione = new SociOAssociati();
    	return sezione.getValore(mattone, posizione);
    }
}
