/*
 * Checks the frame pacing of WallpaperListener.render over ten frames: wall time must cover at
 * least 0.45 s, and the summed frame deltas must match it within 0.03 s.
 */
package net.midalor.ubuntulwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telleria.Kiwano3dFramework.filter.Damper;

import net.midalor.ubuntulwp.screen.ViewMode;
import net.midalor.ubuntulwp.state.IntHolder;

import org.junit.Test;

public class WallpaperListenerTest {

    /**
     * In preview no touch slows it; with no screen yet, render only paces and advances tweens.
     */
    @Test
    public void framesArePacedToTwentyPerSecondAndTheirDeltasAddUpToTheClock() {
        long start = System.currentTimeMillis();
        WallpaperListener listener = new WallpaperListener(new IntHolder(), true);
        // damper and viewMode are filled in by hand, since no screen or setup runs here.
        listener.damper = new Damper();
        listener.viewMode = ViewMode.MAIN;

        float animated = 0;
        for (int i = 0; i < 10; i++) {
            listener.render();
            // delta holds the time the last render call advanced by, so the sum is the total
            // animated time.
            animated += listener.delta;
        }
        float real = (System.currentTimeMillis() - start) / 1000f;

        assertTrue(real >= 0.45f);
        assertEquals(real, animated, 0.03f);
    }
}
