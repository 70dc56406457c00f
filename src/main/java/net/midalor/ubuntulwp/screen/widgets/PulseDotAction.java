/*
 * Drives one PulseDot forever. The first call, from Tween.call, waits for a delay drawn from the
 * shared AngleBag and fades the dot in. Each later call comes when the previous cycle's scale
 * tween completes. It draws a random duration, delay, scale and opacity, plays a fade-in, a hold
 * and a fade-out while tweening the scale, and then registers itself again.
 */
package net.midalor.ubuntulwp.screen.widgets;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.KiwanoUtils.node.SceneNode;

class PulseDotAction implements TweenCallback {
    final PulseDot dot;
    private final SceneNode sprite;
    private final AngleBag angleBag;

    PulseDotAction(PulseDot dot, SceneNode sprite, AngleBag angleBag) {
        this.dot = dot;
        this.sprite = sprite;
        this.angleBag = angleBag;
    }

    @Override
    public void onEvent(int eventType, BaseTween<?> baseTween) {
        TweenManager tm = dot.screen.getEngine().getTweenManager();
        // Stopping everything still running on the sprite keeps a new cycle from overlapping the
        // old one.
        tm.killTarget(sprite);
        // With a random value of 0.5, randDuration is (30 + 10) * 0.15 = 6, and randDelay below is
        // (2 + 2.5) * 0.15 = 0.675.
        float randDuration = (30 + GeometryUtils.randomFloat() * 20) * 0.15f;
        float randDelay = (2 + GeometryUtils.randomFloat() * 5) * 0.15f;
        float randScale = GeometryUtils.randomFloat() * 5 * GeometryUtils.randomFloat() * 1.5f;

        if (randScale < 0.8f) randScale = .8f;
        if (randScale > 5) randScale = 5;

        // Bigger dots are fainter: scale 0.8 gives (1 - 0.16) / 3 = 0.28, and scale 5 gives 0.
        float randOpacity = (1 - randScale / 5) / 3;

        dot.color.set(Color.PINK);

        if (!dot.active) {
            randOpacity /= 2;
        }

        // Smaller scales last longer. With randDuration 6 and randScale 2, aniTime is 6 + 2.5 * 6
        // = 21, split into 8.4 to appear, 8.4 to stay and 4.2 to disappear.
        float aniTime = randDuration + (5 / randScale * randDuration);
        float appearTime = 0.4f * aniTime;
        float disappearTime = 0.2f * aniTime;
        float leaveTime = aniTime - appearTime - disappearTime;
        float scaleDuration = aniTime;

        // The first run, started by Tween.call, takes the short branch; later runs, on COMPLETE,
        // take the delayed sequence.
        if (eventType == TweenCallback.START) {
            sprite.setScale(randScale);
            sprite.setAlpha(0f);

            float dialAngle = angleBag.nextAngle();

            Tween.to(sprite, 5, 5f).target(randOpacity).delay(dialAngle).start(tm);

            // This tween carries the callback, so its completion starts the first full cycle.
            Tween.to(sprite, 6, 5)
                    .target(dot.color.r, dot.color.g, dot.color.b)
                    .delay(dialAngle)
                    .setCallback(this)
                    .start(tm);
        } else {
            // The pause and the three fade steps add up to randDelay + aniTime, the same span as
            // the scale tween, so the fade-out ends as the next cycle begins.
            Timeline.createSequence()
                    .pushPause(randDelay)
                    .push(Tween.to(sprite, 5, appearTime).target(randOpacity))
                    .pushPause(leaveTime)
                    .push(Tween.to(sprite, 5, disappearTime).target(0f))
                    .start(tm);

            Tween.to(sprite, 6, scaleDuration)
                    .target(dot.color.r, dot.color.g, dot.color.b)
                    .delay(randDelay)
                    .start(tm);

            Tween.to(sprite, 2, scaleDuration)
                    .target(randScale)
                    .setCallback(this)
                    .delay(randDelay)
                    .start(tm);

        }
    }
}
