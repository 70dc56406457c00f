/*
 * Runs the live wallpaper screen. It builds the GameScreen model, sets up the stage with a
 * WallpaperRenderer at the current ViewSize, and routes input through one InputDispatcher, adding
 * the screen itself and then a gesture tracker. Each frame it renders, then either advances asset
 * loading or, once loading is done, updates tweens, the main dial and the layer-2 idle timer. On
 * resume and resize it restores the dial position and zoom that GestureHandler saved.
 */
package net.midalor.ubuntulwp.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;
import com.telleria.Kiwano3dFramework.input.InputDispatcher;
import com.telleria.Kiwano3dFramework.input.gestures.GestureTracker;
import com.telleria.Kiwano3dFramework.scene.StageScreen;

import net.midalor.ubuntulwp.WallpaperListener;
import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.screen2.GameScreen;
import net.midalor.ubuntulwp.screen.widgets.Dial;
import net.midalor.ubuntulwp.settings.WallpaperPrefs;
import net.midalor.ubuntulwp.state.IntSource;
import net.midalor.ubuntulwp.viewport.ViewSize;
import net.midalor.ubuntulwp.viewport.WallpaperRenderer;

public class MainScreen extends StageScreen {

    WallpaperListener wallpaperListener;

    GameScreen model;

    private float elapsed;

    DialLayout dialLayout;

    InputDispatcher inputProcessor;

    public MainScreen(WallpaperListener listener, Assets assets, IntSource battery, boolean preview) {
        this.wallpaperListener = listener;
        this.model = new GameScreen(assets, battery, preview);
        this.elapsed = 0f;

        // The WallpaperRenderer made here creates the camera and gives it to the engine, so the
        // camera exists before the layout and the gesture handler are built.
        super.setup(
            new WallpaperRenderer(model), 
            (int)ViewSize.getWidth(), 
            (int) ViewSize.getHeight()
        );

        inputProcessor = new InputDispatcher();
        inputProcessor.addProcessor(this);

        // The back key is not caught, so it reaches the system.
        Gdx.input.setCatchBackKey(false);
        Gdx.input.setInputProcessor(inputProcessor);

        initDialLayout();

        // The gesture tracker is added last, after the dial layout and its icon handlers exist.
        inputProcessor.addProcessor(createGestureDetector());
    }

    private void initDialLayout() {
        dialLayout = new DialLayout(this, model);
        dialLayout.createIcons();
    }

    private GestureTracker createGestureDetector() {
        // The thresholds scale with screen density, since getPpcX is pixels per centimetre. At 100
        // px/cm, pT is 300 and pS is 50.
        int pT = MathUtils.round(3f * Gdx.graphics.getPpcX());
        int pS = MathUtils.round(0.5f * Gdx.graphics.getPpcX());
        return new GestureTracker(pS, pS, 60, pT, pT, 1.0f, false, new GestureHandler(
                this));
    }

    @Override
    public void show() {
        // Layer 1 is active whenever the screen is shown.
        setActiveLayer(1);
        super.show();
    }

    @Override
    public void resume() {
        super.resume();
        // The base class handles resume first, then the saved dial position and zoom are applied
        // again.
        updateLogicPosition();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // After the base resize, the dial is placed again from its saved fractions.
        updateLogicPosition();
    }

    /**
     * Restores the dial from its saved fractions. x goes through the camera mapper from a fraction
     * of screen width; y is a fraction of 1280, so 0.5 becomes 640. The saved zoom is applied
     * first, so x is unprojected at the zoom it was saved with.
     */
    private void updateLogicPosition() {
        Dial ring = model.getMainRing();
        WallpaperPrefs prefs = model.getEngine().getPrefs();
        float zoom = prefs.getCamZoom();
        OrthographicCamera cam = model.getEngine().getCamera();
        if (cam != null) {
            cam.zoom = zoom;
        }
        cam.update();
        // For example, circX 0.5 on a screen 1080 pixels wide unprojects screen x 540 into world
        // space.
        float x = model.getEngine().getCameraMapper().unprojectX(prefs.getCircX() * Gdx.graphics.getWidth());
        float y = prefs.getCircY() * 1280;
        Logger.log(this, "LOgicX: " + x + ", logicY: " + y);
        ring.setX(x);
        ring.setY(y);

    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // While loading, tweens, the dial and the idle timer are frozen, and only loading
        // advances.
        if (model.getEngine().isLoading()) {
            model.getEngine().updateLoading();
        } else {
            model.getEngine().getTweenManager().update(delta);
            model.getMainRing().update(delta);
            tickIdleTimer(delta);
        }
    }

    /**
     * elapsed is reset on timeout and whenever another layer is active, so each visit to layer 2
     * gets the full time.
     */
    private void tickIdleTimer(float delta) {
        // Falls back to layer 1 after a while on layer 2
        if (getActiveLayer() == 2) {
            elapsed += delta;
            // The 8 is compared against the sum of frame deltas spent on layer 2.
            if (elapsed > 8f) {
                setActiveLayer(1);
                elapsed = 0f;
            }
        } else {
            elapsed = 0f;
        }
    }

    @Override
    public void dispose() {
        // The stage is released first, then the model's assets and engine, and finally the input
        // dispatcher.
        super.dispose();
        model.getAssets().dispose();
        model.getEngine().dispose();
        inputProcessor.dispose();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return super.touchDown(screenX, screenY, pointer, button);
    }

}
