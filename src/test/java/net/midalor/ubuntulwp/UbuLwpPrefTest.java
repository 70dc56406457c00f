/*
 * Robolectric tests of the settings activity against WallpaperPrefs. The list preferences must
 * offer exactly the values WallpaperPrefs understands, and choices made through them must be what
 * it then reports. Dial position and zoom set through WallpaperPrefs must also read back
 * unchanged.
 */
package net.midalor.ubuntulwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.ListPreference;

import com.badlogic.gdx.utils.GdxNativesLoader;

import net.midalor.ubuntulwp.settings.WallpaperPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UbuLwpPrefTest {

    UbuLwpPref settings;
    WallpaperPrefs prefs = new WallpaperPrefs();

    /**
     * As when the settings are opened from the wallpaper picker: the wallpaper is running.
     */
    @Before
    public void openSettingsOfRunningWallpaper() {
        // Turns off libGDX native loading before anything in the wallpaper touches libGDX.
        GdxNativesLoader.disableNativesLoading = true;
        // Starts the service in preview through WallpaperServiceTest's helper, so the settings
        // open over a running wallpaper.
        WallpaperServiceTest.start(Robolectric.buildService(MainActivity.class), true);
        settings = Robolectric.buildActivity(UbuLwpPref.class).setup().get();
    }

    @Test
    public void choicesMadeInTheSettingsAreWhatTheWallpaperReads() {
        ListPreference clock = (ListPreference) settings.findPreference("clock_format");
        ListPreference date = (ListPreference) settings.findPreference("date_format");
        assertArrayEquals(new CharSequence[] {"12h", "24h"}, clock.getEntryValues());
        assertArrayEquals(new CharSequence[] {"usa", "eu"}, date.getEntryValues());
        // The defaults before any choice are a 12-hour clock and a non-EU date.
        assertTrue(prefs.is12HourFormat());
        assertFalse(prefs.isEuDateFormat());

        // prefs was made before these changes, and the asserts below expect it to report them.
        clock.setValue("24h");
        date.setValue("eu");

        assertTrue(prefs.is24HourFormat());
        assertFalse(prefs.is12HourFormat());
        assertTrue(prefs.isEuDateFormat());
    }

    @Test
    public void dialPositionAndZoomReadBack() {
        prefs.setCircPosition(0.25f, 0.75f);
        prefs.setCamZoom(1.5f);

        // A delta of 0 demands the exact float back.
        assertEquals(0.25f, prefs.getCircX(), 0f);
        assertEquals(0.75f, prefs.getCircY(), 0f);
        assertEquals(1.5f, prefs.getCamZoom(), 0f);
    }
}
