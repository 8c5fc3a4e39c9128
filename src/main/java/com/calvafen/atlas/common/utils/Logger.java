package com.calvafen.atlas.common.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under {@link #TAG}.
 */
public class Logger {
    public static final String TAG = "Atlas";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
