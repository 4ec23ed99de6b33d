package com.telneza.shadows;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

/**
 * Host stand-in, registered in robolectric.properties: GPUImage's offscreen renderer needs EGL and
 * OpenGL, which the host lacks. This one sets nothing up, draws nothing and hands back a blank
 * bitmap of the asked size.
 */
@Implements(PixelBuffer.class)
public class ShadowPixelBuffer {
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
    }

    @Implementation
    protected Bitmap getBitmap() {
        // A new ARGB_8888 bitmap is all transparent, whereas the real buffer returns the rendered
        // frame.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Implementation
    protected void destroy() {
    }
}
