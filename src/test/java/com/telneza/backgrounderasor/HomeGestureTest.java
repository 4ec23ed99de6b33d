/*
 * Sends raw multi-finger touch events to home's image view and reads its image matrix. A
 * one-finger move must translate the photo, and a pinch must scale it about the point where its
 * centre is shown. Turning the fingers clockwise must turn the photo clockwise by the same angle.
 */
package com.telneza.backgrounderasor;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeGestureTest {
    /**
     * ACTION_POINTER_DOWN (5) with pointer index 1 shifted by 8 bits, which gives 0x105.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private ImageView image;

    @Before
    public void startHome() throws Exception {
        // A 200×100 photo starts at scale 0.8, shifted by (20, 10).
        image = HomeActivityTest.start(HomeActivityTest.photo(200, 100)).findViewById(R.id.iv_image);
    }

    /** Sends one touch event with a finger at each (x, y) pair. */
    private void touch(int action, double... xy) {
        // The numbers come in (x, y) pairs; an odd count drops the last number.
        int n = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new PointerProperties();
            // Pointer ids are 0 up to n - 1, in the order the pairs are given.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = (float) xy[2 * i];
            coords[i].y = (float) xy[2 * i + 1];
        }
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private float[] matrix() {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void dragMovesImage() {
        touch(ACTION_DOWN, 100, 100);
        touch(ACTION_MOVE, 150, 130);
        // The finger moves by (50, 30), so the shift goes from (20, 10) to (70, 40).
        assertEquals(70f, matrix()[Matrix.MTRANS_X], 1e-3);
        assertEquals(40f, matrix()[Matrix.MTRANS_Y], 1e-3);
    }

    @Test
    public void pinchApartScalesUp() {
        touch(ACTION_DOWN, 100, 200);
        touch(SECOND_DOWN, 100, 200, 300, 200);
        // The first move gets past ScaleGestureDetector's slop and starts the pinch; the second scales.
        touch(ACTION_MOVE, 50, 200, 350, 200);
        touch(ACTION_MOVE, 0, 200, 400, 200);
        assertTrue(matrix()[Matrix.MSCALE_X] > 1f);
        // The fingers' midpoint stays put, so the photo's centre stays on its spot (100, 50).
        float[] centre = {100, 50};
        // At the start the matrix already sends (100, 50) to 0.8·100 + 20 = 100 and 0.8·50 + 10 =
        // 50, so the check is that the pinch leaves that point fixed.
        image.getImageMatrix().mapPoints(centre);
        assertEquals(100f, centre[0], 1e-3);
        assertEquals(50f, centre[1], 1e-3);
    }

    @Test
    public void clockwiseTurnTurnsImageClockwise() {
        touch(ACTION_DOWN, 100, 200);
        touch(SECOND_DOWN, 100, 200, 300, 200);
        // Turn the fingers 30° clockwise about their midpoint (y points down).
        double c = 100 * Math.cos(Math.PI / 6), s = 100 * Math.sin(Math.PI / 6);
        // The fingers are placed at about (113.4, 150) and (286.6, 250): still 200 apart and still
        // centred on (200, 200).
        touch(ACTION_MOVE, 200 - c, 200 - s, 200 + c, 200 + s);
        float[] m = matrix();
        // The image's x axis now points 30° below the horizontal: a clockwise turn.
        assertEquals(30, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.01);
    }
}
