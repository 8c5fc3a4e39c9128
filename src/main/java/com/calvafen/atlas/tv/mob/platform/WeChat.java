/*
 * Drives WeChat login, sharing and payment through the WeChat open SDK. Results arrive
 * asynchronously as CallMessageEvent posts on EventBus rather than through direct callbacks. init
 * creates the IWXAPI once and registers this object with EventBus, and onDestroy unregisters it.
 * login, share and pay each register the app id and send a request, and onEventMainThread then
 * maps the event code to actionListener calls. For login, the returned auth code is first
 * exchanged over HTTP for an access token, open id and union id, which are stored in platFormResp
 * before onComplete.
 */
package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;
import com.calvafen.atlas.tv.mob.entity.WeChatInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信登录分享
 */

public class WeChat extends Platform {
    public static final String NAME = "WeChat";
    /**
     * Created once in init and reused. login and share go through isPlatformInstalled, which
     * returns false while this is null; pay does not go through that check.
     */
    public IWXAPI iWXApi;                                      //微信登录分享对象
    public static final String WE_CHAT_APP_ID = "YOUR_WE_CHAT_APP_ID";
    /**
     * Sent together with the auth code when exchanging it for an access token.
     */
    public static final String WE_CHAT_APP_SECRET = "YOUR_WE_CHAT_APP_SECRET";
    /**
     * Request scene values. ShareParams.subType is passed straight through as the scene.
     */
    public static final int WE_CHAT_FRIEND = 1;                 //微信好友
    public static final int WE_CHAT_TALK = 0;                   //微信聊天
    /**
     * Event codes matched against CallMessageEvent.getCode(); whatever posts the event has to use
     * these same values for the switch below to react.
     */
    public static final int WE_CHAT_AUTH_SUCCESS = 631;         //微信授权登录成功
    public static final int WE_CHAT_SHARE_SUCCESS = 651;        //微信分享成功
    public static final int WE_CHAT_PAY_SUCCESS = 865;          //支付成功
    public static final int WE_CHAT_PAY_FAIL = 482;             //支付失败
    public static final int WE_CHAT_DENIED = 620;               //授权失败
    public static final int WE_CHAT_CANCEL = 117;               //取消回调

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // Guarded so a repeated init keeps the existing API object. The isRegistered check
        // likewise avoids a second register, which EventBus rejects with an exception.
        if (iWXApi == null) {
            iWXApi = WXAPIFactory.createWXAPI(activity, WE_CHAT_APP_ID);
        }
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public boolean isPlatformInstalled() {
        if (iWXApi == null) {
            return false;
        }
        // A missing WeChat app is reported to actionListener here, so login and share just return
        // on false without reporting again.
        if (!iWXApi.isWXAppInstalled()) {
            if (actionListener != null) {
                actionListener.onError(this, new Throwable(activity.getString(R.string.wechat_not_installed)));
            }
            return false;
        }
        return super.isPlatformInstalled();
    }

