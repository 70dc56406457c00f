/*
 * Handles a tap on the battery icon, where DialLayout sets it as the tap listener, by switching
 * the main dial to phase 1 and making screen layer 1 active.
 */
package net.midalor.ubuntulwp.screen;

import com.telleria.Kiwano3dFramework.scene.Element;
import com.telleria.Kiwano3dFramework.scene.MoveListener;

class BatteryTapListener implements MoveListener {

    final DialLayout layout;

    BatteryTapListener(DialLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMoved(Element e, float x, float y) {
        layout.model.getMainRing().switchPhase(1);
        layout.screen.setActiveLayer(1);
    }

}
