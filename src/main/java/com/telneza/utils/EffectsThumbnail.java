package com.telneza.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class EffectsThumbnail {
    public static void createGalleryImageList(Bitmap bitmap, GPUImageFilter filter, ArrayList list) {
    }
}
