/*
 * Renders the home screen offscreen: after the shared start helper runs, the window's decor view
 * is drawn onto an ARGB_8888 bitmap of its own measured size and written out as a PNG.
 */
package com.telneza.backgrounderasor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: it plays the launcher, the gallery and the screen.
 * mvn -B test -Dtest=StartApp [-Dphoto=FILE] starts the app, answers its photo pick with FILE
 * (cancelled when none is named), and writes a PNG of the home screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String photo = System.getProperty("photo", "");
        HomeActivity home = HomeActivityTest.start(photo.isEmpty() ? null : new File(photo));
        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is resolved against the working directory, so the printed path is the full one.
        File out = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home screen written to " + out);
    }
}
