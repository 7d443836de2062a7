/*
 * Loads, for one study code, the field codes of the declared capital goods from a comma-separated
 * resource named by that code and a file name. The constructor only stores both strings. Each call
 * of the load method rebuilds the resource name, reads the resource through a new resource service
 * and CSV codec, and returns the one row it expects.
 */
package zallavo.IDTE.studi2013.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.classico;

import zallavo.IDTE.studi2013.libreria.io.SystemPath;
import zallavo.IDTE.studi2013.motore.calcolo.normalita.caricamento.vbsne.benistrumentali.CaricatoreBeniStrumentali;
import zallavo.IDTE.studi2013.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2013.resources.ResourceServiceException;
import zallavo.IDTE.studi2013.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2013.resources.codecs.generici.BasicCsvCodec;

import java.util.List;

/**
 * Implementazione di un {@link CaricatoreBeniStrumentali} semplice che utilizza le risorse ad oggi in possesso
 * della calcolatrice di normalita' per mandare in pasto al motore di calcolo la lista dei codici di campo dei beni
 * strumentali dichiarati del classico.
 *
 */
public class CaricatoreBeniStrumentaliClassico implements CaricatoreBeniStrumentali {

  private String mCodiceStudio;
  private String mFilename;

  public CaricatoreBeniStrumentaliClassico(String codiceStudio, String filename) {
    mCodiceStudio = codiceStudio;
    mFilename = filename;
  }

  @Override
  public List<String> caricaCodiciCampoBeniStrumentali() throws CaricatoreRisorsaException {
    // The study code enters the name lower-cased, so study VG46U with file name beni.csv gives
    // GERICO_DATI + "vg46u" + the jar separator + "beni.csv". A null study code fails here with a
    // NullPointerException.
    String codiceStudioLowerCase = mCodiceStudio.toLowerCase();
    StringBuilder sbFilePath = new StringBuilder();
    sbFilePath.append(SystemPath.GERICO_DATI);
    sbFilePath.append(codiceStudioLowerCase);
    sbFilePath.append(SystemPath.FILE_SEPARATOR_JAR);
    sbFilePath.append(mFilename);

    String name = sbFilePath.toString();
    InputStreamResourcesService<List<List<String>>> resourceSvc = new InputStreamResourcesService<>();
    // The parsed resource is a list of rows, each a list of strings split on commas.
    BasicCsvCodec codec = new BasicCsvCodec(",");

    List<List<String>> resource = null;
    try {
      resource = resourceSvc.getResource(name, codec);
    }
    catch (ResourceServiceException e) {
      // Resource-service failures are rethrown wrapped, so callers only handle
      // CaricatoreRisorsaException.
      throw new CaricatoreRisorsaException(e);
    }

    // Only a result of exactly one parsed row is accepted, and that row is returned as the list of
    // codes. A null result, no rows or several rows all fall through to the exception naming the
    // study.
    if (resource != null && resource.size() == 1) {
      return resource.get(0);
    }

    StringBuilder sbMsg = new StringBuilder("Problemi nel caricamento della lista dei beni strumentali per lo studio ");
    sbMsg.append(mCodiceStudio);
    throw new CaricatoreRisorsaException(sbMsg.toString());
  }
}
