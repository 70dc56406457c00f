/*
 * One cross-fade step for BackgroundCycler: fades the shown node to 0 and the next node to 1, each
 * over a duration of 15 with easeInOutQuad. The second tween's completion calls this again.
 */
package net.midalor.ubuntulwp.screen2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

class CycleAction implements TweenCallback {
    final BackgroundCycler cycler;

    CycleAction(BackgroundCycler cycler) {
        this.cycler = cycler;
    }

    @Override
    public void onEvent(int eventType, BaseTween<?> baseTween) {
        TweenManager tm = cycler.owner.getEngine().getTweenManager();
        Tween.to(cycler.sprites.get(cycler.index), 5, 15)
                .target(0)
                .ease(TweenEquations.easeInOutQuad)
                .start(tm);
        // Pre-increment, then wrap: index 3 becomes 4 % 4 = 0, so the order runs 0, 1, 2, 3, 0.
        cycler.index = ++cycler.index % cycler.sprites.size;
        Tween.to(cycler.sprites.get(cycler.index), 5, 15)
                .target(1)
                .ease(TweenEquations.easeInOutQuad)
                .setCallback(this)
                .start(tm);
    }
}
