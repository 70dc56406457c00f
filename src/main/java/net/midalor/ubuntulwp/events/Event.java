/*
 * Base contract for dispatched events: each one reports the EventType that serves as its dispatch
 * key.
 */
package net.midalor.ubuntulwp.events;

public interface Event {
    EventType getType();
}
