/*
 * One matrix maps the bitmap onto the view, and every handle position comes from mapping the
 * bitmap's corners and centre through it. The frame and handles therefore follow any move, scale
 * or turn. A down checks the delete handle first, then the turn handle, then whether it lands on
 * the bitmap. The chosen mode then steers each move until the finger lifts. setWaterMark must run
 * before the view is sized or drawn, since both read the bitmap.
 */
package com.telneza.new_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a bitmap that can be moved by dragging it, scaled and turned about its centre by the
 * handle at its bottom-right corner, and removed by the handle at its top-left corner. The frame
 * and handles are drawn only while the sticker is focused.
 */
public class StickerView extends View {
    private static final int NONE = 0, MOVE = 1, TURN = 2;
    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint();
    /**
     * 12 dp, e.g. 36 pixels at density 3; used both to draw the handles and as their touch radius.
     */
    private final float mRadius;
    private boolean mFocused;
    private int mMode = NONE;
    /**
     * Previous touch in view coordinates, updated after every event, so moves work on the change
     * since the last one.
     */
    private float mLastX, mLastY;
    private OnStickerDeleteListener mListener;

    public StickerView(Context context) {
        super(context);
        mRadius = 12 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2);
    }

    /** Shows the bitmap centred in the view, focused. */
    public void setWaterMark(Bitmap bitmap) {
        mBitmap = bitmap;
        mFocused = true;
        centre();
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        mListener = listener;
    }

    /** False hides the frame and handles, true shows them. */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        mFocused = focusable;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centre();
    }

    private void centre() {
        // Replaces any move, scale or turn with a plain offset; e.g. a 100x60 bitmap in a 300x200
        // view starts at (100, 70), so any size change re-centres the sticker.
        mMatrix.setTranslate((getWidth() - mBitmap.getWidth()) / 2f, (getHeight() - mBitmap.getHeight()) / 2f);
        invalidate();
    }

    /** The corners (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left) and the centre in view coordinates. */
    private float[] points() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        mMatrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, mMatrix, null);
        if (!mFocused) {
            return;
        }
        float[] p = points();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], mPaint);
        }
        canvas.drawCircle(p[0], p[1], mRadius, mPaint);
        canvas.drawCircle(p[4], p[5], mRadius, mPaint);
        // A dark cross marks the delete handle.
        mPaint.setColor(Color.BLACK);
        float r = mRadius / 2;
        canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, mPaint);
        canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, mPaint);
        // White is restored because the next frame draws its lines and circles with this same
        // paint.
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = points();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so where the two handles overlap on a tiny
                // sticker, a touch deletes; the parent must be a ViewGroup.
                if (mFocused && Math.hypot(x - p[0], y - p[1]) < mRadius) {
                    ((ViewGroup) getParent()).removeView(this);
                    // The view has already left its parent here, and a listener must have been set
                    // before any delete.
                    mListener.onDelete(this);
                    return true;
                }
                if (mFocused && Math.hypot(x - p[4], y - p[5]) < mRadius) {
                    mMode = TURN;
                } else {
                    // Map the touch back onto the bitmap to see whether it falls on it.
                    Matrix inverse = new Matrix();
                    mMatrix.invert(inverse);
                    float[] q = {x, y};
                    inverse.mapPoints(q);
                    boolean inside = q[0] >= 0 && q[1] >= 0 && q[0] < mBitmap.getWidth() && q[1] < mBitmap.getHeight();
                    setFocusable(inside);
                    if (!inside) {
                        // Not consuming the down means this view gets none of the gesture's later
                        // events, so they go to the views below it.
                        return false;
                    }
                    mMode = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                } else if (mMode == TURN) {
                    float cx = p[8], cy = p[9];
                    // Scale is the finger's distance from the centre now over before, e.g. 60 / 50
                    // = 1.2, and turn is the change in its angle. Both are applied about the
                    // centre, which neither moves, so the point under the finger follows it.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(mLastX - cx, mLastY - cy));
                    double turn = Math.atan2(y - cy, x - cx) - Math.atan2(mLastY - cy, mLastX - cx);
                    mMatrix.postScale(scale, scale, cx, cy);
                    mMatrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    public interface OnStickerDeleteListener {
        void onDelete(StickerView sticker);
    }
}
