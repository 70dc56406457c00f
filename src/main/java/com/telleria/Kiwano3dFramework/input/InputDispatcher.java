/*
 * Fans libGDX input events out to touch areas and registered processors and returns true if any
 * reported handling. Key and scroll events reach only processors; touch and mouse events go to
 * every touch area first, then to the processors.
 */
package com.telleria.Kiwano3dFramework.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

public class InputDispatcher implements InputProcessor {
	private static InputDispatcher instance;
	
	/**
	 * Unordered libGDX arrays with an initial capacity of 10 that grow as items are added.
	 */
	private Array touchAreas = new Array(false, 10);
	private Array processors = new Array(false, 10);
	
	public void addProcessor(InputProcessor p) {
		this.processors.add(p);
	}
	
	@Override
	public boolean keyDown(int keycode) {
		boolean accumulator = false;
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			// Short-circuit: once one processor returns true, later processors are not called for
			// this key.
			accumulator = accumulator || p.keyDown(keycode);
		}
		
		return accumulator;
	}

	@Override
	public boolean keyTyped(char character) {
		boolean accumulator = false;
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			accumulator = accumulator || p.keyTyped(character);
		}
		
		return accumulator;
	}

	@Override
	public boolean keyUp(int keycode) {
		boolean accumulator = false;
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			accumulator = accumulator || p.keyUp(keycode);
		}
		
		return accumulator;
	}

	@Override
	public boolean scrolled(int amount) {
		boolean accumulator = false;
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			accumulator = accumulator || p.scrolled(amount);
		}
		
		return accumulator;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		boolean accumulator = false;
		for (TouchArea area: (Array<TouchArea>) this.touchAreas) {
			// Once an area handles the touch, the remaining areas and every processor are skipped,
			// because the true accumulator short-circuits the call.
			accumulator = accumulator || area.touchDown(screenX, screenY, pointer, button);
		}
		
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			accumulator = accumulator || p.touchDown(screenX, screenY, pointer, button);
		}
		
		return accumulator;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		boolean accumulator = false;
		for (TouchArea area: (Array<TouchArea>) this.touchAreas) {
			accumulator = accumulator || area.touchDragged(screenX, screenY, pointer);
		}
		
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			accumulator = accumulator || p.touchDragged(screenX, screenY, pointer);
		}
		
		return accumulator;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		boolean accumulator = false;
		// every area and processor receives the touch-up event
		for (TouchArea area: (Array<TouchArea>) this.touchAreas) {
			// The call is stored before OR-ing so the || cannot skip it.
			boolean handled = area.touchUp(screenX, screenY, pointer, button);
			accumulator = accumulator || handled;
		}
		
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			boolean handled = p.touchUp(screenX, screenY, pointer, button);
			accumulator = accumulator || handled;
		}
		
		return accumulator;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		boolean accumulator = false;
		for (TouchArea area: (Array<TouchArea>) this.touchAreas) {
			// Same short-circuit as touchDown: a handled move stops it reaching later areas and
			// processors.
			accumulator = accumulator || area.mouseMoved(screenX, screenY);
		}
		
		for (InputProcessor p: (Array<InputProcessor>) this.processors) {
			accumulator = accumulator || p.mouseMoved(screenX, screenY);
		}
		
		return accumulator;
	}
	
	public void dispose() {
		this.touchAreas.clear();
		// Clearing and then nulling both arrays means any event delivered after dispose throws
		// NullPointerException; the static instance is also dropped.
		this.processors.clear();
		
		touchAreas = null;
		processors = null;
		
		instance = null;
	}

}
