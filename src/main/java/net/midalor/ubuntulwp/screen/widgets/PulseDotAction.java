package net.midalor.ubuntulwp.screen.widgets;

import a.a.a_2;
import a.a.i;
import a.a.m;
import a.a.p;

import com.badlogic.gdx.graphics.Color;
import com.telleria.Kiwano3dFramework.KiwanoUtils.geometry.GeometryUtils;
import com.telleria.Kiwano3dFramework.KiwanoUtils.scene.SceneNode;

class PulseDotAction implements m {
    final PulseDot dot;
    private final SceneNode sprite;
    private final AngleBag angleBag;

    PulseDotAction(PulseDot dot, SceneNode sprite, AngleBag angleBag) {
        this.dot = dot;
        this.sprite = sprite;
        this.angleBag = angleBag;
    }

    /**
     * Each run rolls new timing, scale and opacity, then passes itself on, so the dot keeps
     * pulsing.
     */
    @Override
    public void a(int eventType, a_2 baseTween) {
        p tm = dot.screen.getEngine().getTweenManager();
        tm.b(sprite);
        // With randomFloat at 0.5: duration (30+10)*0.15 = 6 and delay (2+2.5)*0.15 = 0.675.
        float randDuration = (30 + GeometryUtils.randomFloat() * 20) * 0.15f;
        float randDelay = (2 + GeometryUtils.randomFloat() * 5) * 0.15f;
        float randScale = GeometryUtils.randomFloat() * 5 * GeometryUtils.randomFloat() * 1.5f;

        // Clamping to [0.8, 5] keeps the opacity below in [0, 0.28] and avoids dividing by zero in
        // aniTime.
        if (randScale < 0.8f) randScale = .8f;
        if (randScale > 5) randScale = 5;

        float randOpacity = (1 - randScale / 5) / 3;

        dot.color.set(Color.PINK);

        // Inactive dots pulse at half opacity.
        if (!dot.active) {
            randOpacity /= 2;
        }

        // Smaller scales last longer. With duration 6, scale 1 gives 6 + 30 = 36 and scale 5 gives
        // 12.
        float aniTime = randDuration + (5 / randScale * randDuration);
        // Split 40/40/20: for aniTime 36, appear 14.4, leave 14.4, disappear 7.2.
        float appearTime = 0.4f * aniTime;
        float disappearTime = 0.2f * aniTime;
        float leaveTime = aniTime - appearTime - disappearTime;
        float scaleDuration = aniTime;

        // eventType 2 takes the short branch; any other value runs the delayed sequence.
        if (eventType == 2) {
            sprite.setScaleX(randScale);
            sprite.setScaleY(0f);

            // Each call draws an angle from the bag shared by all pulse dots.
            float dialAngle = angleBag.nextAngle();

            i.a(sprite, 5, 5f).d(randOpacity).a(dialAngle).a(tm);

            // In this branch only this chain passes the action on.
            i.a(sprite, 6, 5)
                    .a(dot.color.r, dot.color.g, dot.color.b)
                    .a(dialAngle)
                    .a(this)
                    .a(tm);
        } else {
            a.a.d.n()
                    .d(randDelay)
                    .a(i.a(sprite, 5, appearTime).d(randOpacity))
                    .d(leaveTime)
                    .a(i.a(sprite, 5, disappearTime).d(0f))
                    .a(tm);

            i.a(sprite, 6, scaleDuration)
                    .a(dot.color.r, dot.color.g, dot.color.b)
                    .a(randDelay)
                    .a(tm);

            // Only this chain passes the action on, so the next pulse follows the scale chain.
            i.a(sprite, 2, scaleDuration)
                    .d(randScale)
                    .a(this)
                    .a(randDelay)
                    .a(tm);

        }
    }
}
