/*
 * Turns gestures on the wallpaper into dial moves, camera zoom changes and layer switches. In
 * preview, onPan shifts the main dial in world units and onZoom scales the camera zoom from the
 * base held in zoomStart. The end callbacks, onPanEnd and onZoomEnd, then write the dial position
 * and zoom to WallpaperPrefs, which MainScreen reads back on resume and resize.
 */
package net.midalor.ubuntulwp.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.camera.CameraMapper;
import com.telleria.Kiwano3dFramework.input.gestures.GestureTrackerListener;

import net.midalor.ubuntulwp.WallpaperState;
import net.midalor.ubuntulwp.screen.widgets.Dial;
import net.midalor.ubuntulwp.settings.WallpaperPrefs;

/**
 * Moves the dial and zooms only in preview. Outside preview, only a double tap acts.
 */
class GestureHandler implements GestureTrackerListener {

    /**
     * Camera zoom at the start of a pinch. It is set only on the initial onZoom call, so every
     * later step of the same pinch scales from one fixed base.
     */
    float zoomStart;

    final MainScreen screen;

    GestureHandler(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPanEnd(int pointer, int button, int clicks) {
        WallpaperState engine = screen.model.getEngine();
        if (engine.isPreview()) {
            CameraMapper mapper = screen.model.getEngine().getCameraMapper();
            Dial ring = screen.model.getMainRing();
            WallpaperPrefs prefs = engine.getPrefs();

            float x = ring.getX();
            float y = ring.getY();
            // x is projected to screen pixels and saved as a fraction of screen width. y is saved
            // as a fraction of the fixed 1280 world height, so a dial at world y 640 is stored as
            // 0.5, matching MainScreen's restore.
            prefs.setCircPosition(mapper.projectX(x) / Gdx.graphics.getWidth(), y / 1280f);
        }
    }

    @Override
    public void onTap(int x, int y, int tapCount) {
        if (!screen.model.getEngine().isPreview()) {
            // A double tap outside preview activates layer 2, which MainScreen leaves again after
            // 8 seconds.
            if (tapCount == 2) {
                screen.setActiveLayer(2);
            }
        }
    }

    @Override
    public void onTouchDown(int pointer, int button, int clicks) {
    }

    @Override
    public void onTouchUp(int pointer, int button, int clicks, int modifiers) {

    }

    @Override
    public void onZoomEnd() {
        WallpaperState engine = screen.model.getEngine();
        if (engine.isPreview()) {
            OrthographicCamera cam = screen.model.getEngine().getCamera();
            WallpaperPrefs prefs = engine.getPrefs();
            // Saves the zoom that onZoom has already clamped.
            prefs.setCamZoom(cam.zoom);
        }
    }

    @Override
    public void onZoom(boolean initial, float currentDistance, float originalDistance) {
        if (screen.model.getEngine().isPreview()) {
            OrthographicCamera cam = screen.model.getEngine().getCamera();
            if (initial) {
                zoomStart = cam.zoom;
            }

            // Zoom moves half as fast as the pinch ratio. With zoomStart 1 and a distance ratio of 2
            // the result is 1.5. It is then clamped to 0.4–2.0.
            cam.zoom = ((currentDistance / originalDistance * zoomStart - zoomStart) * 0.5f) + zoomStart;
            if (cam.zoom < 0.4f) {
                cam.zoom = 0.4f;
            } else if (cam.zoom > 2.0f) {
                cam.zoom = 2.0f;
            }
        }

    }

    @Override
    public void onPan(int pointerX, int pointerY, int deltaX, int deltaY, int button) {
        if (screen.model.getEngine().isPreview()) {
            OrthographicCamera cam = screen.model.getEngine().getCamera();
            CameraMapper mapper = screen.model.getEngine().getCameraMapper();

            // The deltas are converted to world units. y is subtracted below because screen y grows
            // downward.
            float ox = mapper.toWorldWidth(deltaX);
            float oy = mapper.toWorldHeight(deltaY);

            Dial ring = screen.model.getMainRing();

            float x = ring.getX();
            float y = ring.getY();

            float tx = x + ox;
            float ty = y - oy;

            // The target is projected to screen pixels so that the limits below are in screen
            // terms.
            float ctx = mapper.projectX(tx);
            float cty = mapper.projectY(ty);

            // The band allowed for the dial runs from -50 up to the screen height plus 50 for y,
            // and up to the width plus 10 for x.
            float height = Gdx.graphics.getHeight() + 50;
            float width = Gdx.graphics.getWidth() + 10;

            // Keeps the dial close to the visible screen area
            if (cty > -50 && cty < height) {
                ring.setY(ty);
            } else if (cty < 0) {
                ring.setY(mapper.unprojectY(0));
            } else if (cty > height) {
                ring.setY(GeometryUtils.abs(mapper.unprojectY(height)));
            }

            // x follows the same band rule: a target past width + 10 snaps to that limit.
            if (ctx > -50 && ctx < width) {
                ring.setX(tx);
            } else if (ctx < 0) {
                ring.setX(mapper.unprojectX(0));
            } else if (ctx > width) {
                ring.setX(mapper.unprojectX(width));
            }

        }

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFling(float distX, float distY) {
    }

}
