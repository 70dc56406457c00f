/*
 * Gate that DigitSlot polls to decide whether digit-change tweens may start.
 */
package net.midalor.ubuntulwp.clock;

public interface VisibilityCondition {

    boolean isVisible();
}
