/*
 * Holds state shared by the wallpaper scenes: a tween manager, an event dispatcher, a camera with
 * its mapper, preferences, the preview flag, and loading and dirty flags. initialize raises the
 * loading flag and updateLoading clears it. The constructor starts with dirty false, and
 * clearDirty resets it.
 */
package net.midalor.ubuntulwp;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.telleria.Kiwano3dFramework.camera.CameraMapper;

import net.midalor.ubuntulwp.events.EventDispatcher;
import net.midalor.ubuntulwp.settings.WallpaperPrefs;

public class WallpaperState {
    TweenManager tweenManager = new TweenManager();
    EventDispatcher eventDispatcher = new EventDispatcher();
    OrthographicCamera camera;
    WallpaperPrefs prefs = new WallpaperPrefs();

    CameraMapper cameraMapper;

    boolean isPreview;
    boolean dirty;
    boolean loading;

    public WallpaperState(boolean isPreview) {
        this.isPreview = isPreview;
        dirty = false;
    }

    /**
     * Starts loading; it lasts until updateLoading runs after the first frame is drawn.
     */
    public void initialize() {
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Called once a frame has been drawn, which ends loading, so intro tweens start from the
     * first frame shown.
     */
    public void updateLoading() {
        loading = false;
    }

    public TweenManager getTweenManager() {
        return tweenManager;
    }

    public EventDispatcher getEventDispatcher(){
        return eventDispatcher;
    }

    public boolean isPreview(){
        return isPreview;
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
        // The mapper is rebuilt each time a camera is set, so it always wraps the current camera.
        // getCameraMapper returns null before the first setCamera.
        cameraMapper = new CameraMapper(camera);
    }

    public CameraMapper getCameraMapper() {
        return cameraMapper;
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public boolean isDirty(){
        return dirty;
    }

    public void clearDirty(){
        dirty = false;
    }

    public WallpaperPrefs getPrefs(){
        return prefs;
    }

    /**
     * Tweens are killed before the manager is dropped. After dispose, getTweenManager and
     * getEventDispatcher return null, and a second dispose would fail on the null dispatcher.
     */
    public void dispose(){
        tweenManager.killAll();
        tweenManager = null;
        eventDispatcher.dispose();
        eventDispatcher = null;
    }

}
