/*
 * Checks the path from a picked brush to a stroke in the confirmed image. Customize starts the
 * brush list for a result, the second brush is picked, and the answer is sent back. A horizontal
 * stroke is then drawn on the paint view, and after confirm the stroked pixel must have that
 * brush's default colour.
 */
package com.telneza.backgrounderasor;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.telneza.drawing.Brushes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomizeDrawTest {

    @Test
    public void pickedBrushDrawsInItsColourIntoTheConfirmedImage() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(400, 300));
        CustomizeActivity customize = HomeActivityTest.open(home, R.id.btn_customize, CustomizeActivity.class);
        ShadowActivity shadow = shadowOf(customize);

        HomeActivityTest.click(customize, R.id.btn_draw);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BrushSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The list screen is built from the very intent customize started, so it receives whatever
        // extras customize put in.
        BrushSelectActivity select = Robolectric.buildActivity(BrushSelectActivity.class, pick).setup().get();
        ListView list = select.findViewById(R.id.lv_brush);
        // The first brush starts checked.
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        // The list screen's own result code and intent are forwarded to customize as the answer to
        // its request.
        shadow.receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        View paint = customize.findViewById(R.id.paint_view);
        // Runs the work posted on the main looper before any touch reaches the paint view.
        shadowOf(customize.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The stroke runs along y 50 from x 20 to x 180, and every event carries the same time t.
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 50, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 180, 50, 0));

        HomeActivityTest.click(customize, R.id.btn_right);
        int colour = Brushes.get(customize)[1].defaultColor;
        // Pixel (150, 50) lies on the stroke's last segment, between x 100 and x 180.
        assertEquals(colour, MainActivity.editedImage.getPixel(150, 50));
    }
}
