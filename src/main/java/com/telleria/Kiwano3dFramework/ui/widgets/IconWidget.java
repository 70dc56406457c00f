/*
 * Ties an ActorElement to HandlerGroup layering. The group's setActiveLayer calls activate or
 * deactivate, which toggle enabled and run the optional FadeEffect. The group's touch and release
 * calls are checked against the element with hit. Only a release fires the tap listener, which is
 * stored as the element's move listener.
 */
package com.telleria.Kiwano3dFramework.ui.widgets;

import com.telleria.Kiwano3dFramework.scene.ActorElement;
import com.telleria.Kiwano3dFramework.scene.MoveListener;
import com.telleria.Kiwano3dFramework.scene.input.InputHandler;

/**
 * A tappable icon on one layer of a HandlerGroup. Activation enables it and fades it in;
 * deactivation disables it and fades it out. A release on it while enabled calls its tap listener
 * with the point.
 */
public class IconWidget extends ActorElement implements InputHandler {
	private final int layer;
	private FadeEffect fadeEffect;

	/**
	 * Drives the element's actor, which starts fully transparent until the icon is activated.
	 */
	public IconWidget(ActorElement element, int layer) {
		super(element.getActor());
		this.layer = layer;
		// The icon stays invisible until its layer is first activated; a FadeEffect's show then
		// jumps to its own from value.
		setAlpha(0);
	}

	public void configure(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	public void setFadeEffect(FadeEffect fadeEffect) {
		this.fadeEffect = fadeEffect;
	}

	public void setTapListener(MoveListener listener) {
		setMoveListener(listener);
	}

	public void setBaseX(float x) {
		this.x = x;
	}

	public void setBaseY(float y) {
		this.y = y;
	}

	@Override
	public int getLayer() {
		return layer;
	}

	@Override
	public void activate() {
		super.activate();
		setEnabled(true);
		// With no fade effect the icon is enabled but stays at alpha 0.
		if (fadeEffect != null) {
			fadeEffect.show(this);
		}
	}

	@Override
	public void deactivate() {
		super.deactivate();
		setEnabled(false);
		if (fadeEffect != null) {
			fadeEffect.hide(this);
		}
	}

	@Override
	public boolean touch(float x, float y) {
		// A press is accepted without notifying, so a press alone never fires the tap listener.
		return enabled && hit(x, y);
	}

	@Override
	public boolean release(float x, float y) {
		if (enabled && hit(x, y)) {
			// The listener gets the release point in stage coordinates, not relative to the icon.
			notifyMoved(x, y);
			return true;
		}
		return false;
	}
}
