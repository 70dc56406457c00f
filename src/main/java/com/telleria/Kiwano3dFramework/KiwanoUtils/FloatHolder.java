/*
 * Mutable box for a single float, starting at 0 when none is given.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

public class FloatHolder {
	float value;
	
	public FloatHolder() {
		this(0);
	}

	public FloatHolder(float value) {
		this.value = value;
	}
	
	public float getValue() {
		return value;
	}
	
	public void setValue(float val) {
		this.value = val;
	}
}
