/*
 * Adapts a scene2d Actor to the Element interface by reading and writing size, scale, visibility
 * and color directly on the actor, which lets ActorAccessor tween any actor through Element.
 * Position is split: setPosition and setBounds update both the inherited stored x and y and the
 * actor, while setX and setY, which ActorAccessor uses, move only the actor, so afterwards
 * getPositionX can differ from getX. Rotation is not supported: getRotation always returns -1 and
 * setRotation ignores its argument. Every accessor dereferences actor, so an element built with
 * the no-argument constructor needs setActor before any other call.
 */
package com.telleria.Kiwano3dFramework.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;

/**
 * Element backed by an Actor (or a class derived from Actor).
 */
public class ActorElement extends AbstractElement {

	Actor actor;

	public ActorElement(Actor actor) {
		this.actor = actor;
	}

	public ActorElement() {
	};

	protected void setActor(Actor actor) {
		this.actor = actor;
	}
	
	public Actor getActor(){
		return actor;
	}

	@Override
	public boolean hit(float x, float y) {
		// Tests against the actor's unscaled x, y, width and height, so scaling an element does
		// not change its hit area.
		return GeometryUtils.isPointInRect(x, y, actor.getX(), actor.getY(),
				actor.getWidth(), actor.getHeight());
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// Updates both the stored position and the actor, as setPosition does.
		this.x = x;
		this.y = y;
		setX(x);
		setY(y);
		setWidth(width);
		setHeight(height);
	}

	@Override
	public float getX() {
		return actor.getX();
	}

	@Override
	public float getY() {
		return actor.getY();
	}

	@Override 
	public float getWidth() {
		return actor.getWidth();
	}

	@Override
	public float getHeight() {
		return actor.getHeight();
	}

	@Override
	public float getScaleX() {
		return actor.getScaleX();
	}

	@Override
	public float getScaleY() {
		return actor.getScaleY();
	}

	@Override
	public float getRotation() {
		return -1f;
	}

	@Override
	public float getRed() {
		return actor.getColor().r;
	}

	@Override
	public float getGreen() {
		return actor.getColor().g;
	}

	@Override
	public float getBlue() {
		return actor.getColor().b;
	}

	@Override
	public float getAlpha() {
		return actor.getColor().a;
	}

	@Override
	public boolean isVisible() {
		return actor.isVisible();
	}

	@Override
	public void setX(float x) {
		this.actor.setX(x);
	}

	@Override
	public void setY(float y) {
		this.actor.setY(y);
	}

	public void setWidth(float width){
		actor.setWidth(width);
	}
	
	public void setHeight(float height){
		actor.setHeight(height);
	}
	
	@Override
	public void setScaleX(float scaleX) {
		actor.setScaleX(scaleX);
	}

	@Override
	public void setScaleY(float scaleY) {
		actor.setScaleY(scaleY);
	}

	@Override
	public void setRotation(float rotation) {
		// Do Nothing here
	}

	@Override
	public void setRed(float r) {
		// Writes into the Color object the actor returns, changing the actor's tint in place; the
		// other color setters work the same way.
		actor.getColor().r = r;
	}

	@Override
	public void setGreen(float g) {
		actor.getColor().g = g;
	}

	@Override
	public void setBlue(float b) {
		actor.getColor().b = b;
	}

	@Override
	public void setAlpha(float a) {
		actor.getColor().a = a;
	}

	@Override
	public void setVisible(boolean visible) {
		actor.setVisible(visible);
	}

	@Override
	public void setPosition(float x, float y) {
		// Moves the actor too, so getX and getY report the new position.
		this.x = x;
		this.y = y;
		setX(x);
		setY(y);
	}

}
