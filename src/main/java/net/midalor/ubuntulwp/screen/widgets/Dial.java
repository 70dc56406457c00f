/*
 * The main ring: a centred sprite on layer 2 that owns a DotRing of 27 dots and 45 pulse dots,
 * plus a PhaseList, and keeps a current and a previous Phase. update drives only the current
 * phase. render draws the previous phase and then the current one, and switchPhase moves current
 * into previous. Moving the dial with setX or setY dispatches DIAL_MOVED unless emit is false.
 */
package net.midalor.ubuntulwp.screen.widgets;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.StringPair;
import net.midalor.ubuntulwp.events.DefaultEvent;
import net.midalor.ubuntulwp.events.Event;
import net.midalor.ubuntulwp.events.EventType;
import net.midalor.ubuntulwp.screen2.GameScreen;

public class Dial {

    SceneNode sprite;
    GameScreen screen;
    /**
     * One event object is reused for every move, so a listener that keeps it sees the same
     * instance on each dispatch.
     */
    Event dialEvent = new DefaultEvent(EventType.DIAL_MOVED);
    DotRing dots;
    PhaseList phases;
    Phase previous;
    Phase current;

    public Dial(GameScreen gameScreen, StringPair gfx, float startX, float startY, float size, float thickness) {
        this.screen = gameScreen;
        sprite = new SceneNode(gfx, size, thickness);
        sprite.setOffsetX(startX);
        sprite.setOffsetY(startY);
        sprite.setCentered(true);
        this.screen.addLayer(2, sprite);
        // The DotRing must exist before the PhaseList, which hands it to each phase; phase 0 is
        // entered before the intro starts.
        dots = new DotRing(gameScreen, 27, 45);
        phases = new PhaseList(gameScreen, dots, this);
        current = phases.getPhase(0);
        current.enter();
        setup();
        playIntro();
    }

    /**
     * The sprite starts transparent at scale 0.8; the type 2 tween eases back to 1 over a duration
     * of 3 with an elastic overshoot.
     */
    private void playIntro() {
        TweenManager tm = screen.getEngine().getTweenManager();
        sprite.setAlpha(0);
        sprite.setScale(.8f);
        Tween.to(sprite, 5, 0.2f)
                .target(1f)
                .start(tm);
        Tween.to(sprite, 2, 3f)
                .ease(TweenEquations.easeOutElastic)
                .target(1f)
                .start(tm);
    }

    private void setup() {
    }

    public void setX(float x) {
        setX(x, true);
    }

    public void setY(float y) {
        setY(y, true);
    }

    public void setY(float y, boolean emit) {
        sprite.setOffsetY(y);
        if (emit) {
            screen.getEngine().getEventDispatcher().dispatch(dialEvent);
        }
    }

    public void setX(float x, boolean emit) {
        sprite.setOffsetX(x);
        if (emit) {
            screen.getEngine().getEventDispatcher().dispatch(dialEvent);
        }
    }

    public float getX() {
        return sprite.getOffsetX();
    }

    public float getY() {
        return sprite.getOffsetY();
    }

    public void update(float delta) {
        // The constructor always sets current, so it is non-null here.
        current.update(delta);
    }

    /**
     * An exited phase keeps rendering as previous until the next switch replaces it.
     */
    public void render(float delta, SpriteBatch batch) {
        if (previous != null) {
            previous.render(delta, batch);
        }
        if (current != null) {
            current.render(delta, batch);
        }
    }

    /**
     * An index outside the PhaseList's two entries makes getPhase throw. Passing the current id
     * exits and re-enters the same phase, which then is both previous and current.
     */
    public void switchPhase(int phaseId) {
        if (current != null) {
            previous = current;
            previous.exit();
        }
        current = phases.getPhase(phaseId);
        current.enter();
    }
}
