/*
 * Fixed list of the dial's phases: ClockPanel at index 0 and BatteryPanel at index 1, each given
 * the same DotRing, screen and Dial.
 */
package net.midalor.ubuntulwp.screen.widgets;

import com.badlogic.gdx.utils.Array;
import net.midalor.ubuntulwp.screen2.GameScreen;
import net.midalor.ubuntulwp.clock.BatteryPanel;
import net.midalor.ubuntulwp.clock.ClockPanel;

public class PhaseList {

    Array phases = new Array(true, 2);

    public PhaseList(GameScreen screen, DotRing dots, Dial dial) {
        phases.add(new ClockPanel(dots, screen, dial));
        phases.add(new BatteryPanel(screen, dots, dial));
    }

    public Phase getPhase(int index) {
        // Array.get throws for an index outside 0 to 1.
        return (Phase) phases.get(index);
    }
}
