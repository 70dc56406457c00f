/*
 * Shared base for elements that keeps a stored position, an enabled flag and an active flag, and
 * forwards move, scale and activation events to one optional listener of each kind, skipping the
 * call when that listener is null. notifyMoved and notifyScaled only report the change; they alter
 * neither position nor scale.
 */
package com.telleria.Kiwano3dFramework.scene;

public abstract class AbstractElement implements Element {

	protected float x;
	protected float y;

	@SuppressWarnings("unused")
	protected boolean active = false;

	protected boolean enabled = true;

	private ScaleListener scaleListener;
	private MoveListener moveListener;
	private ActivationListener activationListener;

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
	
	public boolean isEnabled(){
		return enabled;
	}
	
	/**
	 * Returns the stored x. ActorElement's setPosition sets it and the actor; setX moves only the
	 * actor.
	 */
	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void notifyMoved(float deltaX, float deltaY) {
		if (moveListener != null) {
			moveListener.onMoved(this, deltaX, deltaY);
		}
	}

	public void notifyScaled(float scaleX, float scaleY) {
		if (scaleListener != null) {
			scaleListener.onScaled(this, scaleX, scaleY);
		}
	}

	/**
	 * Sets active before notifying, and notifies again even if the element was already active.
	 */
	public void activate() {
		active = true;
		if (activationListener != null) {
			activationListener.onActivated(this);
		}
	}

	public void deactivate() {
		active = false;
		if (activationListener != null) {
			activationListener.onDeactivated(this);
		}
	}

	public void setMoveListener(MoveListener moveListener) {
		this.moveListener = moveListener;
	}

}
