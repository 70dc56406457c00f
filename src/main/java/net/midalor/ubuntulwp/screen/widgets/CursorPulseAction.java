/*
 * Two-step image swap for a CursorDot, which runs only after the dot's intro has finished. The
 * first call fades the sprite out and registers itself as that tween's callback. The second call,
 * on completion, applies the new state and grows the sprite back in.
 */
package net.midalor.ubuntulwp.screen.widgets;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

class CursorPulseAction implements TweenCallback {
    final CursorDot dot;

    CursorPulseAction(CursorDot dot) {
        this.dot = dot;
    }

    @Override
    public void onEvent(int eventType, BaseTween<?> baseTween) {
        if (dot.finished) {
            TweenManager tm = dot.screen.getEngine().getTweenManager();
            // Killing the sprite's tweens first keeps a running intro or an earlier swap from
            // fighting the new tweens.
            tm.killTarget(dot.sprite);

            if (dot.firstPulse) {
                Tween.to(dot.sprite, 5, .5f)
                        .target(0f)
                        .setCallback(this)
                        .start(tm);
                dot.firstPulse = false;
            } else {
                dot.applyState();
                // Starting scale and alpha for the second pair of chains.
                dot.sprite.setScale(1.8f);
                dot.sprite.setAlpha(0);

                Tween.to(dot.sprite, 5, .5f)
                        .target(1f)
                        .start(tm);
                Tween.to(dot.sprite, 2, .5f)
                        .target(1f)
                        .start(tm);
            }
        }
    }
}
