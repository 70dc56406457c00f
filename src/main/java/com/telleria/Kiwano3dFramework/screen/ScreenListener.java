/*
 * Callbacks a screen calls each frame with the frame delta, on resize, and when disposed.
 */
package com.telleria.Kiwano3dFramework.screen;

/**
 * Draws a StageScreen's content under its stage, and follows its size and lifetime.
 */
public interface ScreenListener {
	void render(float delta);

	void resize(int width, int height);

	void dispose();
}
