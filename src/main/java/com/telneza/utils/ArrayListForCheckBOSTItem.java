/*
 * A plain mutable holder: a string id, the boolean flag read by getType, and the thumbnail and
 * full-size drawable ids. Until set, the fields hold Java defaults (null, false and 0), and 0 is
 * not a valid drawable id.
 */
package com.telneza.utils;

/**
 * One background entry of the masking grid.
 */
public class ArrayListForCheckBOSTItem {
    private String ID;
    private boolean type;
    private int drawableThumb;
    private int drawableOrignal;

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public int getDrawableThumb() {
        return drawableThumb;
    }

    public void setDrawableThumb(int drawableThumb) {
        this.drawableThumb = drawableThumb;
    }

    public int getDrawableOrignal() {
        return drawableOrignal;
    }

    public void setDrawableOrignal(int drawableOrignal) {
        this.drawableOrignal = drawableOrignal;
    }
}
