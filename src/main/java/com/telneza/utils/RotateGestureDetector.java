package com.telneza.utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class RotateGestureDetector {
    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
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

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
