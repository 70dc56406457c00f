/*
 * Settings screen that shows the wallpaper preferences defined in ubu_lwp_settings, stored under
 * the shared preferences name ubuLwpPref.
 */
package net.midalor.ubuntulwp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.badlogic.gdx.Gdx;
import com.telleria.Kiwano3dFramework.KiwanoUtils.Logger;

public class UbuLwpPref extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This name must match the one passed to Gdx.app.getPreferences, so both sides read the
        // same preference file.
        getPreferenceManager().setSharedPreferencesName("ubuLwpPref");
        addPreferencesFromResource(R.xml.ubu_lwp_settings);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, logs the date and clock formats as read back through libGDX.
        Logger.log(this, "PrefTest: " + Gdx.app.getPreferences("ubuLwpPref").getString("date_format"));
        Logger.log(this, "PrefTest: " + Gdx.app.getPreferences("ubuLwpPref").getString("clock_format"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
