package com.telneza.utils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageFilterTools {
    public static void Applyeffects(int position, Context context, OnGpuImageFilterChosenListener listener) {
    }

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    public static class FilterAdjuster {
        public FilterAdjuster(GPUImageFilter filter) {
        }

        public void adjust(int percentage) {
        }
    }
}
