/*
 * Lifecycle of a dial phase: enter, then update and render each frame, then exit.
 */
package net.midalor.ubuntulwp.screen.widgets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Phase {

    public void enter();

    public void update(float delta);

    public void render(float delta, SpriteBatch batch);

    public void exit();
}
