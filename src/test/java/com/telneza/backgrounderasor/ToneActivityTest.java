/*
 * Runs the tone screen on a 20x20 test photo, with the brightness seek bar raised to 200 and
 * saturation dropped to 0, then saves with btn_right. The saved pixel must come out grey and
 * brighter than the photo's brightest channel. After the save, the bitmap list must hold two
 * entries and the tone screen must be finishing.
 */
package com.telneza.backgrounderasor;

import android.app.Activity;
import android.graphics.Color;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToneActivityTest {

    @Test
    public void brighterAndDesaturatedIsLightGrey() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(20, 20));
        Activity tone = HomeActivityTest.open(home, R.id.btn_tone, ToneActivity.class);
        ((SeekBar) tone.findViewById(R.id.sb_brightness)).setProgress(200);
        ((SeekBar) tone.findViewById(R.id.sb_saturation)).setProgress(0);
        HomeActivityTest.click(tone, R.id.btn_right);
        int pixel = MainActivity.editedImage.getPixel(15, 15);
        // The photo is 0x336699 there: grey and lighter than its lightest channel.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
        assertTrue(Color.red(pixel) > 0x99);
        assertEquals(2, MainActivity.bitmapArrayList.size());
        assertTrue(tone.isFinishing());
    }
}
