/*
 * Receives battery-change broadcasts, keeps the latest level, scale, temperature and voltage
 * extras, and pushes the level into the activity's battery holder.
 */
package net.midalor.ubuntulwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

    final MainActivity activity;

    int scale = -1;
    int level = -1;
    int voltage = -1;
    int temperature = -1;

    BatteryReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each extra falls back to -1 when the intent lacks it. Only the raw level is forwarded,
        // not level divided by scale.
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,-1);
        activity.batteryState.setValue(level);
    }
}
