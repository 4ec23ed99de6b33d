/*
 * Checks the effects screen while its AsyncTasks are held on a paused executor, so settle decides
 * when their work runs. One test reads the effect rows' names and thumbnails, taps Sepia, and
 * moves the seek bar. It then checks that confirm stores the adjusted image, starts home on a
 * cleared task and finishes. Other tests open the screen with no shared image, and check that
 * FilterAdjuster maps the ends of the bar onto the hue filter's range.
 */
package com.telneza.backgrounderasor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telneza.utils.GPUImageFilterTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {
    /**
     * Tasks queue here and run only when runAll is called.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void pauseBackgroundTasks() {
        // Runs before each test, so the tasks that the screen starts in onCreate already go to the
        // paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Runs the AsyncTasks' background work, then their UI-thread parts. */
    private void settle() {
        // The order matters, because onPostExecute is only posted to the main looper after the
        // background part has finished.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsShowEffectsAndTapAppliesConfirmReturnsHome() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(40, 30));
        EffectsActivity effects = HomeActivityTest.open(home, R.id.btn_effects, EffectsActivity.class);
        // Thumbnail rendering has to finish before the rows are read.
        settle();

        ViewGroup rows = effects.findViewById(R.id.lnr_effects);
        List<String> names = new ArrayList<>();
        View sepia = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_plugins_name)).getText().toString());
            // Every row must already hold a thumbnail bitmap.
            assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_effects)).getDrawable()).getBitmap());
            // If no row is named Sepia, sepia stays null and performClick below throws.
            if (names.get(i).equals("Sepia")) sepia = row;
        }
        assertEquals(Arrays.asList("Gray", "Hue", "Satiety", "Contrast", "Red", "Green", "Blue", "Emboss",
                "Sharpen", "Poster", "Whiten", "Expose", "Shadow", "Mono", "Vignette", "Tone", "Sepia", "Gamma",
                "Invert", "Pixel", "3*3", "Sobel", "Group"), names);

        sepia.performClick();
        settle();
        // mFilter is a private field read by name, so renaming it breaks this test.
        assertTrue(ReflectionHelpers.getField(effects, "mFilter") instanceof GPUImageSepiaFilter);
        assertEquals(View.VISIBLE, effects.findViewById(R.id.pic_seekbar).getVisibility());
        // The adjusted image that the seek bar shows is the one that confirm stores.
        SeekBar bar = effects.findViewById(R.id.pic_seekbar);
        bar.setProgress(30);
        // setProgress does not call onStopTrackingTouch, which comes only from touch, so the test
        // calls it directly.
        effects.onStopTrackingTouch(bar);
        assertSame(CustomizeActivityTest.shown(effects, R.id.iv_image), ReflectionHelpers.getField(effects, "effectBitmap"));

        Bitmap before = MainActivity.editedImage;
        HomeActivityTest.click(effects, R.id.btn_right);
        // Confirm replaces editedImage with a new object and appends it to the end of the history.
        assertNotSame(before, MainActivity.editedImage);
        assertEquals(MainActivity.editedImage, MainActivity.bitmapArrayList.get(MainActivity.bitmapArrayList.size() - 1));
        Intent next = shadowOf(effects).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(effects.isFinishing());
    }

    @Test
    public void opensAndConfirmsWithNoImage() {
        // As after the process was ended while this screen was open: no shared image yet.
        MainActivity.editedImage = null;
        // The screen is built with no intent and with editedImage null, and the only check is that
        // confirm still finishes it.
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class).setup().get();
        settle();
        HomeActivityTest.click(effects, R.id.btn_right);
        assertTrue(effects.isFinishing());
    }

    @Test
    public void adjusterSpansTheFilterRange() {
        GPUImageHueFilter hue = new GPUImageHueFilter();
        GPUImageFilterTools.FilterAdjuster adjuster = new GPUImageFilterTools.FilterAdjuster(hue);
        // The bar's ends, 0 and 100, must reach the hue filter's ends, 0 and 360 degrees, read
        // from its private mHue field.
        adjuster.adjust(0);
        assertEquals(0f, (float) ReflectionHelpers.getField(hue, "mHue"), 1e-4);
        adjuster.adjust(100);
        assertEquals(360f, (float) ReflectionHelpers.getField(hue, "mHue"), 1e-4);
    }
}
