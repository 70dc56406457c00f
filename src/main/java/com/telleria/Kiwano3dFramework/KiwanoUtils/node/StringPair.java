/*
 * Name with a changeable value; the name has no setter, and SceneNode keeps one as its label,
 * changing only the value.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils.node;

public class StringPair {
	String name;
	String value;
	
	public StringPair(String name, String val) {
		this.name = name;
		this.value = val;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public void setValue(String val) {
		this.value = val;
	}
}
