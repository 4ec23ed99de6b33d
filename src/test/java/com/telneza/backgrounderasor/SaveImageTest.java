package com.telneza.backgrounderasor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {

    /** Clicks save; checks the scanned PNG and returns how many thumbnails the list screen shows. */
    private int save(HomeActivity home) {
        LinearLayout files = HomeActivityTest.open(home, R.id.btn_right, ListAppFolderFilesActivity.class).findViewById(R.id.lnr_files);
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        Bitmap png = BitmapFactory.decodeFile(scan.getData().getPath());
        assertEquals(30, png.getWidth());
        assertEquals(20, png.getHeight());
        return files.getChildCount();
    }

    @Test
    public void savedPngIsScannedAndListed() throws Exception {
        // start() grants the permissions.
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(30, 20));
        assertEquals(1, save(home));
        // The file name has a one-second timestamp: wait for the next second.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        assertEquals(2, save(home));
    }
}
