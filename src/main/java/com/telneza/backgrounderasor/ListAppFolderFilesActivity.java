/*
 * Reads every file in the app folder on external storage during onCreate, on the main thread. It
 * decodes each one and adds one fixed-size thumbnail view per image to lnrFiles. Nothing is kept
 * besides the views.
 */
package com.telneza.backgrounderasor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneza.utils.Global;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the images saved in the app folder as thumbnails, one per file, oldest first.
 */
public class ListAppFolderFilesActivity extends AppCompatActivity {
    @BindView(R.id.lnr_files)
    LinearLayout lnrFiles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app_folder_files);
        ButterKnife.bind(this);

        // A missing folder lists nothing. Names carry the save time, so name order is save order.
        File[] files = new File(Environment.getExternalStorageDirectory(), Global.AppFolder).listFiles();
        if (files == null) {
            return;
        }
        // File order is path-name order, compared character by character, so "img_10" sorts before
        // "img_9".
        Arrays.sort(files);
        for (File file : files) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // Files that are not images decode to null and are skipped.
            if (bitmap != null) {
                ImageView thumb = new ImageView(this);
                // extractThumbnail scales the image to cover 240x240 pixels and crops the centre,
                // so every thumbnail is that square whatever the photo's shape.
                thumb.setImageBitmap(ThumbnailUtils.extractThumbnail(bitmap, 240, 240));
                lnrFiles.addView(thumb);
            }
        }
    }
}
