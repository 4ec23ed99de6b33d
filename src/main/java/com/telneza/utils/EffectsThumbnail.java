/*
 * Collects the 24 effect filters through GPUImageFilterTools, then has GPUImage render the one
 * bitmap through each, appending the results to the caller's list.
 */
package com.telneza.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Makes the effect rows' thumbnails.
 */
public class EffectsThumbnail {

    /**
     * Adds to list one thumbnail per effect, in GPUImageFilterTools' order, each the bitmap with
     * that effect's filter applied. The caller's current filter is not used.
     */
    public static void createGalleryImageList(Bitmap bitmap, GPUImageFilter filter, final ArrayList<Bitmap> list) {
        final List<GPUImageFilter> filters = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Applyeffects calls the listener before returning and never reads the context, so
            // null is passed and filters is full after the loop.
            GPUImageFilterTools.Applyeffects(i, null, filters::add);
        }
        GPUImage.getBitmapForMultipleFilters(bitmap, filters, list::add);
    }
}
