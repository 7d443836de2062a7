package zallavo.IDTE.studi2013.telematico.parametri.libreria.util;

import java.lang.reflect.Array;

/**
 * Array immutabile con la sostituzione di un intervallo di elementi.
 */
public class MyArray {

	private final Object[] array;

	public MyArray(Object[] array) {
		this.array = array;
	}

	/**
	 * Nuovo MyArray in cui gli elementi da inizio (compreso) a fine (escluso) sono sostituiti da
	 * elementi: ad esempio replace(1,2,{"x","y"}) su {a,b,c} da' {a,x,y,c}.
	 */
	public MyArray replace(int inizio, int fine, Object[] elementi) {
		Object[] nuovo = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length - (fine - inizio) + elementi.length);
		System.arraycopy(array, 0, nuovo, 0, inizio);
		System.arraycopy(elementi, 0, nuovo, inizio, elementi.length);
		System.arraycopy(array, fine, nuovo, inizio + elementi.length, array.length - fine);
		return new MyArray(nuovo);
	}

	/**
	 * L'array, con il tipo degli elementi di quello iniziale (un String[] resta String[]).
	 */
	public Object[] arrayValue() {
		return array;
	}
}
