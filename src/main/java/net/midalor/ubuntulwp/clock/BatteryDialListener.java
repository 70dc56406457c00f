/*
 * Repositions the battery panel's digit slots whenever a DIAL_MOVED event arrives, so the readout
 * follows the dial; other event types are ignored.
 */
package net.midalor.ubuntulwp.clock;

import net.midalor.ubuntulwp.events.Event;
import net.midalor.ubuntulwp.events.EventListener;
import net.midalor.ubuntulwp.events.EventType;

class BatteryDialListener implements EventListener {

    final BatteryPanel owner;

    BatteryDialListener(BatteryPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event e) {
        if (e.getType().equals(EventType.DIAL_MOVED)) {
            owner.positionDigits();
        }
    }
}
