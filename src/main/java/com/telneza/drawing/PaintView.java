/*
 * Keeps every stroke in an offscreen bitmap the size of the view. Touch events draw line segments
 * into it, and onDraw only copies it to the screen.
 */
package com.telneza.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Draws finger strokes with the current brush size and colour into a bitmap the size of the view. */
public class PaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps join the short segments of a stroke and turn a tap into a dot.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBrush(Brush brush) {
        // Only the brush's size is taken; its defaultColor is not applied here.
        mPaint.setStrokeWidth(brush.size);
    }

    public void setDrawingColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A blank bitmap replaces the old one on every size change, so strokes drawn before a
        // resize are lost.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // On down, the last point is set to the touch itself, so the new stroke is not joined to
        // the end of the previous one.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = x;
            mLastY = y;
        }
        // Each event adds the segment from the previous point to this one.
        mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
