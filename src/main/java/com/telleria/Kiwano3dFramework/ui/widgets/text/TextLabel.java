/*
 * Draws a string at its actor's position and colour through a BitmapFont. draw measures the text
 * on every call, shifts it left by half its width when centred, and raises the draw point by the
 * text height, since BitmapFont.draw takes y as the top of the text. Text, size and colour are
 * read at draw time, so setText and colour tweens show on the next frame.
 */
package com.telleria.Kiwano3dFramework.ui.widgets.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telleria.Kiwano3dFramework.scene.ActorElement;

/**
 * One line of text in a BitmapFont. Its actor holds position and colour, so ActorAccessor tweens
 * its alpha and y; (x, y) is the left end of the baseline, or its middle when centred.
 */
public class TextLabel extends ActorElement {
	public static final int CENTER = 2;

	private final BitmapFont font;
	private String text;
	/**
	 * Defaults to 0, not CENTER, so the text starts at x until set otherwise.
	 */
	private int alignment;

	public TextLabel(String text, BitmapFont font) {
		super(new Actor());
		this.text = text;
		this.font = font;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * CENTER centres the text on its x; any other value starts it there.
	 */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/**
	 * Records the resting position, which getPositionX and getPositionY give back, and moves the
	 * text there.
	 */
	public void setBasePosition(float x, float y) {
		setPosition(x, y);
	}

	/**
	 * The text's bounds in its font. BitmapFont reuses the returned object on its next call.
	 */
	public TextBounds getSize() {
		return font.getBounds(text);
	}

	public void draw(SpriteBatch batch) {
		TextBounds bounds = getSize();
		// With x 100 and a width of 40, centred text starts at 80; otherwise it starts at 100.
		float left = alignment == CENTER ? getX() - bounds.width / 2 : getX();
		// With y 600 and a height of 20 the text is drawn from a top of 620, so its bottom sits
		// near y.
		float top = getY() + bounds.height;
		Color color = getActor().getColor();
		// The font keeps the last colour set on it, so the actor's colour, including a tweened
		// alpha, is copied in before every draw.
		font.setColor(color.r, color.g, color.b, color.a);
		font.draw(batch, text, left, top);
	}
}
