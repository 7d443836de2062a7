package zallavo.IDTE.studi2013.libreria.xml.normalita.formule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Elemento codiceStudio: attributo doppioReddito ("true" se gli indici si distinguono per
 * reddito d'impresa o di lavoro autonomo) ed elenco degli indici.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CodiceStudioType {

	@XmlAttribute
	protected String doppioReddito;

	@XmlElement(name = "indice")
	protected List<IndiceType> indice = new ArrayList<IndiceType>();

	public String getDoppioReddito() {
		return doppioReddito;
	}

	public List<IndiceType> getIndice() {
		return indice;
	}
}
