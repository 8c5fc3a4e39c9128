package com.calvafen.atlas.tv.app;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.calvafen.atlas.common.base.BaseApplication;
import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.List;

import app.im.client.ImManager;
import app.im.client.MessageCenter;
import app.im.handler.IMMessageHandler;
import app.im.handler.IMMessageSender;
import app.image.ImageLoader;
import app.net.ClientInfo;
import app.tv.connection.notify.AcceptCallManager;
import app.util.GiftCache;
import app.util.UserSession;
import cn.jpush.android.api.JPushInterface;

/**
 * The app's process: starts the parts every screen relies on (session, gift cache, image loader,
 * incoming-call manager, IM client and its dispatch, crash reporting, push), and holds the state
 * they share: the channel and location info, the main-thread handler and the ids of the
 * recommended videos already shown.
 */
public class TitanApplication extends BaseApplication {
    /** Avatar shown where a user has none (black list, live management). */
    public static String defaultImageUrl = "";

    private static final String BUGLY_APP_ID = "atlas_tv";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> repeatIds = new ArrayList<>();
    private ClientInfo channelHelper;

    public static TitanApplication getInstance() {
        return (TitanApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        channelHelper = new ClientInfo();
        UserSession.init(this);
        GiftCache.init(this);
        ImageLoader.init(this);
        AcceptCallManager.getInstance().register(this);
        ImManager.init(this);
        IMMessageHandler imMessageHandler = new IMMessageHandler(this);
        ImManager.getInstance(this).setMessageListener(imMessageHandler);
        ImManager.getInstance(this).setSendListener(new IMMessageSender());
        MessageCenter.initialize(this).setListener(imMessageHandler);
        Bugly.init(this, BUGLY_APP_ID, false);
        JPushInterface.init(this);
    }

    public ClientInfo getChannelHelper() {
        return channelHelper;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void postOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void removeMainCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /** Drops the signed-in user's data: the session, the IM connection and the shown videos. */
    public void refreshSessionData() {
        UserSession.getInstance().clearSession();
        ImManager.getInstance(this).logout();
        repeatIds.clear();
    }

    /** The ids of the recommended videos already shown, for feed/getVideoFeeds' repeatId. */
    public String getRepeatId() {
        return TextUtils.join(",", repeatIds);
    }

    public void addRepeatId(String id) {
        if (!TextUtils.isEmpty(id) && !repeatIds.contains(id)) {
            repeatIds.add(id);
        }
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
