package com.telneza.drawing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PaintView extends View {
    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(Brush brush) {
    }

    public void setDrawingColor(int color) {
    }
}
