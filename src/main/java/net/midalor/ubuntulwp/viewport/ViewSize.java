/*
 * Holds the logical view size in static fields, starting at 800 by 1280. Only classes in this
 * package, such as WallpaperRenderer when it resizes, can change it.
 */
package net.midalor.ubuntulwp.viewport;

public class ViewSize {
    
    private static float width = 800f;

    private static float height = 1280;

    public static float getWidth() {
        return width;
    }

    public static float getHeight() {
        return height;
    }

    static void setWidth(float width) {
        ViewSize.width = width;
    }

    static void setHeight(float height) {
        ViewSize.height = height;
    }

}
