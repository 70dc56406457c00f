/*
 * Desktop stand-in for the phone: hosts the wallpaper's ApplicationListener in a libGDX LWJGL
 * window instead of Android's wallpaper service (MainActivity), which needs a phone and its GPU.
 * The battery level comes from the command line instead of the battery broadcast.
 */
package net.midalor.ubuntulwp.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;

import net.midalor.ubuntulwp.WallpaperListener;
import net.midalor.ubuntulwp.state.IntHolder;

/**
 * Arguments: the battery level (0 to 100), then "preview" for the placing mode, where dragging
 * moves the dial and a pinch zooms.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        IntHolder level = new IntHolder();
        level.setValue(args.length > 0 ? Integer.parseInt(args[0]) : 100);
        boolean preview = args.length > 1 && args[1].equals("preview");

        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.useGL20 = false;
        config.width = 480;
        config.height = 800;
        config.title = "Ubuntu Live Wallpaper";

        Logger.init();
        new LwjglApplication(new WallpaperListener(level, preview), config);
    }
}
