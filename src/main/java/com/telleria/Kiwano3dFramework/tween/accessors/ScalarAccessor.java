/*
 * Tweens a single float: getValues copies the holder's value into slot 0 and returns 1, and
 * setValues writes slot 0 back, ignoring the tween type.
 */
package com.telleria.Kiwano3dFramework.tween.accessors;

import aurelienribon.tweenengine.TweenAccessor;
import com.telleria.Kiwano3dFramework.KiwanoUtils.FloatHolder;

public class ScalarAccessor implements TweenAccessor<FloatHolder> {

	@Override
	public int getValues(FloatHolder target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getValue();
		return 1;
	}

	@Override
	public void setValues(FloatHolder target, int tweenType, float[] newValues) {
		target.setValue(newValues[0]);
	}

}
