/*
 * Immutable value; PaintView.setBrush reads just size, while colour goes through setDrawingColor
 * separately.
 */
package com.telneza.drawing;

/** A brush's look: the name it is listed by, its stroke size in pixels and its default colour. */
public class Brush {
    public final String name;
    public final float size;
    public final int defaultColor;

    public Brush(String name, float size, int defaultColor) {
        this.name = name;
        this.size = size;
        this.defaultColor = defaultColor;
    }
}
