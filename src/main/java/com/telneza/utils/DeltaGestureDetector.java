/*
 * Subclasses supply measure and report. onTouchEvent gathers the pointers and keeps the last
 * measurement. It calls report only on moves that have both a measurement now and one from before.
 */
package com.telneza.utils;

import android.view.MotionEvent;

/**
 * Shared by the move, rotate and shove detectors: each measures values from the pointers that are
 * down, and on every move reports their change since the previous event.
 */
abstract class DeltaGestureDetector {
    float[] mDelta;
    /**
     * measure's result for the previous event, null when too few pointers were down.
     */
    private float[] mPrevious;

    /** The values measured from count pointers, or null when there are too few. */
    abstract float[] measure(float[] x, float[] y, int count);

    /** Hands mDelta to the listener. */
    abstract boolean report();

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A pointer going up is still in its event: leave it out, so the next move does not jump.
        int up = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float[] x = new float[event.getPointerCount()];
        float[] y = new float[x.length];
        int count = 0;
        for (int i = 0; i < x.length; i++) {
            if (i != up) {
                x[count] = event.getX(i);
                y[count++] = event.getY(i);
            }
        }
        // x and y are sized for every pointer, but only the first count entries hold data.
        float[] now = measure(x, y, count);
        boolean handled = false;
        if (action == MotionEvent.ACTION_MOVE && now != null && mPrevious != null) {
            // now and mPrevious must have the same length; e.g. an angle of 30 then 35 gives a
            // delta of 5.
            mDelta = new float[now.length];
            for (int i = 0; i < now.length; i++) {
                mDelta[i] = now[i] - mPrevious[i];
            }
            handled = report();
        }
        mPrevious = now;
        return handled;
    }
}
