/*
 * Reuses FlipAnimationY for the whole flip, passing both views straight up, and overrides only the
 * rotate hook, which turns the Camera about its Y axis.
 */
package com.telneza.animation;

import android.graphics.Camera;
import android.view.View;

/**
 * FlipAnimationY's twin about the Y axis: the horizontal flip, with the same duration, interpolator,
 * half-way shift and pivot.
 */
public class FlipAnimationX extends FlipAnimationY {
    public FlipAnimationX(View fromView, View toView) {
        super(fromView, toView);
    }

    @Override
    protected void rotate(Camera camera, float degrees) {
        camera.rotateY(degrees);
    }
}
