/*
 * Builds the brush table on the first call and returns the same array to every later caller.
 */
package com.telneza.drawing;

import android.content.Context;

/** The app's brushes; the array index is the brush id passed between the screens. */
public class Brushes {
    private static Brush[] sBrushes;

    public static Brush[] get(Context context) {
        if (sBrushes == null) {
            // Sizes are given in dp and turned into pixels for this display.
            float dp = context.getResources().getDisplayMetrics().density;
            // E.g. density 2 gives Pen 6, Marker 16 and Brush 32 pixels; the first context's
            // density is kept from then on.
            sBrushes = new Brush[]{
                    new Brush("Pen", 3 * dp, 0xFF000000),
                    new Brush("Marker", 8 * dp, 0xFFE53935),
                    new Brush("Brush", 16 * dp, 0xFFFFEB3B),
            };
        }
        return sBrushes;
    }
}
