/*
 * Gets one location fix from the AMap location SDK and hands it to a listener, then stops and
 * destroys the client. At most one client is held in locationClient, because startLocation tears
 * down the previous one first. The SDK callback turns a missing or failed fix into null, clears
 * the client through stopLocation, and only then calls the listener.
 */
package com.calvafen.atlas.tv.po;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 单次定位（高德）：拿到一次结果后停止并释放定位客户端
 */
public class POLocation {
    private AMapLocationClient locationClient;

    /**
     * 定位结果回调；定位失败时 location 为 null
     */
    public interface OnLocationListener {
        void onLocation(AMapLocation location);
    }

    public void startLocation(Context context, final OnLocationListener listener) {
        // Replaces any client from an earlier call, so only the newest request is kept.
        stopLocation();
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-location mode makes the client report a single fix instead of periodic updates.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // An error code other than 0 is a failed fix.
                AMapLocation result = location != null && location.getErrorCode() == 0 ? location : null;
                // The client is stopped before the listener runs. A listener that calls
                // startLocation again therefore keeps its new client; the other order would
                // destroy the new client right after it was created.
                stopLocation();
                if (listener != null) {
                    listener.onLocation(result);
                }
            }
        });
        locationClient.startLocation();
    }

    public void stopLocation() {
        // The null check makes repeated calls harmless, both from the callback and from outside.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
