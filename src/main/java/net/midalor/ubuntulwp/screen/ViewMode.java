/*
 * Lists the screen's view modes: UNDEFINED and MAIN.
 */
package net.midalor.ubuntulwp.screen;

public enum ViewMode {
    UNDEFINED, MAIN
}
