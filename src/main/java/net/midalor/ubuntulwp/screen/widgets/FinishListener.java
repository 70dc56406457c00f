package net.midalor.ubuntulwp.screen.widgets;

import a.a.a_2;
import a.a.m;

/**
 * Marks the dot finished on eventType 8, which lets CursorPulseAction act.
 */
class FinishListener implements m {
    final CursorDot dot;

    FinishListener(CursorDot dot) {
        this.dot = dot;
    }

    @Override
    public void a(int eventType, a_2 baseTween) {
        if (eventType == 8) {
            dot.finished = true;
        }
    }
}
