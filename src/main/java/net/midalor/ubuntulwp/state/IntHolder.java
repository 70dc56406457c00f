/*
 * A settable IntSource whose value starts at 0 and returns whatever was last set.
 */
package net.midalor.ubuntulwp.state;

public class IntHolder implements IntSource {
    int value = 0;

    public void setValue(int val) {
        value = val;
    }

    @Override
    public int getValue() {
        return value;
    }

}
