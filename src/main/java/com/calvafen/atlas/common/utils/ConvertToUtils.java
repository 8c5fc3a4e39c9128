package com.calvafen.atlas.common.utils;

import android.content.Context;

/**
 * Same conversion as {@link UIUtils#dip2px(Context, float)}, under the name some callers use.
 */
public class ConvertToUtils {

    public static int dipToPX(Context context, float dp) {
        return UIUtils.dip2px(context, dp);
    }
}
