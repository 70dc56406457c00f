/*
 * Recognises gestures from raw libGDX touch events on pointers 0 and 1 and ignores higher
 * pointers. touchDown starts a gesture. touchDragged turns it into a pan once the first finger
 * leaves the tap square around its start, or into a zoom while a second finger is down. touchUp
 * ends it as a counted tap, as a pan end with an optional fling, or as a zoom end. The flags
 * tracking, inTapSquare, panning and pinching carry a gesture between these calls, while tapCount,
 * lastTap and lastTapTime carry over from one gesture to the next.
 */
package com.telleria.Kiwano3dFramework.input.gestures;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Turns the touches of the first two pointers into taps (counted), drags, pinches and flings for a
 * GestureTrackerListener.
 */
public class GestureTracker extends InputAdapter {
	private final int tapSquareWidth;
	private final int tapSquareHeight;
	private final long maxFlingDelayNanos;
	private final int doubleTapSquareWidth;
	private final int doubleTapSquareHeight;
	private final long tapCountIntervalNanos;
	private final boolean consumeEvents;
	private final GestureTrackerListener listener;

	private final Vector2 pointer1 = new Vector2();
	private final Vector2 pointer2 = new Vector2();
	private final Vector2 start = new Vector2();
	private final Vector2 lastTap = new Vector2();
	private boolean tracking;
	private boolean inTapSquare;
	private boolean panning;
	private boolean pinching;
	private boolean zoomStarted;
	private float originalDistance;
	private int button;
	private int tapCount;
	private long lastTapTime;
	private long lastDragTime;

	/**
	 * @param tapSquareWidth a touch that moves less than this (in pixels, either way) is a tap
	 * @param tapSquareHeight the same, vertically
	 * @param maxFlingDelayMillis a release within this time of the last drag is a fling
	 * @param doubleTapSquareWidth a tap this close to the previous one counts on from it
	 * @param doubleTapSquareHeight the same, vertically
	 * @param tapCountIntervalSeconds a tap this soon after the previous one counts on from it
	 * @param consumeEvents whether the events that make a gesture are reported as handled
	 */
	public GestureTracker(int tapSquareWidth, int tapSquareHeight, int maxFlingDelayMillis,
			int doubleTapSquareWidth, int doubleTapSquareHeight, float tapCountIntervalSeconds,
			boolean consumeEvents, GestureTrackerListener listener) {
		this.tapSquareWidth = tapSquareWidth;
		this.tapSquareHeight = tapSquareHeight;
		// The int is widened to long before the multiply, so large delays cannot overflow; 60 ms
		// becomes 60,000,000 ns.
		this.maxFlingDelayNanos = maxFlingDelayMillis * 1000000L;
		this.doubleTapSquareWidth = doubleTapSquareWidth;
		this.doubleTapSquareHeight = doubleTapSquareHeight;
		// 1.0 s becomes 1,000,000,000 ns; the cast drops any fraction of a nanosecond.
		this.tapCountIntervalNanos = (long) (tapCountIntervalSeconds * 1000000000L);
		this.consumeEvents = consumeEvents;
		this.listener = listener;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// A third or later finger is reported as unhandled and leaves all gesture state untouched.
		if (pointer > 1) {
			return false;
		}
		// Pointer 0 restarts the gesture, but tapCount is kept so that taps can count on across
		// touches.
		if (pointer == 0) {
			pointer1.set(x, y);
			start.set(x, y);
			this.button = button;
			tracking = true;
			inTapSquare = true;
			panning = false;
		} else {
			pointer2.set(x, y);
			inTapSquare = false;
			pinching = true;
			zoomStarted = false;
			// The pinch's reference distance: with fingers at (100,100) and (200,100) it is 100.
			originalDistance = pointer1.dst(pointer2);
		}
		// The clicks passed here are the count from earlier taps and do not include this touch.
		listener.onTouchDown(pointer, button, tapCount);
		return consumeEvents;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// A drag before any pointer-0 down, or after touchUp has ended the gesture, is ignored.
		if (pointer > 1 || !tracking) {
			return false;
		}
		Vector2 moved = pointer == 0 ? pointer1 : pointer2;
		// The deltas are from the previous position of the same pointer, not from start.
		int deltaX = (int) (x - moved.x);
		int deltaY = (int) (y - moved.y);
		moved.set(x, y);

		// While two fingers are down, every drag of either finger is a zoom; initial is true only
		// before this pinch's first zoom.
		if (pinching) {
			listener.onZoom(!zoomStarted, pointer1.dst(pointer2), originalDistance);
			zoomStarted = true;
			return consumeEvents;
		}
		// Once the touch has left the tap square it never becomes a tap again. With a 20-pixel
		// square at (100,100), a move to 110 stays a tap, and a move to 130 starts a pan with
		// deltaX 20 (measured from 110).
		if (inTapSquare && !isWithin(x, y, start, tapSquareWidth, tapSquareHeight)) {
			inTapSquare = false;
		}
		if (!inTapSquare) {
			panning = true;
			lastDragTime = TimeUtils.nanoTime();
			listener.onPan(x, y, deltaX, deltaY, button);
			return consumeEvents;
		}
		// Small moves inside the tap square report nothing.
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (pointer > 1 || !tracking) {
			return false;
		}
		// tracking stays true, and the second touchDown already cleared inTapSquare, so drags by
		// the remaining finger are reported through onPan.
		if (pinching) {
			// The finger left on the screen goes on as a drag.
			pinching = false;
			panning = true;
			if (zoomStarted) {
				listener.onZoomEnd();
			}
		} else {
			if (inTapSquare) {
				long now = TimeUtils.nanoTime();
				// The count restarts when more than the interval has passed or the tap falls
				// outside the double-tap square around the last tap. With a 100-pixel square,
				// (10,10) then (12,11) count 1 and 2, and (300,300) restarts at 1.
				if (now - lastTapTime > tapCountIntervalNanos
						|| !isWithin(x, y, lastTap, doubleTapSquareWidth, doubleTapSquareHeight)) {
					tapCount = 0;
				}
				tapCount++;
				lastTapTime = now;
				lastTap.set(x, y);
				listener.onTap(x, y, tapCount);
			} else if (panning) {
				panning = false;
				listener.onPanEnd(pointer, button, tapCount);
				// A fling needs the release to come within maxFlingDelayNanos of the last drag;
				// its distance runs from the touch-down point, not from the last drag.
				if (TimeUtils.nanoTime() - lastDragTime < maxFlingDelayNanos) {
					listener.onFling(x - start.x, y - start.y);
				}
			}
			tracking = false;
		}
		// onTouchUp fires for every accepted release, including the end of a pinch, and always
		// with modifiers 0.
		listener.onTouchUp(pointer, button, tapCount, 0);
		return consumeEvents;
	}

	/**
	 * Drops the gesture under way; no further events come from its touches.
	 */
	public void cancel() {
		// tapCount and lastTap are kept, so a tap that follows may still count on from earlier
		// taps.
		tracking = false;
		pinching = false;
		panning = false;
		listener.onCancel();
	}

	/**
	 * The test is strict on both axes: with width 20 around x 100, x 119 is within and x 120 is
	 * not.
	 */
	private static boolean isWithin(float x, float y, Vector2 centre, int width, int height) {
		return Math.abs(x - centre.x) < width && Math.abs(y - centre.y) < height;
	}
}
