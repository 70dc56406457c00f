/*
 * Stores the result of GeometryUtils.min applied to the target and the reciprocal of the rate
 * (1/14 by default), and getOutput returns that value times factor, which starts at 1.
 */
package com.telleria.Kiwano3dFramework.filter;

import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;

public class Damper {
	
	private static float DEFAULT_FACTOR = 1.0f;
	
	private float factor;
	private final float inverseRate;
	
	private float value;

	public Damper(){
		this(14f);
	}
	
	public Damper(float rate){
		factor = DEFAULT_FACTOR;
		inverseRate = 1 / rate;
	}
	
	public void setFactor(float factor){
		this.factor = factor;
	}
	
	public float getOutput(){
		return factor * value;
	}
	
	public void update(float targetValue){
		value = GeometryUtils.min(targetValue, inverseRate);
	}
}
