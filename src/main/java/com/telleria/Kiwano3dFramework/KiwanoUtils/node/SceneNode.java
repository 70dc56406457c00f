/*
 * Plain state for a drawable node: size, offsets, rotation, scale, alpha, tint and a name/label
 * pair. Fields are package-private so NodeAccessor in the same package reads and writes scale,
 * alpha and tint directly while tweening.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils.node;

public class SceneNode {
	float width, height, offsetX, offsetY, rotation;
	boolean centered;
	float scale;
	float alpha;
	
	/**
	 * Each channel starts at 1; NodeAccessor reads and writes all three together.
	 */
	float tintRed, tintGreen, tintBlue;
	
	StringPair label;
	
	/**
	 * Builds a new StringPair from the name and label text.
	 */
	public SceneNode(String name, String label, float width, float height) {
		this(new StringPair(name, label), width, height);
	}
	
	/**
	 * The pair is kept by reference, not copied. Scale, alpha and tint start at 1, offsets and
	 * rotation at 0, centered false.
	 */
	public SceneNode(StringPair sPair, float width, float height) {
		this.label = sPair;
		
		this.width = width;
		this.height = height;		
		this.scale = 1f;
		this.alpha = 1f;
		this.tintRed = this.tintGreen = this.tintBlue = 1f;
	}
	
	public StringPair getLabel() {
		return this.label;
	}

	public void setLabelText(String labelText) {
		// Changes the pair in place, so anything else holding the same StringPair sees the new
		// text; the pair passed to the constructor must not be null.
		this.label.setValue(labelText);
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public float getScale() {
		return scale;
	}

	public float getAlpha() {
		return alpha;
	}
	
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getTintRed() {
		return tintRed;
	}

	public float getTintGreen() {
		return tintGreen;
	}

	public float getTintBlue() {
		return tintBlue;
	}

	/**
	 * A centered node is drawn with its offset at its middle, otherwise at its bottom-left corner.
	 */
	public void setCentered(boolean centered) {
		this.centered = centered;
	}
	
	public boolean isCentered() {
		return this.centered;
	}
}
