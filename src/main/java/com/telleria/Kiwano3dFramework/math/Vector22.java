/*
 * set writes all three components at once; getters exist only for x and z, so y is read through
 * its public field.
 */
package com.telleria.Kiwano3dFramework.math;

/**
 * Mutable three-component vector; GeometryUtils.rotate turns it in the x/z plane.
 */
public class Vector22 {
	public float x, y, z;

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX() {
		return x;
	}

	public float getZ() {
		return z;
	}
}
