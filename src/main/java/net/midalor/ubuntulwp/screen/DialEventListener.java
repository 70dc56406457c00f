/*
 * Passes engine events on to a DialLayout. A dial move re-centres the icons on the dial. A resize
 * first refits the screen camera to the new ViewSize and then re-places the icons around the dial.
 */
package net.midalor.ubuntulwp.screen;

import net.midalor.ubuntulwp.events.Event;
import net.midalor.ubuntulwp.events.EventListener;
import net.midalor.ubuntulwp.events.EventType;

class DialEventListener implements EventListener {

    final DialLayout layout;

    DialEventListener(DialLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals(EventType.DIAL_MOVED)) {
            layout.positionIcons();
        }
        if (event.getType().equals(EventType.RESIZE)) {
            layout.fitCamera(layout.screen.getCamera());
            layout.positionIcons();
        }
    }
}
