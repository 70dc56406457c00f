/*
 * Holds fixed tween settings and starts alpha tweens on a shared TweenManager; the fade advances
 * only as that manager is updated.
 */
package com.telleria.Kiwano3dFramework.ui.widgets;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.telleria.Kiwano3dFramework.scene.Element;

/**
 * Fades an element's alpha (ActorAccessor type 16) from one value to another to show it, and back
 * to hide it. Built by FadeEffectBuilder; one effect can serve several elements.
 */
public class FadeEffect {
	private static final int ALPHA = 16;

	private final TweenManager manager;
	private final float duration;
	private final float from;
	private final float to;

	FadeEffect(TweenManager manager, float duration, float from, float to) {
		this.manager = manager;
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public void show(Element element) {
		// Killing the element's running tweens first stops a half-done hide from competing with
		// the new show.
		manager.killTarget(element);
		// show jumps to from before tweening, so it always plays the full fade; hide starts from
		// whatever alpha the element has.
		element.setAlpha(from);
		Tween.to(element, ALPHA, duration).target(to).start(manager);
	}

	public void hide(Element element) {
		manager.killTarget(element);
		Tween.to(element, ALPHA, duration).target(from).start(manager);
	}
}
