/*
 * Applyeffects turns an effect position into a new filter and passes it straight to the listener.
 * FilterAdjuster later moves one strength setting of that filter from a 0 to 100 bar. The two
 * halves meet only through the filter object: the adjuster changes the very instance it was given.
 */
package com.telneza.utils;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.*;

/**
 * The GPUImage filter behind each of EffectsActivity's effect names, by the same index.
 */
public class GPUImageFilterTools {

    /** Hands the listener the filter for the effect at position (0 Gray ... 23 Group). */
    public static void Applyeffects(int position, Context context, OnGpuImageFilterChosenListener listener) {
        GPUImageFilter filter;
        // Every call builds a new filter, so no two callers share one; 23 and any value outside
        // 0..22 reach the default group.
        switch (position) {
            case 0: filter = new GPUImageGrayscaleFilter(); break;
            case 1: filter = new GPUImageHueFilter(); break;
            case 2: filter = new GPUImageBrightnessFilter(); break;
            case 3: filter = new GPUImageSaturationFilter(); break;
            case 4: filter = new GPUImageContrastFilter(); break;
            // The three numbers scale red, green and blue, so 5, 6 and 7 keep only the red, green
            // or blue channel.
            case 5: filter = new GPUImageRGBFilter(1f, 0f, 0f); break;
            case 6: filter = new GPUImageRGBFilter(0f, 1f, 0f); break;
            case 7: filter = new GPUImageRGBFilter(0f, 0f, 1f); break;
            case 8: filter = new GPUImageEmbossFilter(); break;
            case 9: filter = new GPUImageSharpenFilter(); break;
            case 10: filter = new GPUImagePosterizeFilter(); break;
            case 11: filter = new GPUImageWhiteBalanceFilter(); break;
            case 12: filter = new GPUImageExposureFilter(); break;
            case 13: filter = new GPUImageHighlightShadowFilter(); break;
            case 14: filter = new GPUImageMonochromeFilter(); break;
            // Centred in the middle of the image, darkening to black between distances 0.3 and
            // 0.75 from the centre.
            case 15: filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f); break;
            case 16:
                GPUImageToneCurveFilter tone = new GPUImageToneCurveFilter();
                // The curve keeps black and white fixed and lifts the mid-tones: an input of 0.5
                // comes out as 0.6.
                tone.setRgbCompositeControlPoints(new PointF[]{
                        new PointF(0f, 0f), new PointF(0.5f, 0.6f), new PointF(1f, 1f)});
                filter = tone;
                break;
            case 17: filter = new GPUImageSepiaFilter(); break;
            case 18: filter = new GPUImageGammaFilter(); break;
            case 19: filter = new GPUImageColorInvertFilter(); break;
            case 20: filter = new GPUImagePixelationFilter(); break;
            case 21: filter = new GPUImage3x3ConvolutionFilter(); break;
            case 22: filter = new GPUImageSobelEdgeDetection(); break;
            default:
                // The group applies its filters in list order: contrast, then sepia, then
                // vignette.
                filter = new GPUImageFilterGroup(Arrays.<GPUImageFilter>asList(new GPUImageContrastFilter(),
                        new GPUImageSepiaFilter(), new GPUImageVignetteFilter()));
                break;
        }
        // Called on the calling thread before Applyeffects returns; EffectsThumbnail counts on
        // that.
        listener.onGpuImageFilterChosenListener(filter);
    }

    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter);
    }

    /** Maps the seek bar (0..100) onto the filter's own parameter range; other filters are left alone. */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * The first matching type wins, so a class that extends another listed type must come
         * before it. Grayscale, the RGB channels, monochrome, the tone curve, invert and the group
         * match nothing.
         */
        public void adjust(int percentage) {
            GPUImageFilter f = filter;
            // Hue runs 0 to 360 degrees, so a bar at 50 sets 180.
            if (f instanceof GPUImageHueFilter) ((GPUImageHueFilter) f).setHue(range(percentage, 0f, 360f));
            else if (f instanceof GPUImageBrightnessFilter) ((GPUImageBrightnessFilter) f).setBrightness(range(percentage, -1f, 1f));
            else if (f instanceof GPUImageSaturationFilter) ((GPUImageSaturationFilter) f).setSaturation(range(percentage, 0f, 2f));
            else if (f instanceof GPUImageContrastFilter) ((GPUImageContrastFilter) f).setContrast(range(percentage, 0f, 2f));
            else if (f instanceof GPUImageEmbossFilter) ((GPUImageEmbossFilter) f).setIntensity(range(percentage, 0f, 4f));
            else if (f instanceof GPUImageSharpenFilter) ((GPUImageSharpenFilter) f).setSharpness(range(percentage, -4f, 4f));
            else if (f instanceof GPUImagePosterizeFilter) ((GPUImagePosterizeFilter) f).setColorLevels((int) range(percentage, 1f, 50f));
            else if (f instanceof GPUImageWhiteBalanceFilter) ((GPUImageWhiteBalanceFilter) f).setTemperature(range(percentage, 2000f, 8000f));
            else if (f instanceof GPUImageExposureFilter) ((GPUImageExposureFilter) f).setExposure(range(percentage, -10f, 10f));
            else if (f instanceof GPUImageHighlightShadowFilter) ((GPUImageHighlightShadowFilter) f).setShadows(range(percentage, 0f, 1f));
            else if (f instanceof GPUImageVignetteFilter) ((GPUImageVignetteFilter) f).setVignetteStart(range(percentage, 0f, 1f));
            else if (f instanceof GPUImageSepiaFilter) ((GPUImageSepiaFilter) f).setIntensity(range(percentage, 0f, 2f));
            else if (f instanceof GPUImageGammaFilter) ((GPUImageGammaFilter) f).setGamma(range(percentage, 0f, 3f));
            else if (f instanceof GPUImagePixelationFilter) ((GPUImagePixelationFilter) f).setPixel(range(percentage, 1f, 100f));
            else if (f instanceof GPUImage3x3ConvolutionFilter) ((GPUImage3x3ConvolutionFilter) f).setLineSize(range(percentage, 0f, 5f));
            else if (f instanceof GPUImageSobelEdgeDetection) ((GPUImageSobelEdgeDetection) f).setLineSize(range(percentage, 0f, 5f));
        }

        /**
         * Linear from start at 0 to end at 100; e.g. sharpness at 25 gives -4 + 8 * 25 / 100 = -2,
         * and posterize at 50 gives 25.5, cut to 25 by the int cast.
         */
        private static float range(int percentage, float start, float end) {
            return start + (end - start) * percentage / 100f;
        }
    }
}
