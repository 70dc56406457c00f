/*
 * Handles a tap on the clock icon, where DialLayout sets it as the tap listener, by switching the
 * main dial to phase 0 and making screen layer 1 active.
 */
package net.midalor.ubuntulwp.screen;

import com.telleria.Kiwano3dFramework.scene.Element;
import com.telleria.Kiwano3dFramework.scene.MoveListener;

class ClockTapListener implements MoveListener {

    final DialLayout layout;

    ClockTapListener(DialLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMoved(Element e, float x, float y) {
        layout.model.getMainRing().switchPhase(0);
        layout.screen.setActiveLayer(1);
    }

}
