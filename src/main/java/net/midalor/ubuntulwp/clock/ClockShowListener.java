/*
 * Callback for the date label's fade-in tween in ClockPanel.enter(); on completion it sets
 * visible, letting the digit slots animate changes immediately.
 */
package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ClockShowListener implements TweenCallback {

    final ClockPanel owner;

    ClockShowListener(ClockPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (type == TweenCallback.COMPLETE) {
            owner.visible = true;
        }
    }

}
