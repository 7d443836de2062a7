package zallavo.IDTE.studi2013.libreria.xml.normalita.formule;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registro JAXB del package (richiesto dal contesto costruito sul nome del package).
 */
@XmlRegistry
public class ObjectFactory {

	public FormuleIndiciNormalitaType createFormuleIndiciNormalitaType() {
		return new FormuleIndiciNormalitaType();
	}
}
