package com.telneza.backgrounderasor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void clearImage() {
        MainActivity.editedImage = null;
        MainActivity.bitmapArrayList.clear();
    }

    /** Plays the launcher and the gallery: MainActivity's pick is answered with `photo` (null: cancelled). */
    static HomeActivity start(File photo) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        if (photo == null) {
            shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        } else {
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        assertTrue(main.isFinishing());
        Intent home = shadow.getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    static File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void pickedPhotoShowsScaledAndCentredOnHome() throws Exception {
        HomeActivity home = start(photo(1000, 800));
        // A second visit must not shrink the photo again.
        home.onResume();
        ImageView image = home.findViewById(R.id.iv_image);
        assertSame(MainActivity.editedImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(1000, MainActivity.editedImage.getWidth());
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(0.8f, values[Matrix.MSCALE_X], 1e-4);
        assertEquals(100f, values[Matrix.MTRANS_X], 1e-3);
        assertEquals(80f, values[Matrix.MTRANS_Y], 1e-3);
    }

    @Test
    public void cancelledPickShowsLauncherIcon() {
        HomeActivity home = start(null);
        ImageView image = home.findViewById(R.id.iv_image);
        assertEquals(96, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
