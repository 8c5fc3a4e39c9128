package app.capture.util;

import android.content.Context;
import android.os.Build;

import app.capture.CaptureBlacklist;

public class CaptureUtils {

    /**
     * Whether capture may run on this device: its model is not on the capture blacklist. A device
     * without a camera still captures, from generated frames.
     */
    public static boolean isAvailable(Context context) {
        CaptureBlacklist blacklist = new CaptureBlacklist(context);
        return !blacklist.blacklist.contains(Build.MODEL);
    }
}
