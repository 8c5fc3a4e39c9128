/*
 * Reads the display size from the resources' DisplayMetrics, hides the soft keyboard through
 * InputMethodManager, and compares the platform level with a fixed API level. Each method stands
 * alone and keeps no state.
 */
package com.calvafen.atlas.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen size, soft keyboard and platform level checks.
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width in pixels as the context's resources report it; the height below comes from the
        // same metrics.
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Hides the soft keyboard that {@code editText} holds.
     */
    public static void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null and callers may pass no EditText; in either case the
        // method does nothing.
        if (manager != null && editText != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static boolean hasJellyBeanMr1() {
        // JELLY_BEAN_MR1 is API level 17.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
