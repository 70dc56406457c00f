/*
 * Hands out delay values without repeats: 45 values, starting at 0 and rising by 0.16666667 (the
 * last is about 7.33), each removed at random when drawn.
 */
package net.midalor.ubuntulwp.screen.widgets;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;

public class AngleBag {

    final float speed = 7.5000005f;
    final int angleCount = 360 / 8;

    Array angles;

    public AngleBag() {
        angles = new Array<Float>(angleCount);
        float thisAngle = 0;
        for (int i = 0; i < angleCount; i++) {
            angles.add(thisAngle);
            thisAngle += 0.16666667f;
        }
    }

    final float nextAngle() {
        int size = angles.size - 1;
        // The last remaining value is never drawn. With 45 values, the 45th call and every later
        // one get a random value scaled by 10.5 instead.
        if (size <= 0) {
            return GeometryUtils.randomFloat() * 21f / 2f;
        }
        int index = MathUtils.random(size);
        return (Float) angles.removeIndex(index);
    }
}
