package com.telleria.Kiwano3dFramework.KiwanoUtils;

/*
 * Simple map of string keys to string values, with a default capacity of 16 entries.
 */
public class ArrayBundle {
	/**
	 * capacity mirrors the array length; lastIndex is the highest slot handed out, -1 while empty.
	 */
	private int capacity = 0;
	private int lastIndex = -1;
	private String[] keys, values;	
	
	public ArrayBundle() {
        this(16);
    }
	
	public ArrayBundle(int capacity) {
        this.capacity = capacity;
        this.lastIndex = -1;      
        keys = new String[this.capacity];        
        values = new String[this.capacity];
    }
	
	public void put(String key, int value) {
		put(key, Integer.toString(value));
	}
	
	public void put(String key, float value) {
		put(key, Float.toString(value));
	}
	
	/**
	 * Returns the value previously stored under key, or null when the key was new. An existing key
	 * keeps its slot and only its value changes.
	 */
	public String put(String key, String value) {
		String result = null;
		int idx = indexOf(key);		
		boolean contains = (idx > -1);
		
		if (contains) {	
			result = values[idx];
			values[idx] = value;
		} else {
			// search for first free place to insert key
			idx = findFreeSlot();
			if (idx > -1) {
				lastIndex++;
				keys[idx] = key;
				values[idx] = value;
			} else {
				// there are no free slots, make new 'table' bigger
				this.grow(capacity + 1);
				lastIndex++;
				keys[lastIndex] = key;
				values[lastIndex] = value;
			}						
		}
		
		return result;
	}
	
	/*
	 * Searches for first empty slot for new entry
	 */
	private int findFreeSlot() {
		// Once lastIndex reaches capacity - 1 there is no slot past the used range, so -1 makes
		// put grow the table.
		if (lastIndex != capacity - 1) {
			for (int i = 0; i <= lastIndex + 1; i++) {
				// Only a null key marks a slot as free; an empty string is a key like any other.
				if (keys[i] == null) {
					return i;
				}
			}
		}
		
		return -1;
	}
	
	private void grow(int newCapacity) {
		if (newCapacity <= capacity)
            throw new IllegalArgumentException("Decreasing capacity of bucket below its current size is not allowed");
		
        // make copies of old collection to store them temporarily
        String[] tmpKeys = keys;
        String[] tmpValues = values;
        
        // create new collection types (keys and values) with bigger capacity        
        keys = new String[newCapacity];        
        values = new String[newCapacity];
        
        // Only slots up to lastIndex are copied; the new slots start null.
        for (int i = 0; i <= lastIndex; i++) {
            keys[i] = tmpKeys[i];
            values[i] = tmpValues[i];
        }

        this.capacity = newCapacity;        
    }
	
	/**
	 * Linear scan over the used range; -1 when the key is absent.
	 */
	private int indexOf(String key) {
		for (int i = 0; i <= lastIndex; i++) {
			if (keys[i].equals(key)) {
				return i;
			}
		}
		
		return -1;
	}
	
}
