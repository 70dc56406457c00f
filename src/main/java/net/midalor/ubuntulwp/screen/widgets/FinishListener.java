package net.midalor.ubuntulwp.screen.widgets;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Marks the dot finished once its intro tween completes, which lets CursorPulseAction act.
 */
class FinishListener implements TweenCallback {
    final CursorDot dot;

    FinishListener(CursorDot dot) {
        this.dot = dot;
    }

    @Override
    public void onEvent(int eventType, BaseTween<?> baseTween) {
        if (eventType == TweenCallback.COMPLETE) {
            dot.finished = true;
        }
    }
}
