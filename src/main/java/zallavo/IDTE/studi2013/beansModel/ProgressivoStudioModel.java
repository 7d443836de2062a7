/*
 * Adds nothing to RangeNumericModel, so the progressive number is accepted only as digits with at
 * most lunghezza significant digits and a value between minimo and massimo.
 */
package zallavo.IDTE.studi2013.beansModel;

import zallavo.IDTE.studi2013.libreria.gerico.TipologieRecord;

/**
 * Numero progressivo dell'unita' produttiva di uno studio.
 */
public class ProgressivoStudioModel extends RangeNumericModel {

	public ProgressivoStudioModel(String code, String description, int lunghezza, long minimo, long massimo, TipologieRecord tipoRecord) {
		super(code, description, lunghezza, minimo, massimo, tipoRecord);
	}
}
