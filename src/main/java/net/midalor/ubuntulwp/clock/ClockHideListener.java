/*
 * Callback for the date label's fade-out tween in ClockPanel.exit(); on completion it clears
 * visible, so digit changes are deferred again.
 */
package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ClockHideListener implements TweenCallback {

    final ClockPanel owner;

    ClockHideListener(ClockPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (type == TweenCallback.COMPLETE) {
            owner.visible = false;
        }
    }
}
