/*
 * Tracks the heights of the first two pointers, and returns null from measure when fewer than two
 * are down. report lets only a joint vertical move through to the listener, and the getter
 * averages the two height changes.
 */
package com.telneza.utils;

import android.content.Context;

/** Reports a shove: the first two pointers moving up or down together. */
public class ShoveGestureDetector extends DeltaGestureDetector {
    private final SimpleOnShoveGestureListener mListener;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
        mListener = listener;
    }

    @Override
    float[] measure(float[] x, float[] y, int count) {
        return count < 2 ? null : new float[]{y[0], y[1]};
    }

    /**
     * A zero move on either finger also fails the sign test, and then the listener is never
     * called. For example, deltas 3 and -2 multiply to -6, so report returns false.
     */
    @Override
    boolean report() {
        // Fingers moving apart or in opposite directions are a pinch or a turn, not a shove.
        return mDelta[0] * mDelta[1] > 0 && mListener.onShove(this);
    }

    /** The vertical movement in pixels since the previous event, down positive. */
    public float getShovePixelsDelta() {
        // Deltas of 4 and 6 report 5.
        return (mDelta[0] + mDelta[1]) / 2;
    }

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }
}
