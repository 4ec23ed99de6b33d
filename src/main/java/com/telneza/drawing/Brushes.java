package com.telneza.drawing;

import android.content.Context;

public class Brushes {
    public static Brush[] get(Context context) {
        return new Brush[0];
    }
}
