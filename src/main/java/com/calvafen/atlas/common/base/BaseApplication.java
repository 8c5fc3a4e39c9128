package com.calvafen.atlas.common.base;

import android.app.Application;
import android.content.Context;

import app.util.AppConfigCache;

/**
 * The application every screen reaches statically: the context, the instance and the clock that
 * follows the server's time.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public static Application getApp() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    public long getCurrentTime() {
        return AppConfigCache.getInstance().getCurrentTimeMillis();
    }
}
