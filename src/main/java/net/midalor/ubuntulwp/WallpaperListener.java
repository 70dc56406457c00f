/*
 * libGDX listener that drives the wallpaper screen with its own frame pacing and touch-driven
 * slowdown. create loads assets and shows a MainScreen fed by the battery source. After that, each
 * render call reacts to touches outside preview, caps the frame rate by sleeping, advances tweens
 * and renders the screen with a damped delta. A touch drops scale to 0.05 and the frame rate to 3.
 * Release tweens them back to 1 and 20 over two seconds. The scale and frameRate holders are
 * shared by the tween manager, the damper and the pacing code.
 */
package net.midalor.ubuntulwp;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.telleria.Kiwano3dFramework.KiwanoUtils.FloatHolder;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.NodeAccessor;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;
import com.telleria.Kiwano3dFramework.filter.Damper;
import com.telleria.Kiwano3dFramework.scene.ActorElement;
import com.telleria.Kiwano3dFramework.scene.Element;
import com.telleria.Kiwano3dFramework.scene.StageScreen;
import com.telleria.Kiwano3dFramework.tween.accessors.ActorAccessor;
import com.telleria.Kiwano3dFramework.tween.accessors.ScalarAccessor;

import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.events.DefaultEvent;
import net.midalor.ubuntulwp.events.EventType;
import net.midalor.ubuntulwp.screen.MainScreen;
import net.midalor.ubuntulwp.screen.ViewMode;
import net.midalor.ubuntulwp.state.IntSource;
import net.midalor.ubuntulwp.viewport.ViewSize;

public class WallpaperListener implements ApplicationListener {

    Damper damper;
    private IntSource intSource;
    private boolean isPreview;
    StageScreen screen;
    ViewMode viewMode;
    TweenManager tweenManager = new TweenManager();
    FloatHolder scale = new FloatHolder(1.0f);
    boolean touching = false;
    float delta = 0f;
    FloatHolder frameRate = new FloatHolder(20);
    float rawDelta = 0f;
    /**
     * Seconds per frame: 1/20 = 0.05 s at the starting rate. render recomputes it every frame from
     * frameRate.
     */
    float frameTime = 1f / frameRate.getValue();
    long lastFrameMillis = System.currentTimeMillis();

    public WallpaperListener(IntSource intSource, boolean isPreview) {
        this.intSource = intSource;
        this.isPreview = isPreview;

        // accessors used by the tween engine for animated types
        Tween.registerAccessor(Element.class, new ActorAccessor());
        Tween.registerAccessor(ActorAccessor.class, new ActorAccessor());
        Tween.registerAccessor(ActorElement.class, new ActorAccessor());
        Tween.registerAccessor(FloatHolder.class, new ScalarAccessor());
        Tween.registerAccessor(SceneNode.class, new NodeAccessor());
    }

    @Override
    public void create() {
        Logger.log(this, "CREATE CREATE CREATE CREATE CREATE");
        Assets asset = new Assets();
        asset.load();

        setScreen(new MainScreen(this, asset, intSource, isPreview));

        // render uses damper and viewMode, so create must run before the first render.
        damper = new Damper();
        viewMode = ViewMode.MAIN;
    }

    @Override
    public void dispose() {
        if (screen != null)
            screen.dispose();
    }


    /**
     * Both holders have their running tweens killed first so old and new tweens do not fight. Each
     * then moves from its current value to the target over 2 seconds through the ScalarAccessor
     * registered for FloatHolder.
     */
    void tweenTo(float s, float r) {
        tweenManager.killTarget(scale);
        tweenManager.killTarget(frameRate);
        Tween.to(scale, 1, 2).target(s).start(tweenManager);
        Tween.to(frameRate, 1, 2).target(r).start(tweenManager);
    }

    @Override
    public void render() {
        if (!isPreview) {
            // While touched, all tweens are cancelled and both values are forced low every frame.
            // The touching flag makes tweenTo run only once, on the first untouched frame.
            if (Gdx.input.isTouched()) {
                tweenManager.killAll();
                frameRate.setValue(3);
                scale.setValue(0.05f);
                damper.setFactor(scale.getValue());
                touching = true;
            } else if (touching) {
                tweenTo(1f, 20);
                touching = false;
            }
        }

        // Set every frame so the damper follows scale while a tween moves it.
        damper.setFactor(scale.getValue());
        applyFrameRate(frameRate.getValue());
        updateDelta();

        // Tweens advance by the paced delta, sleep included, so a 2 s tween lasts about 2 s of
        // wall time.
        tweenManager.update(delta);

        checkViewMode();

        if (screen != null) {
            damper.update(delta);
            float dampedDelta = damper.getOutput();
            screen.render(dampedDelta / 2);
        }

    }

    private void applyFrameRate(float f) {
        frameTime = 1f / f;
    }

    /**
     * Example at 20 fps: frameTime is 0.05. If 20 ms passed since the last frame, it sleeps about
     * 30 ms and delta becomes about 0.05.
     */
    private void updateDelta() {
        rawDelta = (System.currentTimeMillis() - lastFrameMillis) / 1000f;
        lastFrameMillis = System.currentTimeMillis();
        long waitTime = 0;
        if (rawDelta < frameTime) {
            long before = System.currentTimeMillis();
            sleepFor(frameTime - rawDelta);
            waitTime = System.currentTimeMillis() - before;
        }
        // The sleep belongs to this frame, so the next frame's rawDelta starts after it.
        lastFrameMillis += waitTime;
        delta = rawDelta + waitTime / 1000f;
    }

    private void sleepFor(float time) {
        try {
            // The cast truncates fractional milliseconds, so the sleep can be up to 1 ms short.
            Thread.sleep((long) (1000 * time));
        } catch (InterruptedException e) {
            // An interrupted sleep ends early. waitTime still measures only the time actually
            // slept.
            e.printStackTrace();
        }


    }

    @Override
    public void resize(int width, int height) {
        Logger.log(this, "Resize!");
        if (screen != null)
            screen.resize(width, height);
        float viewW = ViewSize.getWidth();
        float viewH = ViewSize.getHeight();

        DefaultEvent event = new DefaultEvent(EventType.RESIZE);
        event.putFloat("resW", viewW);
        event.putFloat("resH", viewH);
    }

    @Override
    public void pause() {
        if (screen != null)
            screen.pause();
    }

    @Override
    public void resume() {
        if (screen != null)
            screen.resume();
    }

    private void checkViewMode() {
        boolean isMainScreen = screen instanceof MainScreen;
        if (viewMode.equals(ViewMode.MAIN)) {
            if (!isMainScreen) {
            }
        }
    }


    /**
     * The screen is shown and sized to the current surface at once, without waiting for the next
     * resize call.
     */
    private void setScreen(StageScreen screen) {
        this.screen = screen;
        this.screen.show();
        this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }


}
