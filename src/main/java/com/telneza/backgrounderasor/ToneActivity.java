/*
 * Any bar change rebuilds one colour matrix from the current values of all three bars. It then
 * renders editedImage through that matrix into a fresh preview bitmap. Because every render starts
 * from the untouched image, moves never compound. Confirm makes the latest preview the working
 * image and appends it to the history; cancel drops it.
 */
package com.telneza.backgrounderasor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Adjusts brightness, contrast and saturation of MainActivity.editedImage. Each bar runs 0..200
 * and starts at 100, which is "no change".
 */
public class ToneActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.sb_brightness)
    SeekBar sbBrightness;
    @BindView(R.id.sb_contrast)
    SeekBar sbContrast;
    @BindView(R.id.sb_saturation)
    SeekBar sbSaturation;

    private Bitmap toneBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tone);
        ButterKnife.bind(this);
        // Until a bar moves, the preview is editedImage itself rather than a copy.
        toneBitmap = MainActivity.editedImage;
        ivImage.setImageBitmap(toneBitmap);
        sbBrightness.setOnSeekBarChangeListener(this);
        sbContrast.setOnSeekBarChangeListener(this);
        sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Saturation first, then contrast about mid-grey, then brightness added to every channel.
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 100 gives 1, no change; 0 gives greyscale and 200 doubles it.
        matrix.setSaturation(sbSaturation.getProgress() / 100f);
        float c = sbContrast.getProgress() / 100f;
        // Contrast scales each channel by c, and the offset 128 * (1 - c) keeps 128 fixed; the
        // brightness bar adds progress - 100. E.g. contrast 150 and brightness 120 give c 1.5 and
        // b -44, so 200 becomes 300 - 44 = 256, clamped to 255.
        float b = sbBrightness.getProgress() - 100 + 128 * (1 - c);
        // The alpha row passes alpha through unchanged, so transparent areas left by a crop stay
        // transparent.
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, b,
                0, c, 0, 0, b,
                0, 0, c, 0, b,
                0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap source = MainActivity.editedImage;
        toneBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(toneBitmap).drawBitmap(source, 0, 0, paint);
        ivImage.setImageBitmap(toneBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @OnClick({R.id.btn_wrong, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wrong:
                finish();
                break;
            case R.id.btn_right:
                MainActivity.editedImage = toneBitmap;
                MainActivity.bitmapArrayList.add(toneBitmap);
                finish();
                break;
        }
    }
}
