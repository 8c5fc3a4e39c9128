// Stand-in for the AppsFlyer SDK (not served): nothing is tracked or sent; once tracking starts the
// listener hears that no attribution data is available.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void startTracking(Activity activity) {
        if (listener != null) {
            listener.onConversionDataFail("attribution is not available");
        }
    }
}
