/*
 * Callback that EventDispatcher invokes with each event of a type it was registered for.
 */
package net.midalor.ubuntulwp.events;

public interface EventListener {
    public void onEvent(Event event);
}
