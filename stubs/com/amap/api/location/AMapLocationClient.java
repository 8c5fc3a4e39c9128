// Stand-in for the AMap location SDK (not served): no positioning here. The fix comes from a
// setting, the system property "atlas.location" as "latitude,longitude,country,province,city"
// (else the default below), and is delivered on the main thread after start.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The context is ignored and no positioning happens. After startLocation, a fix goes to the
 * listener on the next main-thread turn, then every interval (at least one second) until stopped,
 * or only once for once-location. Its error code always stays at success.
 */
public class AMapLocationClient {

    public static final String PROPERTY = "atlas.location";
    public static final String DEFAULT_LOCATION = "39.9042,116.4074,中国,北京市,北京市";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        mainHandler.post(this::deliver);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started || listener == null) {
            return;
        }
        listener.onLocationChanged(configuredFix());
        if (option.isOnceLocation()) {
            started = false;
        } else {
            mainHandler.postDelayed(this::deliver, Math.max(1000, option.getInterval()));
        }
    }

    /** The fix from the setting; a malformed setting falls back to the default place. */
    public static AMapLocation configuredFix() {
        String value = System.getProperty(PROPERTY);
        AMapLocation fix = parse(TextUtils.isEmpty(value) ? DEFAULT_LOCATION : value);
        return fix != null ? fix : parse(DEFAULT_LOCATION);
    }

    private static AMapLocation parse(String value) {
        String[] parts = value.split(",", -1);
        if (parts.length < 5) {
            return null;
        }
        try {
            AMapLocation fix = new AMapLocation("setting");
            fix.setLatitude(Double.parseDouble(parts[0].trim()));
            fix.setLongitude(Double.parseDouble(parts[1].trim()));
            fix.setCountry(parts[2].trim());
            fix.setProvince(parts[3].trim());
            fix.setCity(parts[4].trim());
            fix.setTime(System.currentTimeMillis());
            return fix;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
