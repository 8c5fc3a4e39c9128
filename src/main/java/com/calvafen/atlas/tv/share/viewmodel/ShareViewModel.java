/*
 * Fetches share content from the server, hands it to a third-party platform component, and reports
 * the outcome back to the server. requestShare maps the target to a platform and stops if that app
 * is not installed. Otherwise it remembers the scene and loads a ShareEntity. On success it stamps
 * the caller's ids onto the entity, stores it in shareEntity and calls shareToPlatform with a
 * scene-specific landing URL and a resized image URL. The ViewModel registers itself as the
 * platform listener, so completion or cancel triggers refreshShareEntity, which posts the stored
 * entity back and then broadcasts an event. setActivity must be called before sharing, because
 * both platform lookups pass activity.
 */
package com.calvafen.atlas.tv.share.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.share.PlatformManager;
import app.share.model.ShareModel;
import app.util.UrlBuilder;
import app.util.UserSession;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.net.ApiUrls;

import com.torlavex.tv.data.ShareEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.mob.entity.ShareParams;
import com.calvafen.atlas.tv.mob.platform.Platform;
import com.calvafen.atlas.tv.mob.platform.PlatformActionListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ShareViewModel extends BaseViewModel<ShareModel> implements PlatformActionListener {
    /**
     * Set only by a successful fetch in requestShare and read by refreshShareEntity; while it is
     * null, platform callbacks send nothing to the server.
     */
    public ShareEntity shareEntity;

    /**
     * 当前Activity
     */
    public Activity activity;
    /**
     * Taken from PlatformManager.getInstance(); it resolves platforms by name, receives forwarded
     * activity results and is destroyed in onCleared.
     */
    public PlatformManager platformManager;
    /**
     * Scene of the latest requestShare call; buildShareUrl switches on this field, so it must be
     * set before a share URL is built.
     */
    public String shareScene;

    public ShareViewModel(@NonNull Application application) {
        super(application);
        this.model = new ShareModel();
        this.platformManager = PlatformManager.getInstance();
    }

    /**
     * 设置当前Activity对象
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 请求分享
     *
     * @param scene   分享场景
     * @param userId  记录分享用户id
     * @param relate  记录回调的id
     * @param target  分享平台
     */
    public void requestShare(final String scene, final String userId, final String relate, final String target, final String shareid, final String image) {
        // The name is used only for the install check: wx and circle both map to WeChat, weibo
        // maps to WeiBo, and qq, qzone or any other target gets an empty name.
        String name;
        if (TextUtils.equals(target, "wx") || TextUtils.equals(target, "circle"))
            name = "WeChat";
        else if (TextUtils.equals(target, "weibo"))
            name = "WeiBo";
        else
            name = "";
        Platform platform = this.platformManager.getPlatform(this.activity, name);
        // A null platform skips the install check and the fetch still goes ahead; only a found
        // platform that reports itself not installed stops the request, before any network call.
        if (platform != null) {
            platform.setPlatFormActionListener(this);
            if (!platform.isPlatformInstalled())
                return;
        }
        // Stored before the fetch because buildShareUrl, called from onSuccess, reads this field
        // rather than taking the scene as a parameter.
        this.shareScene = scene;
        Observable<ShareEntity> fetch = ((ShareModel) this.model).fetchShareInfo(scene, userId, relate, target, shareid)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<ShareEntity> subscriber = new BaseEntityObserver<ShareEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e("ShareViewModel", "error:" + this.errorMessage);
            }

            @Override
            public void onSuccess(ShareEntity data) {
                // The entity is stamped with the caller's values so that refreshShareEntity can
                // resend them later; shareid is written into the nickname field.
                data.setNickname(shareid);
                data.setType(scene);
                data.setRelateid(relate);
                data.setTarget(target);
                data.setUserId(userId);
                shareEntity = data;
                // Weibo gets the 800-800 thumbnail and every other target gets the 100-100 one; if
                // the image URL has no dot, the helper returns null and null is passed on as the
                // image.
                shareToPlatform(target, data.getTitle(), data.getContent()
                        , buildShareUrl(userId, relate)
                        , TextUtils.equals(target, "weibo") ? toThumb800Url(image) : toThumb100Url(image));
            }
        };
        fetch.subscribe(subscriber);
        this.addSubscribe((Disposable) subscriber);
    }

    /**
     * 调用各平台组件进行分享
     */
    public final void shareToPlatform(String target, String title, String content, String link, String image) {
        // shareType is fixed at 2 for every target; subType is set per target below.
        ShareParams params = new ShareParams();
        params.title = title;
        params.content = content;
        params.shareUrl = link;
        params.imageUrl = image;
        params.shareType = 2;

        String name = null;
        // A null target throws NullPointerException, since a switch on a String calls hashCode.
        // Targets that share a platform differ only in subType: wx is 0 and circle is 1 on WeChat,
        // qq is 1 and qzone is 2 on QQ, and weibo leaves subType at its default.
        switch (target) {
            case "wx":
                params.subType = 0;
                name = "WeChat";
                break;
            case "circle":
                params.subType = 1;
                name = "WeChat";
                break;
            case "qq":
                params.subType = 1;
                name = "QQ";
                break;
            case "qzone":
                params.subType = 2;
                name = "QQ";
                break;
            case "weibo":
                name = "WeiBo";
                break;
            default:
        }

        // Unknown targets leave name null, so nothing is shared and no callback follows.
        if (TextUtils.isEmpty(name)) return;
        Platform platform = this.platformManager.getPlatform(this.activity, name);
        platform.setPlatFormActionListener(this);
        platform.share(params);
    }

    /**
     * For image, param fills the first id slot and the last argument is "1"; for video it fills
     * the second slot; for user it is not used. live, before_live and replay go through
     * buildLiveUrl instead. Any other scene returns null, and a null shareScene throws
     * NullPointerException in the switch.
     */
    public final String buildShareUrl(String userId, String param) {
        String language = getLanguage();
        switch (this.shareScene) {
            case "image":
                return UrlBuilder.buildVideoUrl(ApiUrls.getH5Url() + "picture_share.php", param, "", language, userId, UserSession.getInstance().getUid2(), "1");
            case "user":
                return UrlBuilder.buildVideoUrl(ApiUrls.getH5Url() + "share_personal.php", "", "", language, userId, UserSession.getInstance().getUid2(), "");
            case "video":
                return UrlBuilder.buildVideoUrl(ApiUrls.getH5Url() + "video_share.php", "", param, language, userId, UserSession.getInstance().getUid2(), "");
            case "before_live":
            case "live":
                return UrlBuilder.buildLiveUrl(ApiUrls.getH5Url() + "share_live.php", language, param, userId, UserSession.getInstance().getUid2());
            case "replay":
                return UrlBuilder.buildLiveUrl(ApiUrls.getH5Url() + "replay_share.php", language, param, userId, UserSession.getInstance().getUid2());
        }
        return null;
    }

    public final String getLanguage() {
        // Returns "cn" when the session's enabled flag is set and "en" otherwise; this value goes
        // into every share URL.
        return UserSession.getInstance().isEnabled() ? "cn" : "en";
    }


    @Override
    public void onComplete(Platform platform) {
        // Complete and cancel are handled alike, so a cancelled share still sends the server
        // callback and, on success, the event.
        refreshShareEntity();
    }

    @Override
    public void onCancel(Platform platform) {
        refreshShareEntity();
    }

    @Override
    public void onError(Platform platform, Throwable t) {
        // Shows a toast only and sends no server callback; a null message shows as the text "null"
        // because of the string concatenation.
        ToastUtils.showToast("" + t.getMessage());
    }

    /**
     * 刷新分享实体,通知服务器
     */
    public final void refreshShareEntity() {
        // Nothing is reported until a fetch has succeeded once; after that, the last fetched
        // entity is reused for each callback.
        if (null == this.shareEntity)
            return;
        // Resends the type, user, relate id and target stamped in requestShare, plus the entity's
        // share id, with an empty string as the last argument.
        Observable<ShareEntity> fetch = ((ShareModel) this.model).postShareCallback(this.shareEntity.getType(), this.shareEntity.getUserId(), this.shareEntity.getRelateid(), this.shareEntity.getTarget(), this.shareEntity.getShareid(), "")
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<ShareEntity> subscriber = new BaseEntityObserver<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity data) {
                // Posts event code 942 with the relate id on the default bus only after the server
                // accepts the callback; a failed callback posts nothing.
                EventBus.getDefault().post(new CallMessageEvent(942, shareEntity.getRelateid()));
            }
        };
        fetch.subscribe(subscriber);
        this.addSubscribe((Disposable) subscriber);
    }

    /**
     * Inserts the suffix before the last dot anywhere in the string, e.g. "a/b/pic.jpg" becomes
     * "a/b/pic_800-800.jpg". With no dot, substring(0, -1) throws and the method returns null; a
     * null url also returns null.
     */
    public final String toThumb800Url(String url) {
        try {
            StringBuffer sb = new StringBuffer();
            String preUrl = url.substring(0, url.lastIndexOf("."));
            String sufUrl = url.substring(url.lastIndexOf("."));
            sb.append(preUrl).append("_800-800").append(sufUrl);
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps as toThumb800Url with a _100-100 suffix: "pic.png" becomes "pic_100-100.png", and
     * a string without a dot yields null.
     */
    public final String toThumb100Url(String url) {
        try {
            StringBuffer sb = new StringBuffer();
            String preUrl = url.substring(0, url.lastIndexOf("."));
            String sufUrl = url.substring(url.lastIndexOf("."));
            sb.append(preUrl).append("_100-100").append(sufUrl);
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result goes to the base class and also to the platform manager, when one
        // exists.
        if (null != this.platformManager)
            this.platformManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Destroys the platform manager when the ViewModel is cleared.
        if (null != this.platformManager)
            this.platformManager.onDestroy();
    }
}
