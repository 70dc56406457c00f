/*
 * Walks a MidalorArray's first size items through its public fields; remove steps index back and
 * deletes the item next just returned, so whatever moves into that slot is still visited.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator {
	int index;
	private final MidalorArray array;
	
	public ArrayIterator(MidalorArray array) {
		this.array = array;
	}

	@Override
	public boolean hasNext() {
		return index < array.size;
	}

	@Override
	public Object next() {
		if (index >= array.size) throw new NoSuchElementException(String.valueOf(index));
		return array.items[index++];		
	}

	@Override
	public void remove() {
		index--;
		array.removeIndex(index);
	}

}
