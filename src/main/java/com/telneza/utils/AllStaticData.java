/*
 * Holds drawable ids only, in two parallel arrays. A background added to one must go at the same
 * index in the other, or one index will name two different backgrounds.
 */
package com.telneza.utils;

import com.telneza.backgrounderasor.R;

/**
 * Backgrounds offered by the masking button. Thumbnail i and original i are the same background.
 */
public class AllStaticData {
    public static final int[] RBackgtoundOneThumb = {R.drawable.bg_one_thumb_1, R.drawable.bg_one_thumb_2,
            R.drawable.bg_one_thumb_3, R.drawable.bg_one_thumb_4};
    public static final int[] RBackgtoundOneOrignal = {R.drawable.bg_one_orignal_1, R.drawable.bg_one_orignal_2,
            R.drawable.bg_one_orignal_3, R.drawable.bg_one_orignal_4};
}
