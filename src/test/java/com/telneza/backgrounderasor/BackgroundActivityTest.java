package com.telneza.backgrounderasor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static com.telneza.backgrounderasor.HomeActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

    static BackgroundActivity open() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(200, 100));
        return HomeActivityTest.open(home, R.id.btn_transform, BackgroundActivity.class);
    }

    /** Plays the screen's part: draws the window as time passes, so the flip animation runs to its end. */
    static void playAnimation(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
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
        click(screen, R.id.btn_rotate);
        click(screen, R.id.btn_right);
        assertTrue(screen.isFinishing());
        Bitmap result = MainActivity.editedImage;
        // The red top-left quarter goes to the bottom right when flipped both ways, then to the top right when
        // turned by -90.
        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());
        assertEquals(Color.RED, result.getPixel(75, 50));
        assertEquals(0xFF336699, result.getPixel(25, 50));
        assertSame(result, MainActivity.bitmapArrayList.get(MainActivity.bitmapArrayList.size() - 1));
    }

    @Test
    public void cropResultShows() throws Exception {
        BackgroundActivity screen = open();
        click(screen, R.id.btn_ratio);
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // uCrop's part: it writes the cropped PNG to the destination and answers with its uri.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap cropped = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());
        assertSame(shown, MainActivity.editedImage);
    }
}
