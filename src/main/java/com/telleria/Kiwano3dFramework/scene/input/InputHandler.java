/*
 * Contract that HandlerGroup drives. getLayer decides when the handler is live, activate and
 * deactivate follow layer switches, and touch and release say whether the point was taken.
 */
package com.telleria.Kiwano3dFramework.scene.input;

/**
 * Takes touches in stage coordinates while its layer is the active one in a HandlerGroup.
 */
public interface InputHandler {
	int getLayer();

	void activate();

	void deactivate();

	/**
	 * @return true if the handler took the touch at (x, y)
	 */
	boolean touch(float x, float y);

	/**
	 * @return true if the handler took the release at (x, y)
	 */
	boolean release(float x, float y);
}
