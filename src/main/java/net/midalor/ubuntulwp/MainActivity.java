/*
 * Live wallpaper service that builds the libGDX listener and feeds it battery data.
 * onCreateApplication asks the linked engine whether it is a preview and passes that to
 * createListener. createListener sets up logging, creates the shared battery holder, registers the
 * battery receiver and hands the holder to a WallpaperListener. onDestroy unregisters the
 * receiver.
 */
package net.midalor.ubuntulwp;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;

import net.midalor.ubuntulwp.state.IntHolder;

/**
 * Application entry point.
 */
public class MainActivity extends AndroidLiveWallpaperService {

    IntHolder batteryState;
    BroadcastReceiver batteryReceiver;

    public AndroidApplicationConfiguration createConfig() {
        final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // With useGL20 false, this backend config selects the OpenGL ES 1.x path.
        config.useGL20 = false;
        return config;
    }

    private void registerBatteryReceiver() {
        batteryReceiver = new BatteryReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

    public ApplicationListener createListener(boolean isPreview) {
        if (isPreview)
            Toast.makeText(this, "Drag to move. Pinch to scale", Toast.LENGTH_LONG).show();

        Logger.init();
        // The holder must exist before registering, because the receiver writes into batteryState
        // on every broadcast, and the sticky battery intent arrives right after registration.
        batteryState = new IntHolder();
        registerBatteryReceiver();
        return new WallpaperListener(batteryState, isPreview);
    }

    /**
     * Launcher page offsets are ignored.
     */
    public void offsetChange(ApplicationListener listener, float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {

    }

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        initialize(createListener(linkedEngine.isPreview()), createConfig());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // batteryReceiver stays null if createListener never ran, so the check avoids
        // unregistering nothing.
        if(batteryReceiver != null)
            unregisterReceiver(batteryReceiver);
    }


}
