/*
 * Reads and writes wallpaper settings in the libGDX preferences store "ubuLwpPref", fetching that
 * store again on every call. The dial position is kept as two fractions that default to 0.5, and
 * the zoom defaults to 1. Each setter flushes, so its values persist.
 */
package net.midalor.ubuntulwp.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class WallpaperPrefs {
    
    public float getCircX() {
        return Gdx.app.getPreferences("ubuLwpPref").getFloat("circX", 0.5F);
    }

    public float getCircY() {
        return Gdx.app.getPreferences("ubuLwpPref").getFloat("circY", 0.5F);
    }

    public void setCircPosition(float circX, float circY) {
        Preferences prefs = Gdx.app.getPreferences("ubuLwpPref");
        prefs.putFloat("circX", circX);
        prefs.putFloat("circY", circY);
        prefs.flush();
    }

    public float getCamZoom() {
        return Gdx.app.getPreferences("ubuLwpPref").getFloat("camZoom", 1F);
    }

    public void setCamZoom(float camZoom) {
        Preferences prefs = Gdx.app.getPreferences("ubuLwpPref");
        prefs.putFloat("camZoom", camZoom);
        prefs.flush();
    }

    /**
     * With no saved value, both format checks see "12h", so this returns true and is24HourFormat
     * returns false. Any other string makes both false.
     */
    public boolean is12HourFormat() { 
        Preferences prefs = Gdx.app.getPreferences("ubuLwpPref");
        String clockPref = prefs.getString("clock_format", "12h");
        return clockPref.equals("12h");
    }

    public boolean is24HourFormat() { 
        Preferences prefs = Gdx.app.getPreferences("ubuLwpPref");
        String clockPref = prefs.getString("clock_format", "12h");
        return clockPref.equals("24h");
    }

    /**
     * Only "eu" returns true; the default "usa" and every other value give false.
     */
    public boolean isEuDateFormat() { 
        Preferences prefs = Gdx.app.getPreferences("ubuLwpPref");
        String datePref = prefs.getString("date_format", "usa");
        return datePref.equals("eu");
    }
}
