/*
 * Collects a duration and the two alpha ends through chained setters, then builds a FadeEffect.
 * Any value left unset stays 0, so without a call to to() the fade ends fully transparent.
 */
package com.telleria.Kiwano3dFramework.ui.widgets;

import aurelienribon.tweenengine.TweenManager;

public class FadeEffectBuilder {
	private float duration;
	private float from;
	private float to;

	public FadeEffectBuilder duration(float seconds) {
		this.duration = seconds;
		return this;
	}

	public FadeEffectBuilder from(float alpha) {
		this.from = alpha;
		return this;
	}

	public FadeEffectBuilder to(float alpha) {
		this.to = alpha;
		return this;
	}

	/**
	 * The effect runs its tweens on manager.
	 */
	public FadeEffect build(TweenManager manager) {
		return new FadeEffect(manager, duration, from, to);
	}
}
