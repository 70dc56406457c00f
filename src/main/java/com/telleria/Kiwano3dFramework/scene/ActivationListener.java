/*
 * Callback pair that AbstractElement's activate and deactivate call with the element.
 */
package com.telleria.Kiwano3dFramework.scene;

public interface ActivationListener {
	void onActivated(Element element);

	void onDeactivated(Element element);
}
