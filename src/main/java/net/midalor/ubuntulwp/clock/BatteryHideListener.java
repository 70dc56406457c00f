package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Clears animationDone, which BatteryShowListener sets, once the last fade-out tween from exit()
 * completes.
 */
class BatteryHideListener implements TweenCallback {

    final BatteryPanel owner;

    BatteryHideListener(BatteryPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (type == TweenCallback.COMPLETE) {
            owner.animationDone = false;
        }
    }

}
