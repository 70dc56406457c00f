/*
 * Checks EventDispatcher routing by EventType: listeners run only for their own type, the same
 * listener added twice for one type still runs once, and dispose drops every listener.
 */
package net.midalor.ubuntulwp.events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {

    List<EventType> moves = new ArrayList<EventType>();
    List<EventType> resizes = new ArrayList<EventType>();
    EventListener moveListener = event -> moves.add(event.getType());
    EventListener resizeListener = event -> resizes.add(event.getType());

    @Test
    public void onlyListenersOfTheEventsTypeRunOnceEach() {
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.addListener(moveListener, EventType.DIAL_MOVED);
        // A second registration of the same listener and type; the count of one move shows it is
        // not added twice.
        dispatcher.addListener(moveListener, EventType.DIAL_MOVED);
        dispatcher.addListener(resizeListener, EventType.RESIZE);

        dispatcher.dispatch(new DefaultEvent(EventType.DIAL_MOVED));

        assertEquals(1, moves.size());
        assertEquals(0, resizes.size());

        dispatcher.dispose();
        // After dispose, dispatch reaches no listener, so moves stays at 1.
        dispatcher.dispatch(new DefaultEvent(EventType.DIAL_MOVED));
        assertEquals(1, moves.size());
    }
}
