/*
 * Supplies one int on demand; MainScreen passes one, named battery, to its model.
 */
package net.midalor.ubuntulwp.state;

public interface IntSource {
    public int getValue();
}
