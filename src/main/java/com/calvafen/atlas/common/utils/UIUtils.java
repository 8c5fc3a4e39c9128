package com.calvafen.atlas.common.utils;

import android.content.Context;

/**
 * Unit conversions for layout code.
 */
public class UIUtils {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
