/*
 * Drives text stickers across the customize and text screens: the text screen is started for a
 * result and given text and a font. Its result is handed back by hand, and the main looper is
 * idled after. Touches are sent straight to the sticker layout to drag, refocus and delete the
 * sticker. Position checks compare where black pixels fall in the saved image with where they fall
 * in the sticker's own bitmap.
 */
package com.telneza.backgrounderasor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    private static void touch(ViewGroup v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Top-left of the black (text) pixels; fails on a white (sticker frame) pixel. */
    private static int[] firstBlack(Bitmap b) {
        // The search starts at width and height, so a bitmap with no black pixel gives {width,
        // height} instead of failing.
        int[] min = {b.getWidth(), b.getHeight()};
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) {
                assertNotEquals(0xFFFFFFFF, b.getPixel(x, y));
                if (b.getPixel(x, y) == 0xFF000000) {
                    min[0] = Math.min(min[0], x);
                    min[1] = Math.min(min[1], y);
                }
            }
        return min;
    }

    @Test
    public void textBecomesStickerThatMovesIsCapturedAndDeletes() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(300, 200));
        CustomizeActivity customize = HomeActivityTest.open(home, R.id.btn_customize, CustomizeActivity.class);
        HomeActivityTest.click(customize, R.id.btn_text);
        ShadowActivity.IntentForResult request = shadowOf(customize).getNextStartedActivityForResult();
        TextFormatActivity text = Robolectric.buildActivity(TextFormatActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.et_text)).setText("Hello");
        shadowOf((ListView) text.findViewById(R.id.lv_fonts)).performItemClick(1);
        HomeActivityTest.click(text, R.id.btn_done);
        assertTrue(text.isFinishing());
        // Robolectric does not return results itself: receiveResult passes the text screen's
        // result code and intent to the customize screen.
        shadowOf(customize).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        // Runs whatever the result queued on the main looper before the layout is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup stickers = customize.findViewById(R.id.StickerLayout);
        assertEquals(1, stickers.getChildCount());
        byte[] png = shadowOf(text).getResultIntent().getByteArrayExtra("Bitmap");
        Bitmap textBitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        int w = textBitmap.getWidth(), h = textBitmap.getHeight();
        // The sticker is expected to be centred: in a 400x600 layout, a 100x40 text gets left 150
        // and top 280.
        float left = (stickers.getWidth() - w) / 2f, top = (stickers.getHeight() - h) / 2f;
        touch(stickers, MotionEvent.ACTION_DOWN, left + w / 2f, top + h / 2f);
        touch(stickers, MotionEvent.ACTION_MOVE, left + w / 2f + 30, top + h / 2f + 20);
        touch(stickers, MotionEvent.ACTION_UP, left + w / 2f + 30, top + h / 2f + 20);

        HomeActivityTest.click(customize, R.id.btn_right);
        int[] at = firstBlack(MainActivity.editedImage), in = firstBlack(textBitmap);
        // The saved-image corner minus the corner inside the text bitmap is where that bitmap
        // landed. That must be the start point plus the 30,20 drag, within one pixel to allow for
        // the half-pixel centring.
        assertEquals(left + 30, at[0] - in[0], 1);
        assertEquals(top + 20, at[1] - in[1], 1);

        // A tap on the sticker focuses it again; its delete handle sits on its top-left corner.
        touch(stickers, MotionEvent.ACTION_DOWN, left + 30 + w / 2f, top + 20 + h / 2f);
        touch(stickers, MotionEvent.ACTION_UP, left + 30 + w / 2f, top + 20 + h / 2f);
        // A down on the moved top-left corner hits the delete handle, which must drop both the
        // view and its mStickers entry.
        touch(stickers, MotionEvent.ACTION_DOWN, left + 30, top + 20);
        assertEquals(0, stickers.getChildCount());
        assertTrue(customize.mStickers.isEmpty());
    }

    @Test
    public void doneWithEmptyTextStays() {
        TextFormatActivity text = Robolectric.buildActivity(TextFormatActivity.class).setup().get();
        HomeActivityTest.click(text, R.id.btn_done);
        assertFalse(text.isFinishing());
        assertNull(shadowOf(text).getResultIntent());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
