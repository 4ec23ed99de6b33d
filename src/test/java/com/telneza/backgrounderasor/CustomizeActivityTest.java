/*
 * Drives the customize screen from home's button with a picked 100x50 photo. The tests tap the
 * masking strip to set a background, answer the gallery pick with an EXIF-turned JPEG and with a
 * text file, and walk undo and redo. They also check that confirm flattens the layers into
 * MainActivity's shared image and history. shown and colour are helpers that other test classes
 * reuse to read what an image view displays.
 */
package com.telneza.backgrounderasor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telneza.utils.AllStaticData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.telneza.backgrounderasor.HomeActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {

    /** Opens customize from home's button, with a 100x50 photo picked. */
    private static CustomizeActivity open() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(100, 50));
        return HomeActivityTest.open(home, R.id.btn_customize, CustomizeActivity.class);
    }

    /** The bitmap that the image view with this id shows. */
    static Bitmap shown(Activity a, int id) {
        // The casts throw ClassCastException unless the view is an ImageView holding a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Masking, then a tap on the second thumbnail: that background's original is behind the photo. */
    private static void pickBackground(CustomizeActivity c) {
        click(c, R.id.btn_masking);
        // The grid's first child holds one view per thumbnail, and the count check ties it to the
        // thumbnail array.
        ViewGroup strip = (ViewGroup) ((ViewGroup) c.findViewById(R.id.gridview_)).getChildAt(0);
        assertEquals(AllStaticData.RBackgtoundOneThumb.length, strip.getChildCount());
        // Index 1 pairs with RBackgtoundOneOrignal[1], which the callers compare against.
        strip.getChildAt(1).performClick();
    }

    private static int colour(int drawable) {
        // Only the top-left pixel is taken, so backgrounds are compared by one pixel, not in full.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
                .getPixel(0, 0);
    }

    @Test
    public void maskingTapSetsThatBackground() throws Exception {
        CustomizeActivity c = open();
        pickBackground(c);
        assertEquals(colour(AllStaticData.RBackgtoundOneOrignal[1]), shown(c, R.id.img_blur).getPixel(0, 0));
    }

    @Test
    public void galleryPhotoFitsDisplayWidth() throws Exception {
        CustomizeActivity c = open();
        click(c, R.id.btn_addimage);
        ShadowActivity shadow = shadowOf(c);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with a content uri: an 800x400 JPEG taken turned by 90 degrees.
        File jpeg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes rewrites the file in place, so the stream supplier later reads the tagged
        // JPEG.
        exif.saveAttributes();
        Uri photo = Uri.parse("content://media/external/images/media/12");
        // A supplier rather than a single stream, so every open of the uri starts a new stream at
        // the file's start.
        shadowOf(c.getContentResolver()).registerInputStreamSupplier(photo, () -> read(jpeg));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap background = shown(c, R.id.img_blur);
        int width = c.getResources().getDisplayMetrics().widthPixels;
        // The expected W/2 by W is the stored 800x400 scaled to width W, giving W by W/2, then
        // turned by 90 degrees, which swaps the sides. A display 320 wide gives 160x320.
        assertEquals(width / 2, background.getWidth());
        assertEquals(width, background.getHeight());

        // A picked file that is no image leaves the screen running.
        File text = File.createTempFile("notes", ".txt");
        Files.write(text.toPath(), "not an image".getBytes());
        click(c, R.id.btn_addimage);
        // The second pick is a fresh request taken from the shadow, and it is answered with a file
        // uri that cannot be decoded.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertFalse(c.isFinishing());
    }

    private static InputStream read(File file) {
        try {
            // Supplier cannot throw a checked exception, so a failed open is wrapped in
            // UncheckedIOException.
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void undoAndRedoWalkTheHistory() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(100, 50));
        // Confirming with no edit still appends the flattened layers, so the history becomes the
        // photo and then that flat image.
        click(HomeActivityTest.open(home, R.id.btn_customize, CustomizeActivity.class), R.id.btn_right);
        Bitmap photo = MainActivity.bitmapArrayList.get(0), flat = MainActivity.bitmapArrayList.get(1);
        // A fresh customize screen from the same home works on that two-entry history.
        CustomizeActivity c = HomeActivityTest.open(home, R.id.btn_customize, CustomizeActivity.class);
        click(c, R.id.btn_undo);
        assertSame(photo, shown(c, R.id.iv_image));
        click(c, R.id.btn_redo);
        assertSame(flat, shown(c, R.id.iv_image));
        click(c, R.id.btn_undo);
        assertSame(photo, shown(c, R.id.iv_image));
    }

    @Test
    public void confirmFlattensLayers() throws Exception {
        CustomizeActivity c = open();
        pickBackground(c);
        click(c, R.id.btn_right);
        Bitmap flat = MainActivity.editedImage;
        ViewGroup layers = c.findViewById(R.id.rl_image);
        // The flattened bitmap takes the size of the rl_image layer container, not of the photo.
        assertEquals(layers.getWidth(), flat.getWidth());
        assertEquals(layers.getHeight(), flat.getHeight());
        // The photo (blue below its middle) in the middle, the background at the corner.
        assertEquals(0xFF336699, flat.getPixel(flat.getWidth() / 2, flat.getHeight() / 2 + 10));
        assertEquals(colour(AllStaticData.RBackgtoundOneOrignal[1]), flat.getPixel(0, 0));
        // The history is the photo followed by the flattened result, and that result is the same
        // object as editedImage.
        assertEquals(2, MainActivity.bitmapArrayList.size());
        assertSame(flat, MainActivity.bitmapArrayList.get(1));
        assertTrue(c.isFinishing());
    }
}
