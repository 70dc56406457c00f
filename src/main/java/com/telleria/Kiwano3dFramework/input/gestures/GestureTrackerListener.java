/*
 * Callbacks that GestureTracker calls from its touchDown, touchDragged, touchUp and cancel. A drag
 * gives onPan calls, then onPanEnd and possibly onFling; a pinch gives onZoom calls, then
 * onZoomEnd.
 */
package com.telleria.Kiwano3dFramework.input.gestures;

/**
 * Receives the gestures that a GestureTracker recognises. Positions and distances are in screen
 * pixels.
 */
public interface GestureTrackerListener {
	/**
	 * clicks is the tracker's running tap count at the moment of the event.
	 */
	void onTouchDown(int pointer, int button, int clicks);

	void onTouchUp(int pointer, int button, int clicks, int modifiers);

	/**
	 * @param tapCount 1 for a single tap, 2 for the second tap of a double tap, and so on
	 */
	void onTap(int x, int y, int tapCount);

	void onPan(int x, int y, int deltaX, int deltaY, int button);

	void onPanEnd(int pointer, int button, int clicks);

	/**
	 * @param initial true on the first event of a pinch
	 */
	void onZoom(boolean initial, float currentDistance, float originalDistance);

	void onZoomEnd();

	void onFling(float distX, float distY);

	void onCancel();
}
