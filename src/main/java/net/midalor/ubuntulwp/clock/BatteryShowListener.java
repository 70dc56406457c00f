/*
 * Callback on the last fade-in tween in BatteryPanel.enter(); on completion it sets animationDone,
 * so the digit slots animate changes immediately.
 */
package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BatteryShowListener implements TweenCallback {

    final BatteryPanel owner;

    BatteryShowListener(BatteryPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (type == TweenCallback.COMPLETE) {
            owner.animationDone = true;
        }
    }

}
