/*
 * Drives the transform screen through the whole app flow. Each test starts home with a picked
 * 200x100 photo, opens the screen from home's transform button, and taps buttons through
 * HomeActivityTest.click. Results are checked on MainActivity's static editedImage and
 * bitmapArrayList, which HomeActivityTest.start resets. The tests cover flip and rotate before
 * confirm, the handoff to uCrop and its answer, a refused media store write, and undo and redo
 * over the history.
 */
package com.telneza.backgrounderasor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.telneza.backgrounderasor.CustomizeActivityTest.shown;
import static com.telneza.backgrounderasor.HomeActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

    /**
     * Each call builds a fresh home, so the history starts over with only the picked photo.
     */
    static BackgroundActivity open() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(200, 100));
        return HomeActivityTest.open(home, R.id.btn_transform, BackgroundActivity.class);
    }

    /** Plays the screen's part: draws the window as time passes, so the flip animation runs to its end. */
    static void playAnimation(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The canvas matches the window's size, so drawing into it covers every view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 25 frames of 20 ms give 500 ms of clock, and a flip animation longer than that would
        // still be running when the next button is tapped.
        for (int frame = 0; frame < 25; frame++) {
            window.draw(canvas);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void flipAndRotateThenConfirm() throws Exception {
        BackgroundActivity screen = open();
        click(screen, R.id.btn_flip_hori);
        playAnimation(screen);
        click(screen, R.id.btn_flip_verti);
        playAnimation(screen);
        // Flipping both ways takes the red quarter of the 200x100 photo from x 0-100, y 0-50 to x
        // 100-200, y 50-100.
        click(screen, R.id.btn_rotate);
        // A short trip away from the app keeps the unsaved edits.
        screen.onResume();
        click(screen, R.id.btn_right);
        // Confirming finishes the screen.
        assertTrue(screen.isFinishing());
        Bitmap result = MainActivity.editedImage;
        // The red top-left quarter goes to the bottom right when flipped both ways, then to the top right when
        // turned by -90.
        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());
        // Traced back through the -90 turn, pixel (75, 50) of the 100x200 result comes from (150,
        // 75) of the flipped image, inside the red quarter. Pixel (25, 50) comes from (150, 25),
        // which is blue.
        assertEquals(Color.RED, result.getPixel(75, 50));
        assertEquals(0xFF336699, result.getPixel(25, 50));
        // The confirmed bitmap is the same object that was appended last to the history.
        assertSame(result, MainActivity.bitmapArrayList.get(MainActivity.bitmapArrayList.size() - 1));
    }

    @Test
    public void cropResultShows() throws Exception {
        BackgroundActivity screen = open();
        click(screen, R.id.btn_ratio);
        // The crop is started for a result, so the shadow keeps the intent that receiveResult
        // later needs to route the answer back.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // uCrop's part: it writes the cropped PNG to the destination and answers with its uri.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap cropped = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // getPath is opened as a local file, so the test relies on the destination being a file
        // uri.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap before = MainActivity.editedImage;
        // receiveResult only delivers the result, so onResume is called next as the framework
        // would when the screen returns to the front.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        screen.onResume();
        // A width of 60 shows that the image view now holds the cropped file, not the 200 px
        // photo.
        assertEquals(60, shown(screen, R.id.iv_image).getWidth());
        // Cancel leaves the shared image as it was.
        click(screen, R.id.btn_wrong);
        // assertSame checks identity, so a copy of the old image would fail too.
        assertSame(before, MainActivity.editedImage);
    }

    @Test
    public void cropWithoutMediaStoreStaysHere() throws Exception {
        BackgroundActivity screen = open();
        // The media store refuses the copy (its first insert), as it does without storage permission.
        shadowOf(screen.getContentResolver()).registerOutputStreamSupplier(Uri.parse("content://media/external/images/media/1"), () -> {
            throw new SecurityException("storage permission denied");
        });
        // Earlier starts are cleared, so a null result means the crop button started nothing at
        // all.
        shadowOf(screen).clearNextStartedActivities();
        click(screen, R.id.btn_ratio);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        // The toast text must match exactly.
        assertEquals("The image could not be stored for cropping", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void undoAndRedoWalkTheHistory() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(200, 100));
        BackgroundActivity screen = HomeActivityTest.open(home, R.id.btn_transform, BackgroundActivity.class);
        // Rotating and confirming leaves the history as the photo at index 0 and the rotated image
        // at index 1.
        click(screen, R.id.btn_rotate);
        click(screen, R.id.btn_right);
        Bitmap photo = MainActivity.bitmapArrayList.get(0), rotated = MainActivity.bitmapArrayList.get(1);
        // The screen is reopened from the same home, so it works on that two-entry history.
        screen = HomeActivityTest.open(home, R.id.btn_transform, BackgroundActivity.class);
        click(screen, R.id.btn_undo);
        assertSame(photo, shown(screen, R.id.iv_image));
        click(screen, R.id.btn_redo);
        assertSame(rotated, shown(screen, R.id.iv_image));
        // A second undo after redo checks that redo did not drop the earlier entry.
        click(screen, R.id.btn_undo);
        assertSame(photo, shown(screen, R.id.iv_image));
    }
}
