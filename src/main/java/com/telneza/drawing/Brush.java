package com.telneza.drawing;

public class Brush {
    public int defaultColor;
}
