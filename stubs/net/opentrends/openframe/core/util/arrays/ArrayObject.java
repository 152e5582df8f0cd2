/*
 * Substitut de la fila de valors d'openFrame, que cap registre no serveix.
 */
package net.opentrends.openframe.core.util.arrays;

import java.io.Serializable;

public class ArrayObject implements Serializable {

	private final Object[] array;

	public ArrayObject(Object[] array) {
		this.array = array;
	}

	public Object[] getArray() {
		return array;
	}
}
