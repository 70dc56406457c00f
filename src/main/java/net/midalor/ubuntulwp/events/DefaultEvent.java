/*
 * An Event whose type is fixed at construction and which carries typed values under string keys in
 * a bundle; putInt and putFloat add to that bundle.
 */
package net.midalor.ubuntulwp.events;

import com.telleria.Kiwano3dFramework.KiwanoUtils.ArrayBundle;

public class DefaultEvent implements Event {

    EventType type;
    ArrayBundle args;

    public DefaultEvent(EventType type) {
        this.type = type;
        this.args = new ArrayBundle();
    }

    @Override
    public EventType getType() {
        return type;
    }

    public void putInt(String key, int value) {
        args.put(key, value);
    }

    public void putFloat(String key, float value) {
        args.put(key, value);
    }
}
