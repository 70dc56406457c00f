/*
 * A faint circle of the outer ring, centred at (x, y) on layer 1 at half of 150 on each side, so
 * 75 by 75. Its constructor starts a PulseDotAction loop that keeps rescaling and fading it.
 * DotRing flips active, and the action reads it on each cycle to halve the opacity of inactive
 * dots.
 */
package net.midalor.ubuntulwp.screen.widgets;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;
import net.midalor.ubuntulwp.screen2.GameScreen;

public class PulseDot {

    private float outerWidth = 150;
    private float outerHeight = 150;
    private float innerWidth = outerWidth / 2;
    private float innerHeight = outerHeight / 2;
    SceneNode sprite;

    float x;
    float y;
    /**
     * PulseDotAction fills this each cycle and uses it as the target of its type 6 tweens.
     */
    Color color = new Color();
    boolean active = false;
    GameScreen screen;

    PulseDot(GameScreen screen, AngleBag angleBag, float x, float y) {
        this.x = x;
        this.y = y;
        this.screen = screen;
        sprite = new SceneNode(new StringPair("data/circles.pack", "withe"), innerWidth, innerHeight);
        sprite.setOffsetX(x);
        sprite.setOffsetY(y);
        sprite.setCentered(true);
        // Starts transparent, at a random scale.
        sprite.setAlpha(0);
        // This scale holds only until the first PulseDotAction callback sets its own random scale.
        sprite.setScale(GeometryUtils.randomFloat() * 2);
        this.screen.addLayer(1, sprite);
        TweenManager tweenManager = this.screen.getEngine().getTweenManager();
        Tween.call(createPulseAction(sprite, angleBag)).start(tweenManager);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The flag takes effect from the next pulse cycle; the label text is the same in both states.
     */
    public void deactivate() {
        this.active = false;
        sprite.setLabelText("withe");
    }

    public void activate() {
        this.active = true;
        sprite.setLabelText("withe");
    }

    private TweenCallback createPulseAction(SceneNode sprite, AngleBag angleBag) {
        return new PulseDotAction(this, sprite, angleBag);
    }
}
