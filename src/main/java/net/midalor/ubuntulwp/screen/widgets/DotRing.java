/*
 * Lays out two rings around the origin, 27 CursorDots at radius 150 and 45 PulseDots at radius
 * 190, and maps a progress fraction onto them. setProgress drives both rings: the first N pulse
 * dots become active, the first N cursor dots are filled, and the last filled dot can become the
 * cursor.
 */
package net.midalor.ubuntulwp.screen.widgets;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.telleria.Kiwano3dFramework.KiwanoUtils.math.GeometryUtils;
import com.telleria.Kiwano3dFramework.math.Vector22;
import net.midalor.ubuntulwp.screen2.GameScreen;

public class DotRing {
    Array dots;

    Array pulseDots;
    /**
     * Scratch vector shared by dotX and dotY; each call overwrites it.
     */
    Vector22 vector = new Vector22();
    private int dotCount;
    GameScreen screen;

    public DotRing(GameScreen screen, int dots, int pulses) {
        this.dotCount = dots;
        this.screen = screen;
        createDots(dotCount);
        createPulseDots(pulses);
    }

    private void createPulseDots(int count) {
        pulseDots = new Array(true, count);
        // One AngleBag is shared by all pulse dots, so their first delays are drawn without
        // repeats.
        AngleBag angleBag = new AngleBag();
        for (int i = 0; i < count; i++) {
            PulseDot pulseDot = new PulseDot(screen, angleBag, dotX(i, count, 190), dotY(i, count, 190));
            pulseDots.add(pulseDot);
        }
    }

    private void createDots(int dotsCount) {
        dots = new Array(true, dotsCount);

        for (int i = 0; i < dotsCount; i++) {
            CursorDot c = new CursorDot(screen, dotX(i, dotCount, 150), dotY(i, dotCount, 150));
            dots.add(c);
            c.pulse(i * 0.075f);
        }
    }

    /**
     * Dot i sits at 90 + 360 / dots * i degrees; with 27 dots the step is about 13.33. The x
     * component is negated, and the z component serves as the screen y.
     */
    private float dotX(final int i, int dots, float arc) {
        vector.set(1 * arc, 0, 0);
        GeometryUtils.rotate(vector, 90 + 360 / (float) dots * i);
        return -vector.x;
    }

    private float dotY(final int i, int dots, float arc) {
        vector.set(1 * arc, 0, 0);
        GeometryUtils.rotate(vector, 90 + 360 / (float) dots * i);
        return vector.z;
    }

    public void setProgress(float p, boolean showCursor) {
        setPulseProgress(p);
        setDotProgress(p, showCursor);
    }

    public void setPulseProgress(float progress) {
        // Index of the last active dot. For 45 dots and progress 0.5, round(22.5) is 23, minus 1
        // gives 22, so dots 0 to 22 are active. Progress 0 gives -1, which is clamped to 0, so dot
        // 0 stays active.
        int i = (MathUtils.round(pulseDots.size * progress)) - 1;
        updatePulseDots(0, i < 0 ? 0 : i);
    }

    private void updatePulseDots(int s, int activeDotsCount) {
        int size = pulseDots.size;
        for (int i = s; i < size; i++) {
            PulseDot dot = (PulseDot) pulseDots.get(i);
            boolean oldState = dot.isActive();
            boolean activeNow = i >= s && i <= activeDotsCount;
            // activate runs only when a dot changes to active, while deactivate runs on every
            // update for each inactive dot.
            if (activeNow && !oldState) {
                dot.activate();
            } else if (!activeNow) {
                dot.deactivate();
            }
        }
    }

    public void setDotProgress(float progress, boolean showCursor) {
        // Same mapping for the 27 dots: progress 0.5 gives round(13.5) - 1 = 13.
        int i = (MathUtils.round(dotCount * progress)) - 1;
        updateDots(0, i < 0 ? 0 : i, showCursor);
    }

    private void updateDots(int s, int activeDotsCount, boolean showCursor) {
        int i;
        int size = dots.size;
        for (i = 0; i < size; i++) {
            CursorDot cursorDot = (CursorDot) dots.get(i);

            if (i >= s && i <= activeDotsCount) {
                if (!cursorDot.isHighlighted()) {
                    cursorDot.showDot();
                }
                // A dot that was the cursor but is no longer the last active one goes back to a
                // plain dot; this happens only when showCursor is true.
                boolean noCursor = cursorDot.getState() == 3 &&
                        showCursor && i != activeDotsCount;
                if (noCursor) {
                    cursorDot.showDot();
                }
            } else {
                if (cursorDot.isHighlighted() && i != activeDotsCount) {
                    cursorDot.showEmpty();
                }
            }
        }

        if (showCursor) {
            // Progress above 1 can give an index past the last dot, and Array.get then throws: 1.1
            // gives round(29.7) - 1 = 29.
            CursorDot cursorDot = (CursorDot) dots.get(activeDotsCount);
            cursorDot.showCursor();
        }
    }

}
