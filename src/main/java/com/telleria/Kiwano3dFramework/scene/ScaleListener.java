/*
 * Callback that AbstractElement.notifyScaled calls with the element and both scale values.
 */
package com.telleria.Kiwano3dFramework.scene;

public interface ScaleListener {
	void onScaled(Element element, float deltaX, float deltaY);
}
