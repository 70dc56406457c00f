/*
 * Event kinds that EventDispatcher uses as keys to pick listeners.
 */
package net.midalor.ubuntulwp.events;

public enum EventType {
    UNKNOWN,
    RESIZE,
    DIAL_MOVED,
    RESUME
}
