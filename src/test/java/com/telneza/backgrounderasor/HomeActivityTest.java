/*
 * Holds the shared helpers that take the app from launch to home, along with home's own tests.
 * start plays the launcher, the permissions and the gallery. photo writes the test picture, click
 * taps through ButterKnife's debounce, and open follows a button to the screen it starts. The
 * tests check how the picked photo is placed on home, the fallback image after a cancelled pick,
 * the exit dialog, and the face screen's buttons.
 */
package com.telneza.backgrounderasor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Plays the launcher and the gallery: the manifest's launcher activity starts, the user grants
     * the permissions, and its photo pick is answered with `photo` (null: cancelled).
     */
    static HomeActivity start(File photo) throws Exception {
        // A new start has no image and no history yet.
        MainActivity.editedImage = null;
        // These statics are shared by all screens, so they are reset for every start.
        MainActivity.bitmapArrayList.clear();
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before launch, so the launcher never stops to ask for them.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is found through the manifest, and setup runs create, start and resume.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // The launcher starts a photo pick for a result at once.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        if (photo == null) {
            // A cancelled pick carries no data intent.
            shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        } else {
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // The launcher finishes itself and starts home, and home is built from that very intent.
        assertTrue(main.isFinishing());
        Intent home = shadow.getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** A photo file of the given size, blue with a red top-left quarter. */
    static File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The whole picture is filled with 0xFF336699, the blue that the tests look for.
        bitmap.eraseColor(0xFF336699);
        // Integer division places the red corner's edges, so a 200x100 picture is red over x 0-100
        // and y 0-50.
        new Canvas(bitmap).drawRect(0, 0, width / 2, height / 2, paint(Color.RED));
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back exactly, and the quality value has no
            // effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps a view as a user would, some time after the last tap: ButterKnife drops a click until the
     * main looper has run since the last one, and Robolectric clears the looper between tests.
     */
    static void click(Activity activity, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity.findViewById(id).performClick();
        // Idling runs the work that the click posted, so the screen's response is complete when
        // click returns.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button and opens the screen that it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        // Takes the next intent started from the given screen, so each call consumes one start.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    @Test
    public void pickedPhotoShowsScaledAndCentredOnHome() throws Exception {
        HomeActivity home = start(photo(1000, 800));
        // A second visit must not shrink the photo again.
        home.onResume();
        ImageView image = home.findViewById(R.id.iv_image);
        assertSame(MainActivity.editedImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // The shared bitmap keeps its 1000 px width after the extra onResume.
        assertEquals(1000, MainActivity.editedImage.getWidth());
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(0.8f, values[Matrix.MSCALE_X], 1e-4);
        // The expected values are a scale of 0.8, with the shrunk photo centred in a box of its
        // own size: (1000 - 800) / 2 = 100 and (800 - 640) / 2 = 80.
        assertEquals(100f, values[Matrix.MTRANS_X], 1e-3);
        assertEquals(80f, values[Matrix.MTRANS_Y], 1e-3);
    }

    @Test
    public void cancelledPickShowsLauncherIcon() throws Exception {
        HomeActivity home = start(null);
        ImageView image = home.findViewById(R.id.iv_image);
        // With a cancelled pick, only the width of the drawable shown is checked.
        assertEquals(96, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void exitAsksFirstAndYesCloses() throws Exception {
        HomeActivity home = start(photo(100, 100));
        click(home, R.id.btn_wrong);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's button handler runs once the looper is idled, and only then is the
        // finishing state read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        click(home, R.id.btn_wrong);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void faceScreenOpensAndClosesOnWrong() {
        // The face screen is built directly from an explicit intent, without going through home.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaceActivity.class)).setup().get();
        click(face, R.id.btn_healing);
        // Confirm leaves the face screen open, and only the wrong button finishes it.
        click(face, R.id.btn_right);
        assertFalse(face.isFinishing());
        click(face, R.id.btn_wrong);
        assertTrue(face.isFinishing());
    }
}
