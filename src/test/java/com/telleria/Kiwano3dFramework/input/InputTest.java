/*
 * Tests the input chain: the order in which InputDispatcher offers events to its processors,
 * IconWidget behaviour inside a HandlerGroup with its fade, and GestureTracker taps, pans and
 * pinches recorded through a proxy listener. Every event lands in the events list, and JUnit makes
 * a fresh instance, so a fresh list, for each test method.
 */
package com.telleria.Kiwano3dFramework.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telleria.Kiwano3dFramework.input.gestures.GestureTracker;
import com.telleria.Kiwano3dFramework.input.gestures.GestureTrackerListener;
import com.telleria.Kiwano3dFramework.scene.ActorElement;
import com.telleria.Kiwano3dFramework.scene.input.HandlerGroup;
import com.telleria.Kiwano3dFramework.ui.widgets.FadeEffectBuilder;
import com.telleria.Kiwano3dFramework.ui.widgets.IconWidget;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.midalor.ubuntulwp.WallpaperListener;
import net.midalor.ubuntulwp.state.IntHolder;

import org.junit.BeforeClass;
import org.junit.Test;

public class InputTest {

    List<String> events = new ArrayList<String>();

    @BeforeClass
    public static void registerAccessors() {
        // Runs once per class; the accessors it registers stay in the tween engine's static
        // registry for every test.
        new WallpaperListener(new IntHolder(), false);
    }

    /**
     * A processor that logs its name with each down and up and answers handled or not, as set.
     */
    class Recorder extends InputAdapter {
        final String name;
        final boolean handles;

        Recorder(String name, boolean handles) {
            this.name = name;
            this.handles = handles;
        }

        @Override
        public boolean touchDown(int x, int y, int pointer, int button) {
            events.add(name + " down");
            return handles;
        }

        @Override
        public boolean touchUp(int x, int y, int pointer, int button) {
            events.add(name + " up");
            return handles;
        }
    }

    @Test
    public void handledTouchDownStopsButTouchUpReachesEveryone() {
        InputDispatcher dispatcher = new InputDispatcher();
        dispatcher.addProcessor(new Recorder("first", true));
        dispatcher.addProcessor(new Recorder("second", false));

        // first takes the down, so second never sees it; the up still reaches both, and the
        // dispatcher returns true because one of them took it.
        assertTrue(dispatcher.touchDown(1, 1, 0, 0));
        assertTrue(dispatcher.touchUp(1, 1, 0, 0));

        assertEquals(Arrays.asList("first down", "first up", "second up"), events);
    }

    @Test
    public void onlyEnabledIconsOfTheActiveLayerTakeTapsAndActivationFadesThemIn() {
        TweenManager manager = new TweenManager();
        // An icon on layer 2, 100 by 50 at the origin, fading from 0 to 1 over 0.3 s.
        IconWidget icon = new IconWidget(new ActorElement(new Actor()), 2);
        icon.configure(0, 0, 100, 50);
        icon.setFadeEffect(new FadeEffectBuilder().duration(0.3f).from(0f).to(1f).build(manager));
        icon.setTapListener((element, x, y) -> events.add("tap " + x + "," + y));
        HandlerGroup group = new HandlerGroup();
        group.addHandler(icon);

        // On layer 1 the icon is deactivated, so a release at its centre is refused.
        group.setActiveLayer(1);
        assertFalse(group.release(50, 25));
        assertFalse(icon.isEnabled());

        group.setActiveLayer(2);
        // 0.4 s runs past the 0.3 s fade, so alpha ends at exactly 1.
        manager.update(0.4f);
        assertEquals(1f, icon.getAlpha(), 1e-4f);
        // x 150 lies past the right edge of the 100-wide bounds.
        assertFalse(group.release(150, 25));
        assertTrue(group.release(50, 25));
        assertEquals(Arrays.asList("tap 50.0,25.0"), events);
        // Placed beside the dial as DialLayout does: the drawn icon moves, and taps follow it.
        icon.setPosition(200, 0);
        // After the move, the old spot misses and x 250, inside 200 to 300, hits.
        assertFalse(group.release(50, 25));
        assertTrue(group.release(250, 25));

        // Switching layers away fades the icon back to 0 over the same duration.
        group.setActiveLayer(1);
        manager.update(0.4f);
        assertEquals(0f, icon.getAlpha(), 1e-4f);
    }

    GestureTracker tracker() {
        // A dynamic proxy records every listener call as its method name plus its arguments, so
        // strings such as onTap[10, 10, 1] can be compared; calls with no arguments record the
        // bare name, such as onZoomEnd.
        GestureTrackerListener listener = (GestureTrackerListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {GestureTrackerListener.class},
                (proxy, method, args) -> events.add(method.getName() + (args == null ? "" : Arrays.toString(args))));
        // Tap square 20, fling delay 60 ms, double-tap square 100, tap interval 1 s, and events
        // not consumed.
        return new GestureTracker(20, 20, 60, 100, 100, 1.0f, false, listener);
    }

    @Test
    public void tapsCloseTogetherCount() {
        GestureTracker tracker = tracker();
        tracker.touchDown(10, 10, 0, 0);
        tracker.touchUp(10, 10, 0, 0);
        tracker.touchDown(12, 11, 0, 0);
        tracker.touchUp(12, 11, 0, 0);
        // (300, 300) is more than 100 pixels from the last tap, so the count restarts at 1.
        tracker.touchDown(300, 300, 0, 0);
        tracker.touchUp(300, 300, 0, 0);

        assertTrue(events.contains("onTap[10, 10, 1]"));
        assertTrue(events.contains("onTap[12, 11, 2]"));
        assertTrue(events.contains("onTap[300, 300, 1]"));
    }

    @Test
    public void dragReportsItsDeltasOnceOutOfTheTapSquare() {
        GestureTracker tracker = tracker();
        tracker.touchDown(100, 100, 0, 0);
        // 110 stays within the 20-pixel square and reports nothing; 130 leaves it, and the first
        // pan carries the delta of 20 from 110.
        tracker.touchDragged(110, 100, 0);
        tracker.touchDragged(130, 100, 0);
        tracker.touchDragged(130, 90, 0);
        tracker.touchUp(130, 90, 0, 0);

        // Only the first four events are compared, because a timing-dependent fling and onTouchUp
        // follow the pan end.
        assertEquals(Arrays.asList("onTouchDown[0, 0, 0]", "onPan[130, 100, 20, 0, 0]",
                "onPan[130, 90, 0, -10, 0]", "onPanEnd[0, 0, 0]"), events.subList(0, 4));
        assertFalse(events.toString().contains("onTap"));
    }

    @Test
    public void pinchReportsInitialOnlyOnItsFirstZoom() {
        GestureTracker tracker = tracker();
        tracker.touchDown(100, 100, 0, 0);
        tracker.touchDown(200, 100, 1, 0);
        // Pointer 1 moves from 200 to 250 and then to 300, so the distance from pointer 0 grows
        // from 100 to 150 and then to 200.
        tracker.touchDragged(250, 100, 1);
        tracker.touchDragged(300, 100, 1);
        // Lifting the second finger ends the zoom; no tap is reported, because the second
        // touchDown cleared the tap square.
        tracker.touchUp(300, 100, 1, 0);

        assertTrue(events.contains("onZoom[true, 150.0, 100.0]"));
        assertTrue(events.contains("onZoom[false, 200.0, 100.0]"));
        assertTrue(events.contains("onZoomEnd"));
        assertFalse(events.toString().contains("onTap"));
    }
}
