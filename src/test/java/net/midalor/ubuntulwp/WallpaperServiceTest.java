/*
 * Robolectric tests of the wallpaper service's startup and teardown. A preview start installs a
 * WallpaperListener, shows a hint toast and registers a battery receiver that destroy removes; a
 * start outside preview shows no toast. Battery broadcasts set the level that batteryState holds.
 * The static start helper is also used by the settings test.
 */
package net.midalor.ubuntulwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    /**
     * Only the action is set, which is what hasReceiverForIntent matches; the tests build their
     * broadcasts from copies with extras added.
     */
    static final Intent BATTERY_CHANGED = new Intent(Intent.ACTION_BATTERY_CHANGED);

    @Before
    public void skipNatives() {
        GdxNativesLoader.disableNativesLoading = true;
    }

    /**
     * Starts the wallpaper as Android does: the service makes an engine, which gets its surface.
     */
    static MainActivity start(ServiceController<MainActivity> controller, boolean preview) {
        MainActivity service = controller.create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // The engine reads preview mode from its internal wrapper, so a shadow wrapper with
        // mIsPreview set is injected before onCreate.
        Object wrapper = Shadow.newInstanceOf("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
        ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        // onCreate runs before onSurfaceCreated, and both get the engine's own surface holder.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        return service;
    }

    boolean receiverRegistered() {
        return shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(BATTERY_CHANGED);
    }

    @Test
    public void previewStartInitializesTheWallpaperAndShowsTheHint() {
        ServiceController<MainActivity> controller = Robolectric.buildService(MainActivity.class);
        MainActivity service = start(controller, true);

        assertTrue(service.getLiveWallpaper().getListener() instanceof WallpaperListener);
        assertEquals("Drag to move. Pinch to scale", ShadowToast.getTextOfLatestToast());
        assertTrue(receiverRegistered());

        // Destroying the service must unregister the battery receiver.
        controller.destroy();
        assertFalse(receiverRegistered());
    }

    @Test
    public void startOutsidePreviewShowsNoHint() {
        start(Robolectric.buildService(MainActivity.class), false);

        // getLatestToast is null when no toast was shown in this test.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(receiverRegistered());
    }

    @Test
    public void batteryBroadcastFeedsTheLevelTheWallpaperReads() {
        MainActivity service = start(Robolectric.buildService(MainActivity.class), false);

        service.sendBroadcast(new Intent(BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        // Broadcasts are delivered on the main looper, so it is idled before the level is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, service.batteryState.getValue());

        // A broadcast without EXTRA_LEVEL sets the level to -1.
        service.sendBroadcast(new Intent(BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, service.batteryState.getValue());
    }
}
