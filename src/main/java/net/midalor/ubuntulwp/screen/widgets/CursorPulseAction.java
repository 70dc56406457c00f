package net.midalor.ubuntulwp.screen.widgets;

import a.a.a_2;
import a.a.i;
import a.a.m;
import a.a.p;

class CursorPulseAction implements m {
    final CursorDot dot;

    CursorPulseAction(CursorDot dot) {
        this.dot = dot;
    }

    /**
     * Does nothing until the dot is finished. The first run targets 0 and passes itself on; the
     * next applies the stored state and targets 1.
     */
    @Override
    public void a(int eventType, a_2 baseTween) {
        if (dot.finished) {
            p tm = dot.screen.getEngine().getTweenManager();
            tm.b(dot.sprite);

            if (dot.firstPulse) {
                i.a(dot.sprite, 5, .5f)
                        .d(0f)
                        .a(this)
                        .a(tm);
                // Cleared here so the run that follows takes the else branch.
                dot.firstPulse = false;
            } else {
                dot.applyState();
                // Starting scales for the second pair of chains.
                dot.sprite.setScaleX(1.8f);
                dot.sprite.setScaleY(0);

                i.a(dot.sprite, 5, .5f)
                        .d(1f)
                        .a(tm);
                i.a(dot.sprite, 2, .5f)
                        .d(1f)
                        .a(tm);
            }
        }
    }
}