    @Override
    public void login() {
        if (!isPlatformInstalled()) {
            return;
        }
        iWXApi.registerApp(WE_CHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is "WeChat" plus the current millis, e.g. "WeChat12345". The resulting code
        // arrives later as a WE_CHAT_AUTH_SUCCESS event, not as a return value.
        req.state = "WeChat" + new Date().getTime();
        iWXApi.sendReq(req);
    }

    @Override
    public void share(final ShareParams shareParams) {
        if (!isPlatformInstalled()) {
            return;
        }
        iWXApi.registerApp(WE_CHAT_APP_ID);

        com.bumptech.glide.RequestBuilder<Bitmap> glide = com.bumptech.glide.Glide.with(activity).asBitmap();
        // The image is fetched as a bitmap first, and the share only goes out once it is ready.
        // Image shares send the bitmap itself, and web shares use it as the thumbnail.
        glide.load(shareParams.imageUrl);
        glide.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Types other than 1 and 2 still load the image but send nothing and call no
                // listener.
                switch (shareParams.shareType) {
                    case 1://图片
                        shareImg(shareParams.subType, bitmap);
                        break;
                    case 2://网页
                        shareWebPage(shareParams, bitmap);
                        break;
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed image load stops the share and reports an error instead.
                if (actionListener != null) {
                    actionListener.onError(WeChat.this, new Throwable("Image load failed"));
                }
            }
        });
    }

    private void shareImg(int scene, Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("img");
        request.message = message;
        // subType goes in unchanged as the scene, e.g. WE_CHAT_FRIEND (1) or WE_CHAT_TALK (0).
        request.scene = scene;
        iWXApi.sendReq(request);
    }

    //小程序分享，固定发送到微信聊天
    private void shareMiniApp(ShareParams shareParams, Bitmap bitmap) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = shareParams.shareUrl;
        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = shareParams.shareUrl;
        message.description = shareParams.content;
        message.setThumbImage(bitmap);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("webpage");
        request.message = message;
        request.scene = WE_CHAT_TALK;
        iWXApi.sendReq(request);
    }

    private void shareWebPage(ShareParams shareParams, Bitmap bitmap) {
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = shareParams.shareUrl;
        WXMediaMessage message = new WXMediaMessage(webPageObject);
        message.title = shareParams.title;
        message.description = shareParams.content;
        message.setThumbImage(bitmap);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("webpage");
        request.message = message;
        request.scene = shareParams.subType;
        iWXApi.sendReq(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init; without it EventBus keeps a reference to this object
        // and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //微信登录、分享、支付的回调都走这里
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallMessageEvent event) {
        // Events are delivered on the main thread, so the direct listener calls below run there.
        if (event == null) {
            return;
        }
        int eventCode = event.getCode();
        switch (eventCode) {
            case WE_CHAT_AUTH_SUCCESS://登录成功
                // For auth success, the event data holds the authorization code as a String.
                String code = (String) event.getData();
                IPlatformService weChatService = RetrofitClient.getInstance()
                        .create(IPlatformService.class);
                if (weChatService != null) {
                    // Sends the code, app id and secret with grant type authorization_code and
                    // gets back a WeChatInfo holding the access token, open id and union id. Any
                    // failure in the chain goes to onError.
                    Disposable disposable = weChatService.getWeChatAccessToken(WE_CHAT_APP_ID
                            , WE_CHAT_APP_SECRET, code, "authorization_code")
                            .compose(RxUtils.<WeChatInfo>applySchedulers())
                            .subscribe((Consumer<WeChatInfo>) weChatInfoEntity -> {
                                platFormResp = new PlatFormResp();
                                platFormResp.setAccess_token(weChatInfoEntity.getAccess_token());
                                platFormResp.setUserId(weChatInfoEntity.getOpenid());
                                platFormResp.setUnionId(weChatInfoEntity.getUnionid());
                                platFormResp.setSource("wx");
                                if (actionListener != null) {
                                    actionListener.onComplete(WeChat.this);
                                }
                            }, throwable -> {
                                if (actionListener != null) {
                                    actionListener.onError(WeChat.this, throwable);
                                }
                            });
                    // Adding the subscription to getCompositeDisposable() keeps it in that
                    // container instead of leaving it unreferenced.
                    getCompositeDisposable().add(disposable);
                }
                break;
            case WE_CHAT_DENIED://拒绝授权
                if (actionListener != null) {
                    actionListener.onError(this, new Throwable("Denied"));
                }
                break;
            case WE_CHAT_CANCEL://取消回调
                if (actionListener != null) {
                    actionListener.onCancel(this);
                }
                break;
            // Share success and pay success take one path: both just call onComplete, with no
            // data.
            case WE_CHAT_SHARE_SUCCESS://分享成功
            case WE_CHAT_PAY_SUCCESS://支付成功
                if (actionListener != null) {
                    actionListener.onComplete(this);
                }
                break;
            case WE_CHAT_PAY_FAIL:
                if (actionListener != null) {
                    // For a pay failure, the event data is the error text, cast to String.
                    actionListener.onError(this, new Throwable((String) event.getData()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void pay(PayParams payParams) {
        // Unlike login and share, pay does not call isPlatformInstalled, so no missing-app error
        // is reported from here.
        iWXApi.registerApp(WE_CHAT_APP_ID);
        // Every order field except appId and packageValue comes from WeChatPayParams. The outcome
        // comes back as a WE_CHAT_PAY_SUCCESS or WE_CHAT_PAY_FAIL event.
        PayParams.WeChatPayParams weChatPayParams = payParams.getWeChatPayParams();
        PayReq payReq = new PayReq();
        payReq.appId = WE_CHAT_APP_ID;
        payReq.prepayId = weChatPayParams.getPrepayid();
        payReq.partnerId = weChatPayParams.getPartnerid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = weChatPayParams.getNoncestr();
        payReq.timeStamp = weChatPayParams.getTimestamp();
        payReq.sign = weChatPayParams.getSign();
        iWXApi.sendReq(payReq);
    }

    private String buildTransaction(final String type) {
        // Builds a transaction id from the type and the current millis, e.g. "img" and 12345 give
        // "img12345"; a null type gives only the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public String getName() {
        return NAME;
    }

}
