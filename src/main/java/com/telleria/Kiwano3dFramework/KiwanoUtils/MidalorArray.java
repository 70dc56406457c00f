package com.telleria.Kiwano3dFramework.KiwanoUtils;

import java.util.Iterator;

/**
 * List over a raw Object array; only the first size entries are in use.
 */
public class MidalorArray implements Iterable {

	public Object[] items;
	public int size;
	public boolean ordered; // make this false if the order of items in the array is not important.
	private transient ArrayIterator cachedIterator;

	public MidalorArray() {
		this(true, 16);
	}
	
	public MidalorArray(boolean ordered, int capacity) { 
		this.ordered = ordered;
		items = new Object[capacity];
	}
	
	/** Removes the element at the specified index from the array. The order of remaining elements is preserved only if the array is ordered.
	 * @param index
	 * @return removed element */
	public Object removeIndex (int index) {
		// Requires index below size.
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		Object[] items = this.items;
		Object value = items[index];
		size--;
		// Ordered removal shifts the tail left, O(n); unordered removal moves the last element
		// into the hole, O(1), which changes the order.
		if (ordered) 
			System.arraycopy(items, index + 1, items, index, size - index);
		else
			items[index] = items[size];
		
		// Clears the vacated last slot so no extra reference is kept.
		items[size] = null;
		
		return value;
	}

	@Override
	public Iterator iterator() {
		// Every call returns the same iterator reset to 0, so nested loops over one array share a
		// position.
		if (cachedIterator == null) {
			cachedIterator = new ArrayIterator(this);
		} else {
			cachedIterator.index = 0;
		}
		
		return cachedIterator;
	}
	
	@Override
	public String toString () {
		if (size == 0) return "[]";
		Object[] items = this.items;
		StringBuilder buffer = new StringBuilder(32);
		buffer.append('[');
		buffer.append(items[0]);
		for (int i = 1; i < size; i++) {
			buffer.append(", ");
			buffer.append(items[i]);
		}
		buffer.append(']');
		return buffer.toString();
	}
	
}
