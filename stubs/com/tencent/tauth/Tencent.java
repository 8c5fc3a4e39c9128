// Stand-in for the Tencent QQ SDK (tauth, not served): there is no QQ client here. A sign-in
// answers this install's own QQ account (an openid and token made on the first sign-in and kept,
// so each sign-in reaches the same account); a share is reported as failed; no session is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return false;
    }

    /** No session is kept, so there is none to end. */
    public void logout(Context context) {
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences account = context.getSharedPreferences("qq_account", Context.MODE_PRIVATE);
        if (!account.contains("openid")) {
            account.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .putString("access_token", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        try {
            JSONObject response = new JSONObject().put("openid", account.getString("openid", null))
                    .put("access_token", account.getString("access_token", null)).put("expires_in", "7776000");
            if (listener != null) {
                listener.onComplete(response);
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** Nothing was started, so no result carries an answer; answers whether it was handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
        }
    }
}
