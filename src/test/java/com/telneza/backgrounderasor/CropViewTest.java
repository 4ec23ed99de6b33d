/*
 * Checks the freehand cut screen. It traces a 100 px square over the centre of a 200x200 photo and
 * confirms the cut. Only the pixels inside the square stay opaque, and the cut is appended to the
 * shared history.
 */
package com.telneza.backgrounderasor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CropViewTest {

    @Test
    public void tracedSquareKeepsOnlyItsInside() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(200, 200));
        Activity crop = HomeActivityTest.open(home, R.id.btn_background, CropView.class);
        View image = crop.findViewById(R.id.iv_image);
        // A square of 100 px around the view's centre, where the image's centre is shown.
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // The corners run clockwise from the top left. The first is sent as ACTION_DOWN and the
        // rest as ACTION_MOVE, and no ACTION_UP is sent before confirm.
        float[][] corners = {{x - 50, y - 50}, {x + 50, y - 50}, {x + 50, y + 50}, {x - 50, y + 50}};
        for (int i = 0; i < corners.length; i++) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, corners[i][0], corners[i][1], 0));
        }
        HomeActivityTest.click(crop, R.id.btn_right);
        Bitmap cut = MainActivity.editedImage;
        // Shifting right by 24 with >>> leaves the alpha byte as 0-255, so 255 means fully opaque
        // and 0 fully clear.
        assertEquals(255, cut.getPixel(100, 100) >>> 24);
        assertEquals(0, cut.getPixel(2, 2) >>> 24);
        assertEquals(0, cut.getPixel(197, 197) >>> 24);
        // The history holds the picked photo and the cut.
        assertEquals(2, MainActivity.bitmapArrayList.size());
        assertTrue(crop.isFinishing());
    }
}
