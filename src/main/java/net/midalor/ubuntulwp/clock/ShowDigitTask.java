/*
 * Timer task that retries DigitSlot.fadeIn for one label after a deferral; if the panel is still
 * not visible, fadeIn schedules another retry.
 */
package net.midalor.ubuntulwp.clock;

import com.badlogic.gdx.utils.Timer;
import com.telleria.Kiwano3dFramework.ui.widgets.text.TextLabel;

class ShowDigitTask extends Timer.Task {

    final DigitSlot owner;

    private final TextLabel glyph;

    ShowDigitTask(DigitSlot owner, TextLabel glyph) {
        this.owner = owner;
        this.glyph = glyph;
    }

    @Override
    public void run() {
        owner.fadeIn(glyph);
    }

}
