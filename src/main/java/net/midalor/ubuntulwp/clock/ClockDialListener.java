/*
 * Reruns ClockPanel.positionAll on each DIAL_MOVED event so the time digits and date follow the
 * dial; events of other types are ignored.
 */
package net.midalor.ubuntulwp.clock;

import net.midalor.ubuntulwp.events.Event;
import net.midalor.ubuntulwp.events.EventListener;
import net.midalor.ubuntulwp.events.EventType;

class ClockDialListener implements EventListener {

    final ClockPanel owner;

    ClockDialListener(ClockPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event e) {
        if (e.getType().equals(EventType.DIAL_MOVED)) {
            owner.positionAll();
        }
    }

}
