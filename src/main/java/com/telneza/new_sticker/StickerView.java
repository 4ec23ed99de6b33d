package com.telneza.new_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class StickerView extends View {
    public StickerView(Context context) {
        super(context);
    }

    public void setWaterMark(Bitmap bitmap) {
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
    }

    public interface OnStickerDeleteListener {
        void onDelete(StickerView sticker);
    }
}
