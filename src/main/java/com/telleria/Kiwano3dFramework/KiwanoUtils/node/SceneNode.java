package com.telleria.Kiwano3dFramework.KiwanoUtils.node;

public class SceneNode {
	/**
	 * Package-private so NodeAccessor can read and write these fields directly.
	 */
	float positionX, positionY, offsetX, offsetY, rotation;
	boolean visible;
	float scaleX;
	float scaleY;
	
	float tintRed, tintGreen, tintBlue;
	
	StringPair label;
	
	public SceneNode(String name, String label, float x, float y) {
		this(new StringPair(name, label), x, y);
	}
	
	/**
	 * The pair is kept by reference, not copied. Scale and tint start at 1, offsets and rotation
	 * at 0, visibility false.
	 */
	public SceneNode(StringPair sPair, float x, float y) {
		this.label = sPair;
		
		this.positionX = x;
		this.positionY = y;		
		this.scaleX = 1f;
		this.scaleY = 1f;
		this.tintRed = this.tintGreen = this.tintBlue = 1f;
	}
	
	public StringPair getLabel() {
		return this.label;
	}

	/**
	 * Changes the shared pair, so every holder of it sees the new text.
	 */
	public void setLabelText(String labelText) {
		this.label.setValue(labelText);
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getPositionX() {
		return positionX;
	}

	public float getPositionY() {
		return positionY;
	}

	public void setPositionX(float positionX) {
		this.positionX = positionX;
	}

	public void setPositionY(float positionY) {
		this.positionY = positionY;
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

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
	
	public void setScaleY(float scale) {
		this.scaleY = scale;
	}
	
	public void setScaleX(float scale) {
		this.scaleX = scale;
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

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public boolean isVisible() {
		return this.visible;
	}
}
