package com.telneza.utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class ShoveGestureDetector {
    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public PointF getFocusDelta() {
        return new PointF();
    }

    public float getRotationDegreesDelta() {
        return 0;
    }

    public float getShovePixelsDelta() {
        return 0;
    }

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }
}
