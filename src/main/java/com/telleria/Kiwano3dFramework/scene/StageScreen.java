/*
 * Screen that owns a scene2d Stage and routes touch input to a HandlerGroup. setup creates the
 * stage at the given size and the handler group, and stores the listener. Each frame, render calls
 * the listener, then stage.act and stage.draw, and it does nothing until a listener is set. Touch
 * events are converted from screen to stage coordinates; touchDown and touchDragged then go to
 * handlers.touch and touchUp goes to handlers.release, whose result tells whether the event was
 * consumed. Keyboard, mouse-move and scroll events return false so that other input processors can
 * take them.
 */
package com.telleria.Kiwano3dFramework.scene;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.screen.ScreenListener;
import com.telleria.Kiwano3dFramework.scene.input.HandlerGroup;
import com.telleria.Kiwano3dFramework.scene.input.InputHandler;

public class StageScreen implements InputProcessor, Screen {
	protected Stage stage;
	protected HandlerGroup handlers;
	
	private ScreenListener listener;
	
	public StageScreen(){
		Logger.log(this, "I start my created life!");
	}
	
	/**
	 * Must run before render or touch input, which use stage and handlers without null checks.
	 */
	public void setup(ScreenListener listener, int w, int h){
		// The third argument is keepAspectRatio; false stretches the w-by-h stage to fill the
		// screen.
		stage = new Stage(w, h, false);
		this.listener = listener;
		handlers = new HandlerGroup();
	}
	
	public Camera getCamera(){
		return stage.getCamera();
	}
	
	public void addActor(Actor actor){
		stage.addActor(actor);
	}
	
	public void addHandler(InputHandler handler){
		handlers.addHandler(handler);
	}
	
	public void setActiveLayer(int layer){
		handlers.setActiveLayer(layer);
	}
	
	public int getActiveLayer(){
		return handlers.getActiveLayer();
	}
	
	@Override
	public void dispose() {
		// Each part is checked for null, so dispose can run even if setup never did.
		if(stage != null){
			stage.dispose();
		}
		if(listener != null){
			listener.dispose();
		}
		if(handlers!=null){
			handlers.dispose();
		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void render(float delta) {
		if(listener != null){
			listener.render(delta);
			stage.act(delta);
			stage.draw();
		}	
	}

	@Override
	public void resize(int w, int h) {
		// Only forwards to the listener; the stage keeps the size given to setup.
		if(listener != null){
			listener.resize(w, h);
		}
	}
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	Vector2 scratch = new Vector2();
	/**
	 * Reused by every touch callback, so each call overwrites the point converted by the previous
	 * one.
	 */
	Vector2 touchPoint = new Vector2();
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		touchPoint.set(x, y);
		stage.screenToStageCoordinates(touchPoint);
		
		return handlers.touch(touchPoint.x, touchPoint.y);
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		touchPoint.set(x, y);
		stage.screenToStageCoordinates(touchPoint);
		
		return handlers.touch(touchPoint.x, touchPoint.y);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		touchPoint.set(x, y);
		stage.screenToStageCoordinates(touchPoint);
		
		return handlers.release(touchPoint.x, touchPoint.y);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		Logger.log(this, "I End My Life!");
	}

	@Override
	public void show() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
