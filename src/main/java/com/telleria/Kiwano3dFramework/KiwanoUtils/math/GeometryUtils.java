/*
 * Static float helpers for angles, point-in-box tests, distances and ratios, plus a 2D rotation of
 * a Vector22 in its x-z plane.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils.math;

import com.badlogic.gdx.math.MathUtils;
import com.telleria.Kiwano3dFramework.math.Vector22;

public class GeometryUtils {		
	private static float radiansToDegrees = 57.29578f;
	
	/**
	 * Returns the angle in degrees in the direction of the point relative to the coordinate system. 
	 */
	public static float angleDegrees(float x, float y) {
		// atan2 gets x before y, so the angle runs from the +y axis and is negated: (0,1) gives 0
		// and (1,0) gives -90.
		return -MathUtils.atan2(x, y) * radiansToDegrees;
	}
	
	public static void rotate(Vector22 v, float degrees) {
		// Old x and z are saved because v.x is overwritten before the new z uses the old x.
		float tx = v.getX(), tz = v.getZ();
		v.x = tx * MathUtils.cosDeg(degrees) - tz * MathUtils.sinDeg(degrees);
		v.z = tx * MathUtils.sinDeg(degrees) + tz * MathUtils.cosDeg(degrees);
	}
	
	public static boolean isBetween(float target, float clampMin, float clampMax) {
		// Strict on both ends: a target equal to a bound is outside.
		return target > clampMin && target < clampMax; 
	}
	
	/*
	 * Checks if point with coordinates [x,y] is in box
	 */
	public static boolean isPointInBox(int x, int y, int boxX, int boxY, int boundingSize) {
		return isPointInSizedBox(x, y, boxX, boxY, boundingSize, boundingSize);
	}
	
	public static boolean isPointInSizedBox(int x, int y, int targetX, int targetY, int boxHalfWidth, int boxHalfHeight) {
		    // Full sizes arrive despite the names and are halved with integer division: width 5
		    // gives 2, so x must lie strictly between targetX-2 and targetX+2.
		    boxHalfWidth = boxHalfWidth / 2;
		    boxHalfHeight = boxHalfHeight / 2;
		    
		    boolean isInHorizontal = isBetween(x, targetX - boxHalfWidth, targetX + boxHalfWidth);
		    boolean isInVertical = isBetween(y, targetY - boxHalfHeight, targetY + boxHalfHeight);
		    
		    return isInHorizontal && isInVertical;
		 }
		
	public static float abs(float x) {
		return Math.abs(x);
	}
	
	
	/**
	 * Checks if given X/Y is inside rect pointed by left-top (x,y)
	 */
	public static boolean isPointInRect(float px, float py, float rx, float ry, float rw, float rh) {
		return isBetween(py, ry, ry + rh) && isBetween(px, rx, rx + rw);
	}
	 	 
	public static float manhattanDistance(float x1, float y1, float x2, float y2) {		
		return abs(x1 - x2) + abs(y1 - y2);
	}
	
	public static float divide(float a, float b) {
		return a / b;
	}
	
	public static float ratio(float start, float end, float cursor) {
		// Start 10, end 20 and cursor 15 give 0.5; equal start and end divide by zero.
		return divide((cursor - start), (end - start));
	}
	
	public static float min(float x, float y) {
		return x < y? x:y;
	}
	
	public static float randomFloat() {
		return MathUtils.random.nextFloat();		
	}
}
