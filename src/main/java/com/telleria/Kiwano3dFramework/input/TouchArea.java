/*
 * Contract for a screen region that reports, for each press, drag, release or mouse move in pixel
 * coordinates, whether it consumed that event.
 */
package com.telleria.Kiwano3dFramework.input;

/**
 * A region that InputDispatcher asks before its processors; each call returns true when handled.
 */
public interface TouchArea {
	boolean touchDown(int screenX, int screenY, int pointer, int button);

	boolean touchDragged(int screenX, int screenY, int pointer);

	boolean touchUp(int screenX, int screenY, int pointer, int button);

	boolean mouseMoved(int screenX, int screenY);
}
