/*
 * Holds the root of the formula-mapping XML as JAXB reads it, one list entry per codiceStudio
 * element in document order.
 */
package zallavo.IDTE.studi2013.libreria.xml.normalita.formule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Radice dell'xml di mappatura delle formule: un elemento codiceStudio per studio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FormuleIndiciNormalitaType {

	/**
	 * Starts empty, so a root with no codiceStudio elements gives an empty list rather than null.
	 */
	@XmlElement(name = "codiceStudio")
	protected List<CodiceStudioType> codiceStudio = new ArrayList<CodiceStudioType>();

	/**
	 * Returns the live list, so changes by the caller alter this object.
	 */
	public List<CodiceStudioType> getCodiceStudio() {
		return codiceStudio;
	}
}
