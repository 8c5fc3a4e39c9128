// Stand-in for Tencent Bugly (crash reporting, an outside service): the served crashreport AAR
// reports to its maker's hosts and ends the process on an uncaught exception, which the host
// (Robolectric) can't bear; this keeps the calls the app makes and reports nowhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static String userId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }

    /** The signed-in user that crash reports would carry. */
    public static void setUserId(Context context, String userId) {
        Bugly.userId = userId;
    }
}
