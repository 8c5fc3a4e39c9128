// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// the Weibo app is never installed here. A sign-in (as through Weibo's web page) answers this
// install's own Weibo account: an id and token made on the first sign-in and kept, so each sign-in
// reaches the same account. A share started anyway is reported to the next doResultIntent as an error.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.UUID;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new NoClientApi(context);
    }

    private static class NoClientApi implements IWBAPI {

        private static final int NOT_INSTALLED = -1;
        private static final String NOT_INSTALLED_TEXT = "Weibo is not installed";

        private final Context context;
        private AuthInfo authInfo;
        private boolean sharePending;

        NoClientApi(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        @Override
        public boolean isWBAppInstalled() {
            return false;
        }

        @Override
        public void authorize(WbAuthListener listener) {
            SharedPreferences account = context.getSharedPreferences("weibo_account", Context.MODE_PRIVATE);
            if (!account.contains("uid")) {
                account.edit().putString("uid", String.valueOf(1000000000L + (long) (Math.random() * 9000000000L)))
                        .putString("access_token", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            if (listener != null) {
                listener.onComplete(new Oauth2AccessToken(account.getString("uid", null), account.getString("access_token", null)));
            }
        }

        @Override
        public void authorizeCallback(int requestCode, int resultCode, Intent data) {
            // authorize never waits for a result, so there is nothing to hand on.
        }

        @Override
        public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            sharePending = true;
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (sharePending && callback != null) {
                sharePending = false;
                callback.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_TEXT));
            }
        }
    }
}
