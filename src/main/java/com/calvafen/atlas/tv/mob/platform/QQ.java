/*
 * Wraps the Tencent SDK so QQ login and sharing go through the common Platform interface. init
 * must run first, since it creates the Tencent instance that every other call uses. login and
 * share hand their work to the SDK. The SDK's answers come back through onActivityResult, which
 * routes them by request code to either loginListener or shareListener. Both listeners turn SDK
 * callbacks into actionListener calls, and a successful login stores the open id and token in
 * platFormResp before notifying.
 */
package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvafen.atlas.common.utils.AppUtil;

import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ平台实现
 */

public class QQ extends Platform {
    public static final String NAME = "QQ";

    /**
     * Created in init and null until then, so login and every share throw if init has not run.
     */
    public Tencent tencent;
    /**
     * Compared with ShareParams.subType: SHARE_TO_QQ picks the friend share, and any other value,
     * not only SHARE_TO_QQ_ZONE, picks the Qzone share.
     */
    public static final int SHARE_TO_QQ = 1;               //QQ好友
    public static final int SHARE_TO_QQ_ZONE = 2;          //QQ空间
    /**
     * Only shareToQQ reads it. It ORs in 2 and never clears it, so the bit stays set for every
     * later web share from this instance.
     */
    public int cFlag = 0;                                  //分享附加标志
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    @Override
    public void init(Activity activity) {
        super.init(activity);
        tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
    }

    @Override
    public void login() {
        // A valid session is ended first, so each login goes through authorization again and
        // delivers a fresh openid and access_token to loginListener.
        if (tencent.isSessionValid()) {
            tencent.logout(activity);
        }
        tencent.login(activity, "all", loginListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with any other request code are ignored, and super is not called here.
        switch (requestCode) {
            //登录回调
            case 10102:
            case 11101:
                Tencent.onActivityResultData(requestCode, resultCode, intent, loginListener);
                break;
            //分享回调
            case 10103:
            case 10104:
                Tencent.onActivityResultData(requestCode, resultCode, intent, shareListener);
                break;
        }
    }

    @Override
    public void share(ShareParams shareParams) {
        // Checks for the QQ package before any share. When it is missing, the error goes to
        // actionListener (if set) and nothing is sent.
        if (!AppUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
            if (actionListener != null) {
                actionListener.onError(this, new Throwable(activity.getString(R.string.qq_not_installed)));
            }
            return;
        }

        // Only types 1 and 2 are handled; any other shareType returns without any callback.
        switch (shareParams.shareType) {
            case 1://图片
                if (shareParams.subType == SHARE_TO_QQ) {
                    shareImageToQQ(shareParams);
                } else {
                    shareToImageQQZone(shareParams);
                }
                break;
            case 2://网页
                if (shareParams.subType == SHARE_TO_QQ) {
                    shareToQQ(shareParams);
                } else {
                    shareToQQZone(shareParams);
                }
                break;
        }
    }

    /**
     * 分享图片到QQ好友
     *
     * @param shareParams
     */
    private void shareImageToQQ(ShareParams shareParams) {
        Bundle params = new Bundle();
        // For image shares the image path comes from shareUrl, not imageUrl, under the local-image
        // key.
        params.putString("imageLocalUrl", shareParams.shareUrl);
        params.putString("appName", AppUtil.getAppName(activity));
        params.putInt("req_type", 5);
        params.putInt("cflag", 0);
        tencent.shareToQQ(activity, params, shareListener);
    }


    /**
     * 分享图片到QQ空间
     *
     * @param shareParams
     */
    private void shareToImageQQZone(ShareParams shareParams) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", shareParams.shareUrl);
        params.putString("appName", AppUtil.getAppName(activity));
        params.putInt("cflag", 1);
        params.putInt("req_type", 5);
        tencent.shareToQzone(activity, params, shareListener);
    }

    /**
     * 分享到QQ
     *
     * @param shareParams
     */
    private void shareToQQ(ShareParams shareParams) {
        // With cFlag starting at 0, the first call sends 2, and so does every later one, because
        // the OR result is kept.
        cFlag |= 2;

        Bundle params = new Bundle();
        params.putString("title", shareParams.title);
        params.putString("targetUrl", shareParams.shareUrl);
        params.putString("summary", shareParams.content);
        params.putString("imageUrl", shareParams.imageUrl);
        String appName = AppUtil.getAppName(activity);
        Logger.e(NAME, "appname:" + appName);
        params.putString("appName", appName);
        params.putInt("req_type", 1);
        params.putInt("cflag", cFlag);
        tencent.shareToQQ(activity, params, shareListener);
    }

    /**
     * 分享到QQ空间
     *
     * @param shareParams
     */
    private void shareToQQZone(ShareParams shareParams) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareParams.title);//必填

        params.putString("summary", shareParams.content);//选填
        params.putString("targetUrl", shareParams.shareUrl);//必填
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add(shareParams.imageUrl);
        // Qzone takes the image as a string list holding the one imageUrl, while the friend share
        // puts a single string.
        params.putStringArrayList("imageUrl", imgUrlList);
        tencent.shareToQzone(activity, params, shareListener);
    }

    @Override
    public void pay(PayParams payParams) {

    }

    /**
     * Forwards share results from the SDK to actionListener; each callback does nothing when no
     * listener is set.
     */
    public IUiListener shareListener = new IUiListener() {
        //分享成功调用
        @Override
        public void onComplete(Object o) {
            if (actionListener != null) {
                actionListener.onComplete(QQ.this);
            }
        }

        //分享失败调用
        @Override
        public void onError(UiError uiError) {
            if (actionListener != null) {
                actionListener.onError(QQ.this, new Throwable(uiError.errorMessage));
            }
        }

        //取消分享调用
        @Override
        public void onCancel() {
            if (actionListener != null) {
                actionListener.onCancel(QQ.this);
            }
        }
    };

    public IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //登录成功
            //openId：QQ用户的唯一身份标识。
            //access_token：操作用户数据的安全凭证。
            try {
                // The response is read as a JSON object with openid and access_token. If either
                // key is missing, the JSONException is only printed and actionListener gets no
                // callback at all.
                JSONObject responseObject = (JSONObject) o;
                String openId = responseObject.getString("openid");
                String token = responseObject.getString("access_token");
                // A new PlatFormResp replaces any earlier one before actionListener.onComplete, so
                // the listener reads this login's user id and token from it.
                platFormResp = new PlatFormResp();
                platFormResp.setUserId(openId);
                platFormResp.setAccess_token(token);
                platFormResp.setSource("qq");
                if (actionListener != null) {
                    actionListener.onComplete(QQ.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            //登录错误
            if (actionListener != null) {
                // The SDK's error message becomes the message of the Throwable passed on.
                actionListener.onError(QQ.this, new Throwable(uiError.errorMessage));
            }
        }

        @Override
        public void onCancel() {
            if (actionListener != null) {
                actionListener.onCancel(QQ.this);
            }
        }
    };

    @Override
    public String getName() {
        return NAME;
    }
}
