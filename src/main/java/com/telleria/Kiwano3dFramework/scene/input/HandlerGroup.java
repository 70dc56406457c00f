/*
 * Keeps InputHandlers in insertion order and routes touches and releases only to those whose layer
 * equals activeLayer. setActiveLayer records the layer and also calls activate or deactivate on
 * every handler. Until it first runs, activeLayer is 0 and no handler has been activated.
 */
package com.telleria.Kiwano3dFramework.scene.input;

import com.badlogic.gdx.utils.Array;

/**
 * Handlers sorted into layers; only the active layer's handlers are active and get touches.
 */
public class HandlerGroup {
	private Array<InputHandler> handlers = new Array<InputHandler>();
	private int activeLayer;

	public void addHandler(InputHandler handler) {
		handlers.add(handler);
	}

	/**
	 * Activates the handlers of layer and deactivates all others.
	 */
	public void setActiveLayer(int layer) {
		activeLayer = layer;
		for (int i = 0; i < handlers.size; i++) {
			InputHandler handler = handlers.get(i);
			if (handler.getLayer() == layer) {
				// Handlers already on the layer are activated again, so a repeated call reruns
				// their activation, such as an icon's fade-in.
				handler.activate();
			} else {
				handler.deactivate();
			}
		}
	}

	public int getActiveLayer() {
		return activeLayer;
	}

	public boolean touch(float x, float y) {
		boolean handled = false;
		// Index loops, since a handler may switch the layer, which walks the list again.
		for (int i = 0; i < handlers.size; i++) {
			InputHandler handler = handlers.get(i);
			if (handler.getLayer() == activeLayer) {
				// The handler is called before the || so that every handler on the layer gets the
				// touch, even after another has taken it.
				handled = handler.touch(x, y) || handled;
			}
		}
		return handled;
	}

	public boolean release(float x, float y) {
		boolean handled = false;
		for (int i = 0; i < handlers.size; i++) {
			InputHandler handler = handlers.get(i);
			if (handler.getLayer() == activeLayer) {
				// As in touch, every handler on the active layer gets the release, whatever
				// earlier handlers returned.
				handled = handler.release(x, y) || handled;
			}
		}
		return handled;
	}

	public void dispose() {
		// Empties the list without deactivating the handlers.
		handlers.clear();
	}
}
