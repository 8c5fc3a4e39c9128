// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// the Weibo app is never installed here. A sign-in reports an error at once; a share started
// anyway is reported to the next doResultIntent as an error.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new NoClientApi();
    }

    private static class NoClientApi implements IWBAPI {

        private static final int NOT_INSTALLED = -1;
        private static final String NOT_INSTALLED_TEXT = "Weibo is not installed";

        private AuthInfo authInfo;
        private boolean sharePending;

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
            if (listener != null) {
                listener.onError(new UiError(NOT_INSTALLED, NOT_INSTALLED_TEXT));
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
