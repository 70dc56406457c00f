package com.telleria.Kiwano3dFramework.scene;

/**
 * Tweens and input code reach position, size, scale, color and visibility through these accessors.
 */
public interface Element {

	public abstract float getX();

	public abstract void setX(float x);

	public abstract void setBounds(float x, float y, float width, float height);

	public abstract void setVisible(boolean visible);

	/**
	 * For active area check
	 * 
	 * @param x
	 *            position
	 * @param y
	 *            position
	 * @return true if this is active area for point (x,y)
	 */
	public abstract boolean hit(float x, float y);

	public abstract float getY();

	public abstract void setY(float y);

	/**
	 * Set the X and Y position
	 * 
	 * @param x
	 *            X
	 * @param y
	 *            Y
	 */
	public abstract void setPosition(float x, float y);

	public abstract float getWidth();

	public abstract void setScaleX(float scaleX);

	public abstract float getHeight();

	public abstract void setScaleY(float scaleY);

	public abstract float getScaleX();

	public abstract void setRotation(float rotation);

	public abstract float getScaleY();

	public abstract void setRed(float r);

	/**
	 * Implementations may keep no rotation. ActorElement reports -1 and ignores setRotation.
	 */
	public abstract float getRotation();

	public abstract void setGreen(float g);

	public abstract float getRed();

	public abstract void setBlue(float b);

	public abstract float getGreen();

	public abstract void setAlpha(float a);

	public abstract float getBlue();

	public abstract float getAlpha();

	public abstract boolean isVisible();

}
