package zallavo.IDTE.studi2013.libreria.xml.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Lettura tramite JAXB di un xml presente fra le risorse del classpath.
 */
public class LettoreJAXBXml {

	/**
	 * Legge la risorsa e ne restituisce l'elemento radice come istanza della classe data.
	 * 
	 * @param contextPath
	 *            package delle classi JAXB (con ObjectFactory)
	 * @param percorsoRisorsa
	 *            percorso della risorsa nel classpath, senza "/" iniziale
	 * @throws FileNotFoundException
	 *             se la risorsa non esiste
	 */
	public <T> JAXBElement<T> unmarshRootElement(String contextPath, String percorsoRisorsa, Class<T> classe)
			throws JAXBException, IOException {
		ClassLoader classLoader = LettoreJAXBXml.class.getClassLoader();
		InputStream is = classLoader.getResourceAsStream(percorsoRisorsa);
		if (is == null)
			throw new FileNotFoundException(percorsoRisorsa);
		try {
			JAXBContext contesto = JAXBContext.newInstance(contextPath, classLoader);
			return contesto.createUnmarshaller().unmarshal(new StreamSource(is), classe);
		}
		finally {
			is.close();
		}
	}
}
