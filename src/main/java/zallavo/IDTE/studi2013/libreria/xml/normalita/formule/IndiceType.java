/*
 * Maps one indice element: with field access, JAXB fills the three attributes and the
 * formulaCoerenza children straight into the fields, and the getters only read them.
 */
package zallavo.IDTE.studi2013.libreria.xml.normalita.formule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Elemento indice: attributi nome (nome della classe dell'indicatore), isImpresa e descrizione,
 * elementi formulaCoerenza.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class IndiceType {

	/**
	 * Attributes stay strings; one missing from the XML leaves its field null.
	 */
	@XmlAttribute
	protected String nome;

	@XmlAttribute
	protected String isImpresa;

	@XmlAttribute
	protected String descrizione;

	/**
	 * Starts empty, so an indice without formulaCoerenza elements gives an empty list.
	 */
	@XmlElement(name = "formulaCoerenza")
	protected List<FormulaType> formulaCoerenza = new ArrayList<FormulaType>();

	public String getNome() {
		return nome;
	}

	public String getIsImpresa() {
		return isImpresa;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public List<FormulaType> getFormulaCoerenza() {
		return formulaCoerenza;
	}
}
