/*
 * Builds a browser-style User-Agent string from the OS release, device model, JVM language and a
 * fixed app version label. Any exception on the way is caught and printed, and an empty string is
 * returned.
 */
package com.calvafen.atlas.common.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.calvafen.atlas.common.base.BaseApplication;

import java.net.URLEncoder;

/**
 * 设置UserAgent获取
 */
public class UserAgentUtils {
    /**
     * user_agent
     */
    public static String getUserAgent() {
        String userAgent = "";
        try {
            // Its result is not kept; if the lookup throws, control jumps to the catch and the
            // method returns "".
            BaseApplication.getContext().getPackageManager().getPackageInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
            String os = "Android " + Build.VERSION.RELEASE;  // client os
            String model = Build.MODEL;                      // client model
            String brand = Build.BRAND;                      // client brand
            String lang = System.getProperty("user.language", ""); // client language
            StringBuilder b = new StringBuilder();
            b.append("Mozilla/5.0 ");
            b.append("(");
            if (!TextUtils.isEmpty(os)) {
                b.append(os);
            }
            if (!TextUtils.isEmpty(brand)) {
                URLEncoder.encode(brand, "UTF-8");
            }
            if (!TextUtils.isEmpty(model)) {
                // The model is URL-encoded, so spaces become '+' and reserved characters are
                // percent-escaped, e.g. "ABC 1" becomes "ABC+1".
                model = URLEncoder.encode(model, "UTF-8");
                b.append("; ");
                b.append(model);

            }
            // Empty parts are skipped, so no empty "; " segments appear.
            if (!TextUtils.isEmpty(lang)) {
                b.append("; ");
                b.append(lang);
            }
            if (!TextUtils.isEmpty("3.0.2")) {
                b.append("; ");
                b.append("DreamVersion ");
                b.append("3.0.2");
            }
            // The closing parenthesis is followed directly by a fixed WebKit and Safari suffix.
            b.append(")");
            b.append("AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
            userAgent = b.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }
}
