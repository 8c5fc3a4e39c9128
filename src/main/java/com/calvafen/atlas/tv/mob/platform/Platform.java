/*
 * Base for the third-party platforms. A caller sets a listener and then calls login, share or pay,
 * and each subclass reports the outcome through that listener. Subclasses read the public activity
 * and actionListener fields directly and track their Rx requests in a CompositeDisposable made on
 * first use. onDestroy ends the cycle by dropping pending requests and the listener, so later
 * results reach no one.
 */
package com.calvafen.atlas.tv.mob.platform;

import android.app.Activity;
import android.content.Intent;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 第三方平台基类：登录、分享、支付
 * <p>
 * Each platform is made by {@code PlatformManager.getPlatform}, which calls {@link #init(Activity)}
 * once. Results go to the {@link PlatformActionListener}; a login leaves its account data in
 * {@link #getPlatFormResp()}.
 */
public abstract class Platform {
    public Activity activity;
    /**
     * Subclasses check it for null before each call, since onDestroy, or never calling
     * setPlatFormActionListener, leaves it null.
     */
    public PlatformActionListener actionListener;
    /**
     * Stays null until a subclass assigns it.
     */
    public PlatFormResp platFormResp;
    private CompositeDisposable compositeDisposable;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * 平台客户端是否已安装；需要客户端的平台覆写此方法，未安装时通过监听回调 onError
     */
    public boolean isPlatformInstalled() {
        // The default reports the client as present, so platforms that need no app pass this
        // check.
        return true;
    }

    public void setPlatFormActionListener(PlatformActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public PlatFormResp getPlatFormResp() {
        return platFormResp;
    }

    public CompositeDisposable getCompositeDisposable() {
        // Created on first use, so a platform that never subscribes never allocates one.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public abstract String getName();

    public abstract void login();

    public abstract void share(ShareParams shareParams);

    public abstract void pay(PayParams payParams);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 释放请求和监听
     */
    public void onDestroy() {
        if (compositeDisposable != null) {
            // clear disposes every tracked request but leaves the container usable, so the
            // platform can take new work afterwards.
            compositeDisposable.clear();
        }
        actionListener = null;
    }

    /**
     * 第三方登录结果
     */
    public static class PlatFormResp {
        private String userId;
        private String unionId;
        private String source;
        private String access_token;
        private String token_secret;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getToken_secret() {
            return token_secret;
        }

        public void setToken_secret(String token_secret) {
            this.token_secret = token_secret;
        }
    }
}
