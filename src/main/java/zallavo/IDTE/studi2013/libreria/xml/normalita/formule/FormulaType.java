package zallavo.IDTE.studi2013.libreria.xml.normalita.formule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Formula di un indice: modello ("740" persona fisica, "750" altri) e nome del metodo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FormulaType {

	@XmlAttribute
	protected String modello;

	@XmlAttribute
	protected String nome;

	public String getModello() {
		return modello;
	}

	public String getNome() {
		return nome;
	}
}
