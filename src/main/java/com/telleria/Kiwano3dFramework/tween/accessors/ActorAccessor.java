package com.telleria.Kiwano3dFramework.tween.accessors;

import aurelienribon.tweenengine.TweenAccessor;
import com.telleria.Kiwano3dFramework.scene.Element;

/**
 * Maps integer tween type ids to Element properties; getValues and setValues must use the same ids and value
 * order.
 */
public class ActorAccessor implements TweenAccessor<Element> {

	@Override
	public int getValues(Element target, int tweenType, float[] returnValues) {
		// Stays -1 for an unknown type. Then no slot is written, and the assertion only fires when
		// assertions are enabled.
		int returned = -1;
		
		switch (tweenType) {
		case 16: // alpha
			{
				returned = 1;
				returnValues[0] = target.getAlpha();
			}
			break;
		// Needs returnValues of length 4 or more, filled in r, g, b, a order.
		case 17: // color (r, g, b, a)
			{
				returned = 4;
				returnValues[0] = target.getRed();
				returnValues[1] = target.getGreen();
				returnValues[2] = target.getBlue();
				returnValues[3] = target.getAlpha();
			}
			break;
		case 8: // scale x
			{
				returned = 1;
				returnValues[0] = target.getScaleX();
			}
			break;
		case 9: // scale y
			{
				returned = 1;
				returnValues[0] = target.getScaleY();
			}
			break;
		case 11: // scale x and y
			{
				returned = 2;
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
			}
			break;
		case 1: // x
			{
				returned = 1;
				returnValues[0] = target.getX();
			}
			break;
		case 2: // y
			{
				returned = 1;
				returnValues[0] = target.getY();
			}
			break;
		case 4: // x and y
			{
				returned = 2;
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
			}
			break;
		default:
			assert false;
			break;
		}
		
		return returned;
	}

	@Override
	public void setValues(Element target, int tweenType, float[] newValues) {
		// An unknown type leaves the target unchanged, with no assertion.
		switch (tweenType) {
		case 16:
			{
				target.setAlpha(newValues[0]);
			}
			break;
		// Reads four slots in the order getValues writes them: r, g, b, a.
		case 17:
			{
				target.setRed(newValues[0]);
				target.setGreen(newValues[1]);
				target.setBlue(newValues[2]);
				target.setAlpha(newValues[3]);
			}
			break;
		case 8:
			{
				target.setScaleX(newValues[0]);
			}
			break;
		case 9:
			{
				target.setScaleY(newValues[0]);
			}
			break;
		case 11:
			{
				target.setScaleX(newValues[0]);
				target.setScaleY(newValues[1]);
			}
			break;
		case 1:
			{
				target.setX(newValues[0]);
			}
			break;
		case 2:
			{
				target.setY(newValues[0]);
			}
			break;
		case 4:
			{
				target.setX(newValues[0]);
				target.setY(newValues[1]);
			}
			break;
		default:
			break;
		}
	}

}
