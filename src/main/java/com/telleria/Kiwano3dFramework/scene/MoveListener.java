/*
 * Callback that AbstractElement.notifyMoved calls with the element and its deltas.
 */
package com.telleria.Kiwano3dFramework.scene;

public interface MoveListener {
	void onMoved(Element element, float deltaX, float deltaY);
}
