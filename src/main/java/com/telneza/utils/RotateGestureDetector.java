/*
 * Tracks the angle of the line from the first pointer to the second. measure gives that angle in
 * degrees, and the getter reads its change from mDelta, which DeltaGestureDetector keeps. report
 * passes the listener's answer back.
 */
package com.telneza.utils;

import android.content.Context;

/** Reports how far the line between the first two pointers turns. */
public class RotateGestureDetector extends DeltaGestureDetector {
    private final SimpleOnRotateGestureListener mListener;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        mListener = listener;
    }

    @Override
    float[] measure(float[] x, float[] y, int count) {
        // atan2 is taken with y pointing down, so a second pointer straight below the first gives
        // 90 and one straight to its left gives 180. With fewer than two pointers, measure returns
        // null.
        return count < 2 ? null
                : new float[]{(float) Math.toDegrees(Math.atan2(y[1] - y[0], x[1] - x[0]))};
    }

    @Override
    boolean report() {
        return mListener.onRotate(this);
    }

    /**
     * The turn in degrees since the previous event, counterclockwise on screen positive (y points
     * down, so that is the angle's decrease). A jump across ±180 is a whole turn, which draws the same.
     */
    public float getRotationDegreesDelta() {
        return -mDelta[0];
    }

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
