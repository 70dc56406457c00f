package com.telleria.Kiwano3dFramework.KiwanoUtils.node;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor exposing the scale, offset, alpha and tint of a SceneNode.
 */
public class NodeAccessor implements TweenAccessor {

	/**
	 * Both entry points cast target to SceneNode, so any other type throws ClassCastException.
	 */
	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return readProperty((SceneNode) target, tweenType, returnValues);
	}

	@Override
	public void setValues(Object target, int tweenType, float[] values) {
		writeProperty((SceneNode) target, tweenType, values);
	}
	
	/**
	 * Returns how many values were written: 1 for scale, offset and alpha, 3 for the tint types, so
	 * returnValues needs at least 3 slots there. An unknown type returns -1.
	 */
	public int readProperty(SceneNode n, int tweenType, float[] returnValues) {		
		int size = 1;
		
		switch (tweenType) {
			case 2: // scale
				returnValues[0] = n.scale;
				break;
			case 3: // offset x
				returnValues[0] = n.offsetX;
				break;
			case 4: // offset y
				returnValues[0] = n.offsetY;
				break;
			case 5: // alpha
				returnValues[0] = n.alpha;
				break;
			case 6: // tint
				returnValues[0] = n.tintRed;
				returnValues[1] = n.tintGreen;
				returnValues[2] = n.tintBlue;
				size = 3;
				break;
			// Reads and writes the same channels as type 6.
			case 7: // reversed tint
				returnValues[0] = n.tintRed;
				returnValues[1] = n.tintGreen;
				returnValues[2] = n.tintBlue;
				size = 3;
				break;
			default:
				assert false;
				size = -1;
				break;
		}

		return size;
	}

	/**
	 * Unknown types are ignored. The tint types read three entries from values.
	 */
	public void writeProperty(SceneNode n, int tweenType, float[] values) {
		switch (tweenType) {		
			case 2: // scale
				n.scale = values[0];
				break;
			case 3: // offset x
				n.setOffsetX(values[0]);
				break;
			case 4: // offset y
				n.setOffsetY(values[0]);
				break;
			case 5: // alpha
				n.alpha = values[0];
				break;
			case 6: // tint
				n.tintRed = values[0];
				n.tintGreen = values[1];
				n.tintBlue = values[2];
				break;
			case 7: // reversed tint
				n.tintRed = values[0];
				n.tintGreen = values[1];
				n.tintBlue = values[2];
				break;
		}
	}
	
	
}
