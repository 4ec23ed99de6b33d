/*
 * Tapping a font loads it from assets into typeface and previews it in the text field. Done draws
 * the typed text with that typeface at 40 sp into a tightly sized transparent bitmap and hands it
 * back compressed. The font list, the adapter rows and the tap position all depend on the same
 * fontList order.
 */
package com.telneza.backgrounderasor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.telneza.adapter.TextFormatFontListAdapter;

import java.io.ByteArrayOutputStream;

/**
 * Takes a text and a font, and returns the text drawn into a bitmap as PNG bytes under "Bitmap".
 */
public class TextFormatActivity extends AppCompatActivity {
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.lv_fonts)
    ListView lvFonts;

    private String[] fontList = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    /**
     * Used if Done is pressed before any font is tapped.
     */
    private Typeface typeface = Typeface.DEFAULT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_format);
        ButterKnife.bind(this);
        // The adapter reads only the asset paths, so no font ids are given.
        lvFonts.setAdapter(new TextFormatFontListAdapter(this, null, fontList));
    }

    @OnItemClick(R.id.lv_fonts)
    public void onFontClicked(int position) {
        typeface = Typeface.createFromAsset(getAssets(), fontList[position]);
        etText.setTypeface(typeface);
    }

    @OnClick({R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                String text = etText.getText().toString();
                // Text with no visible characters has no size to draw into.
                if (text.trim().isEmpty()) {
                    Toast.makeText(this, "Type some text first", Toast.LENGTH_SHORT).show();
                    break;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG keeps the transparent pixels around the glyphs; the quality value 100 has no
                // effect on this lossless format.
                textToBitmap(text).compress(Bitmap.CompressFormat.PNG, 100, stream);
                Intent data = new Intent();
                data.putExtra("Bitmap", stream.toByteArray());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /** Draws the text in black into a bitmap the size of its bounds. */
    private Bitmap textToBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        // scaledDensity includes the user's font scale, so on a density-2 screen at normal font
        // size the text size is 80 pixels.
        paint.setTextSize(40 * getResources().getDisplayMetrics().scaledDensity);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Bounds are the ink box measured from the baseline origin, with top negative above it;
        // drawing at (-left, -top) moves that box to 0,0. E.g. bounds (2, -30, 120, 8) give a
        // 118x38 bitmap with the baseline at y 30.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, -bounds.left, -bounds.top, paint);
        return bitmap;
    }
}
