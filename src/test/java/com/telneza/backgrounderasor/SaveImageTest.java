/*
 * Drives the save flow on Robolectric: btn_right on the home screen saves the edited 30x20 photo,
 * but only once write access to external storage is held. With the permission denied, the tap must
 * only start a permission request and create no app folder. The test then grants the permission
 * and calls onRequestPermissionsResult itself, because Robolectric records the request without
 * answering it. After each save, listed checks the last broadcast, a media-scanner request for the
 * new PNG, and builds the file list from the activity that the save started. A second save must
 * add a second thumbnail.
 */
package com.telneza.backgrounderasor;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.LinearLayout;

import com.telneza.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {

    /** Checks the scanned PNG and returns how many thumbnails the list screen that save opened shows. */
    private int listed(HomeActivity home) {
        // getNextStartedActivity takes the intent off the queue, so listed must be called once per
        // save, right after it.
        LinearLayout files = Robolectric.buildActivity(ListAppFolderFilesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().findViewById(R.id.lnr_files);
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        Bitmap png = BitmapFactory.decodeFile(scan.getData().getPath());
        // 30x20 is the photo's size, so the save wrote it at full size.
        assertEquals(30, png.getWidth());
        assertEquals(20, png.getHeight());
        return files.getChildCount();
    }

    @Test
    public void savedPngIsScannedAndListed() throws Exception {
        HomeActivity home = HomeActivityTest.start(HomeActivityTest.photo(30, 20));
        // Storage not allowed yet: nothing is saved until the user allows it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        HomeActivityTest.click(home, R.id.btn_right);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(new File(Environment.getExternalStorageDirectory(), Global.AppFolder).exists());
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, listed(home));
        // The file name has a one-second timestamp: wait for the next second.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        HomeActivityTest.click(home, R.id.btn_right);
        assertEquals(2, listed(home));
    }
}
