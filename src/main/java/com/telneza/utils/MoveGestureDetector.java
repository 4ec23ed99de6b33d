/*
 * Tracks a drag as the focal point of all pointers. measure turns one event's pointer coordinates
 * into that point, and the getter reads the change that DeltaGestureDetector keeps in mDelta.
 * report hands the detector to the listener and passes on its answer.
 */
package com.telneza.utils;

import android.content.Context;
import android.graphics.PointF;

/** Reports how far the focal point (the average of the pointers) moves during a drag. */
public class MoveGestureDetector extends DeltaGestureDetector {
    private final SimpleOnMoveGestureListener mListener;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        mListener = listener;
    }

    @Override
    float[] measure(float[] x, float[] y, int count) {
        float[] focus = new float[2];
        for (int i = 0; i < count; i++) {
            // Each coordinate is divided before it is summed. Pointers at (0, 0) and (10, 20) give
            // (5, 10), and a count of 0 leaves (0, 0).
            focus[0] += x[i] / count;
            focus[1] += y[i] / count;
        }
        return focus;
    }

    @Override
    boolean report() {
        return mListener.onMove(this);
    }

    /** The focal point's change in pixels since the previous event. */
    public PointF getFocusDelta() {
        return new PointF(mDelta[0], mDelta[1]);
    }

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }
}
