/*
 * The trace is drawn in red on a mutable copy, shown, while path keeps the same outline in bitmap
 * coordinates. Touches reach those coordinates through the inverse of the ImageView's matrix.
 * Confirming paints the untouched working image through the outline into a new transparent bitmap,
 * which replaces MainActivity.editedImage and joins the history. Cancelling changes neither.
 */
package com.telneza.backgrounderasor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

/**
 * Erases the background: the finger traces an outline on MainActivity.editedImage and confirming
 * keeps only the pixels inside it.
 */
public class CropView extends AppCompatActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /** The outline in bitmap coordinates. */
    private final Path path = new Path();
    /** A copy of the image that the outline is drawn on while it is traced. */
    private Bitmap shown;
    private Canvas canvas;
    private final Paint paint = new Paint();
    /**
     * Previous touch point in bitmap coordinates; each later event draws its red segment from
     * here.
     */
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        // The copy is mutable, as a Canvas needs, and keeps the red trace out of editedImage
        // itself.
        shown = MainActivity.editedImage.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(shown);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(4);
        ivImage.setImageBitmap(shown);
    }

    @OnTouch(R.id.iv_image)
    boolean onTouch(View view, MotionEvent event) {
        // Maps the touch from view coordinates to bitmap coordinates.
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        // The inverse image matrix takes a view point to the pixel beneath it; e.g. with the image
        // shown at half size and no offset, view point (100, 50) becomes bitmap point (200, 100).
        ivImage.getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        // Each down starts a new subpath, so lifting the finger and touching again does not draw a
        // line across the gap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(p[0], p[1]);
        } else {
            path.lineTo(p[0], p[1]);
            canvas.drawLine(lastX, lastY, p[0], p[1], paint);
            ivImage.invalidate();
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    @OnClick({R.id.btn_wrong, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wrong:
                finish();
                break;
            case R.id.btn_right:
                // A tap or a straight stroke encloses nothing, so the image is left as it is.
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                if (!bounds.isEmpty()) {
                    // Only what lies inside the closed outline is drawn; the rest stays transparent.
                    Bitmap cut = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(cut);
                    path.close();
                    c.clipPath(path);
                    // Drawn from editedImage, not shown, so the red trace never reaches the
                    // result; both are the same size, so pixels line up at 0,0.
                    c.drawBitmap(MainActivity.editedImage, 0, 0, null);
                    MainActivity.editedImage = cut;
                    MainActivity.bitmapArrayList.add(cut);
                }
                finish();
                break;
        }
    }
}
