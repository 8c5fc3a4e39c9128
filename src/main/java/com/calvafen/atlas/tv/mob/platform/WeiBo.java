/*
 * Connects the app's Platform abstraction to the Weibo SDK for login and sharing, and reports each
 * outcome through the inherited actionListener. init must run first: it creates wbApi, registers
 * the app with the key, redirect URL and scope, and hooks this object into the application's
 * activity lifecycle callbacks, which onDestroy removes again. login and share start SDK flows
 * whose results come back through onActivityResult, which feeds both the auth callback and this
 * class's share callback methods. share first loads the image with Glide, then builds a message
 * with text, image and webpage parts from the bitmap. resumedCount lets a second resume of the
 * SDK's ShareTransActivity count as a cancelled share.
 */
package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.R;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WeiBo extends Platform implements WbShareCallback, Application.ActivityLifecycleCallbacks {

    public static final String NAME = "WeiBo";

    //自分のアプリケーションのAPP KEY
    public static final String WEI_BO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    //2.0の認証後にジャンプするリダイレクトurl
    public static final String WEI_BO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    //認証ページでユーザーに要求する権限です。カンマで複数の権限を指定できます。
    public static final String WEI_BO_SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";

    //IWBAPI は、特定のAPI能力(share,auth,open API...)にアクセスするための汎用インタフェースを提供することです
    public IWBAPI wbApi;

    /**
     * ShareTransActivityが2回目にonResumedされたとき、共有を取消として扱う。
     */
    public int resumedCount = 0;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        //APP KEY、リダイレクトURL、SCOPEの許可情報を設定
        AuthInfo mAuthInfo = new AuthInfo(activity, WEI_BO_APP_KEY, WEI_BO_REDIRECT_URL, WEI_BO_SCOPE);
        //IWBAPIのインスタンスを作成
        wbApi = WBAPIFactory.createWBAPI(activity);
        //現在のActivityでアプリを登録します。
        wbApi.registerApp(activity, mAuthInfo);
        // Registering on the Application lets this object see resumes of activities it does not
        // start itself, such as the SDK's share activity; onDestroy must unregister it so the
        // application stops holding this object.
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean isPlatformInstalled() {
        // A null wbApi means init has not run; this returns false without notifying the listener,
        // unlike the not-installed case below.
        if (wbApi == null) {
            return false;
        }
        if (!wbApi.isWBAppInstalled()) {
            if (actionListener != null) {
                actionListener.onError(this, new Throwable(activity.getString(R.string.weibo_not_installed)));
            }
            return false;
        }
        // The base class gives the final answer only once the Weibo app is known to be present.
        return super.isPlatformInstalled();
    }

    @Override
    public void login() {
        wbApi.authorize(new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                // A fresh response is built on each successful login, tagged with source "sina"
                // and carrying the uid and access token from the SDK token.
                platFormResp = new PlatFormResp();
                platFormResp.setSource("sina");
                platFormResp.setUserId(oauth2AccessToken.getUid());
                platFormResp.setAccess_token(oauth2AccessToken.getAccessToken());
                if (actionListener != null) {
                    actionListener.onComplete(WeiBo.this);
                }
            }

            @Override
            public void onCancel() {
                if (actionListener != null) {
                    actionListener.onCancel(WeiBo.this);
                }
            }

            @Override
            public void onError(UiError uiError) {
                if (actionListener != null) {
                    // The error code and message are concatenated directly into the Throwable
                    // text.
                    actionListener.onError(WeiBo.this, new Throwable(uiError.errorCode + uiError.errorMessage));
                }
            }
        });
    }

    @Override
    public void pay(PayParams payParams) {
        //nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //戻ってきたデータ・認証を扱ってください
        if (wbApi != null) {
            // Both SDK handlers get the same result: authorizeCallback completes a pending login,
            // and doResultIntent routes a share result to this class's onComplete, onCancel or
            // onError.
            wbApi.authorizeCallback(requestCode, resultCode, data);
            //分享回掉
            wbApi.doResultIntent(data, this);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Matching is by simple class name, so any activity with that name is affected, whatever
        // its package.
        if (TextUtils.equals(activity.getClass().getSimpleName(), "ShareTransActivity")) {
            // After share resets the count, the first resume only raises it to 1; any later resume
            // while it is above zero reports a cancel and finishes that activity.
            if (resumedCount > 0) {
                if (actionListener != null) {
                    actionListener.onCancel(this);
                }
                activity.finish();
            } else {
                resumedCount++;
            }
        }
    }

    /**
     * Each WbShareCallback result, delivered by doResultIntent in onActivityResult, is forwarded
     * to the matching actionListener method when a listener is set.
     */
    @Override
    public void onCancel() {
        if (actionListener != null) {
            actionListener.onCancel(this);
        }
    }

    @Override
    public void onComplete() {
        if (actionListener != null) {
            actionListener.onComplete(this);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (actionListener != null) {
            actionListener.onError(this, new Throwable(uiError.errorCode + ": " + uiError.errorMessage));
        }
    }

    @Override
    public void onDestroy() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void share(final ShareParams params) {
        // Reset so that resume counting in onActivityResumed starts fresh for this share.
        resumedCount = 0;

        // The bitmap is fetched asynchronously, and the SDK message is built only once it arrives;
        // a failed load reports an error and never opens Weibo.
        RequestBuilder<Bitmap> imageLoader = Glide.with(activity).asBitmap();
        imageLoader.load(params.imageUrl);

        imageLoader.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareToWeiBo(params, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (actionListener != null) {
                    actionListener.onError(WeiBo.this, new Throwable("Image load failed"));
                }
            }
        });
    }

    /**
     * The same bitmap serves as the full image and, after JPEG compression, as the webpage
     * thumbnail.
     */
    private void shareToWeiBo(ShareParams params, Bitmap bitmap) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = getTextObj(params.content);
        message.imageObject = getImageObj(bitmap);
        message.mediaObject = getWebPageObj(params, bitmap);
        wbApi.shareMessage(message, false);
    }

    /**
     * テキストの初期化
     */
    private TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * 画像の初期化
     */
    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    private WebpageObject getWebPageObj(ShareParams params, Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each shared webpage object a distinct identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = params.title;
        mediaObject.description = params.content;
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // Quality is 90 of 100. If compression throws, the trace is printed and thumbData
            // stays unset, but the object is still returned with its title, description and URL.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            mediaObject.thumbData = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        mediaObject.actionUrl = params.shareUrl;
        return mediaObject;
    }

    @Override
    public String getName() {
        return NAME;
    }


    /**
     * Among the lifecycle callbacks, only onActivityResumed has logic; these empty ones exist to
     * satisfy the interface.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
