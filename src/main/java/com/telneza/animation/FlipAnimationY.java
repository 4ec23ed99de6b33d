/*
 * Half-turns a view in 3D about its horizontal axis over 300 ms on an accelerate-decelerate curve.
 * The framework calls initialize first, which sets the pivot at the view's centre and creates the
 * Camera that applyTransformation uses on every frame. Past the midpoint the angle is shifted back
 * by 180 degrees so the view's front faces the viewer again.
 */
package com.telneza.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimationY extends Animation {
    private Camera camera;

    private View fromView;
    private View toView;

    private float centerX;
    private float centerY;

    public FlipAnimationY(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;

        setDuration(300);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The two conversions cancel to degrees = 180 × interpolatedTime. At 0.25 this is 45, and
        // at 0.75 it becomes 135 − 180 = −45, so the view turns edge-on and then back to flat.
        float radians = (float)(Math.PI * interpolatedTime);
        float degrees = (float)(180.0 * radians / Math.PI);


        if (interpolatedTime < 0.5f) {
        } else {
            degrees -= 180.f;
            fromView.setVisibility(View.VISIBLE);
            toView.setVisibility(View.VISIBLE);
        }

        Matrix matrix = transformation.getMatrix();

        // save and restore stop each frame's rotation from adding to the last one on the shared
        // camera.
        camera.save();
        rotate(camera, degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the centre to the origin before the rotation and back after it makes the view
        // turn about its centre rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }


    /**
     * Turns about the X axis, a vertical flip. FlipAnimationX turns about the Y axis instead.
     */
    protected void rotate(Camera camera, float degrees) {
        camera.rotateX(degrees);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // These are integer halves, so a width of 301 gives 150.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }
}
