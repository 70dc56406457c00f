/*
 * Routes each Event to the listeners registered for its EventType. The listeners sit in an
 * identity map from type to a list of listeners. dispatch looks up the event's type and calls each
 * listener in list order; a type with no list is ignored. dispose empties the map.
 */
package net.midalor.ubuntulwp.events;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IdentityMap;
import com.telleria.Kiwano3dFramework.KiwanoUtils.DisposableResource;

public class EventDispatcher implements DisposableResource {

    IdentityMap listeners;

    public static EventDispatcher instance;

    public EventDispatcher() {
        listeners = new IdentityMap();
    }

    public void dispatch(Event event) {
        EventType type = event.getType();
        if (listeners.containsKey(type)) {
            Array l = (Array) listeners.get(type);
            for (Object aL : l) {
                EventListener listener = (EventListener) aL;
                listener.onEvent(event);
            }
        }
    }

    /**
     * Registers the listener under every given type and creates the list on first use. contains
     * compares by identity, so a listener added twice for one type is stored and called once.
     */
    public void addListener(EventListener listener, EventType... types) {
        for (EventType eventType : types) {
            if (!listeners.containsKey(eventType)) {
                listeners.put(eventType, new Array<EventListener>(false, 16));
            }
            Array l = (Array) listeners.get(eventType);
            if (!l.contains(listener, true)) {
                l.add(listener);
            }

        }
    }

    @Override
    public void dispose() {
        // Also drops the static instance reference, so any later read of it gets null.
        instance = null;
        listeners.clear();
    }

}
