/*
 * One dot of the inner ring, with three looks held in state: empty, dot and cursor. The
 * constructor places an empty image centred on (x, y) on layer 3. pulse plays a fade-in, and
 * FinishListener sets finished when that fade-in completes. Before then, a state change swaps the
 * image at once. After it, the change goes through restartAnimation, whose CursorPulseAction fades
 * the sprite out, applies the new image and brings it back.
 */
package net.midalor.ubuntulwp.screen.widgets;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;
import net.midalor.ubuntulwp.screen2.GameScreen;

public class CursorDot {
    boolean firstPulse = true;
    GameScreen screen;
    float x;
    float y;
    boolean finished;
    SceneNode sprite;
    // 1 = empty, 2 = dot, 3 = cursor
    int state;
    TweenCallback pulseAction;

    CursorDot(GameScreen screen, float x, float y) {
        this.screen = screen;
        this.x = x;
        this.y = y;
        this.finished = false;
        sprite = new SceneNode(new StringPair("data/circles.pack", "dot-empty"), 10, 10);
        // The offset is x minus half the width. The apply methods repeat this after they set a new
        // size.
        sprite.setOffsetX(this.x - sprite.getWidth() / 2);
        sprite.setOffsetY(this.y - sprite.getHeight() / 2);
        this.state = 1;
        this.screen.addLayer(3, sprite);
        pulseAction = createPulseAction();
    }

    /**
     * The fade starts after 1 plus delay, so DotRing's i * 0.075 delays stagger the ring; dot 26
     * starts after 2.95.
     */
    public void pulse(float delay) {
        TweenManager tm = screen.getEngine().getTweenManager();
        sprite.setAlpha(0);
        Tween.to(sprite, 5, 2.5f)
                .target(1f)
                .delay(1f + delay)
                .setCallback(new FinishListener(this))
                .start(tm);
    }

    /**
     * DotRing uses this to decide which dots to fill or clear; the cursor counts as highlighted.
     */
    public boolean isHighlighted() {
        return state == 2 || state == 3;
    }

    public int getState() {
        return state;
    }

    /**
     * Calling with the current state does nothing, so repeated progress updates don't restart the
     * pulse.
     */
    public void showDot() {
        if (state != 2) {
            state = 2;
            if (!finished) {
                applyState();
            }
            restartAnimation();
        }
    }

    public void showEmpty() {
        if (state != 1) {
            state = 1;
            if (!finished) {
                applyState();
            }
            restartAnimation();
        }
    }

    /**
     * No image is applied here; CursorPulseAction applies it once finished is set. Setting state
     * after restartAnimation still takes effect, because the scheduled callback runs on a later
     * tween manager update.
     */
    public void showCursor() {
        if (state != 3) {
            restartAnimation();
            state = 3;
        }
    }

    /**
     * Picks the image for the current state; a state outside 1 to 3 leaves the sprite unchanged.
     */
    final void applyState() {
        if (state == 3) {
            applyCursorImage();
        }
        if (state == 2) {
            applyDotImage();
        }
        if (state == 1) {
            applyEmptyImage();
        }
    }

    private void applyEmptyImage() {
        sprite.setLabelText("dot-empty");
        sprite.setWidth(10);
        sprite.setHeight(10);
        sprite.setOffsetX(x - sprite.getWidth() / 2);
        sprite.setOffsetY(y - sprite.getHeight() / 2);
    }

    private void applyDotImage() {
        sprite.setLabelText("dot");
        sprite.setWidth(8);
        sprite.setHeight(8);
        sprite.setOffsetX(x - sprite.getWidth() / 2);
        sprite.setOffsetY(y - sprite.getHeight() / 2);
    }

    /**
     * The rotation is computed from the offset corner, not from (x, y): for x = 0 and y = 150 the
     * offset is (-8, 142), and the angle is taken from that point.
     */
    private void applyCursorImage() {
        sprite.setLabelText("cursor");
        sprite.setWidth(16);
        sprite.setHeight(16);
        sprite.setOffsetX(x - sprite.getWidth() / 2);
        sprite.setOffsetY(y - sprite.getHeight() / 2);
        float angle = GeometryUtils.angleDegrees(sprite.getOffsetX(), sprite.getOffsetY());
        sprite.setRotation(angle);
    }

    /**
     * Resetting firstPulse makes the next callback begin with the fade-out step.
     */
    private void restartAnimation() {
        firstPulse = true;
        TweenManager tm = screen.getEngine().getTweenManager();
        Tween.call(pulseAction).start(tm);
    }

    /**
     * Called once from the constructor; every restartAnimation reuses the same callback object.
     */
    TweenCallback createPulseAction() {
        return new CursorPulseAction(this);
    }
}
