/*
 * Sorts the active network connection into one of four int codes using ConnectivityManager's
 * active NetworkInfo. isNetworkAvailable is true for every code except NETWORK_NONE. Nothing is
 * cached, so each call asks the system again.
 */
package com.calvafen.atlas.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the active network connection.
 */
public class NetWorkUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    /**
     * {@link #NETWORK_NONE} (0) when offline, else wifi, mobile or other.
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A null context, no active network, or a network that is present but not yet connected
        // all count as offline.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                // Any type other than wifi or mobile, such as ethernet, maps to NETWORK_OTHER.
                return NETWORK_OTHER;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return getAPNType(context) != NETWORK_NONE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When getSystemService returns null, the result is treated as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
