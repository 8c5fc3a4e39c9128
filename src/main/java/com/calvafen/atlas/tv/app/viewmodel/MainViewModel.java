/*
 * Holds LiveData for the main screen and, in onCreate, registers for recent-contact changes,
 * fetches a platform token to connect the IM client, reports the stored push registration id, and
 * reads the unread count. The count is recomputed from ImManager whenever a recent contact
 * changes, the connection succeeds, or the screen asks. The listener is removed in onDestroy. The
 * city is replaced whenever a CallMessageEvent with code 145 arrives.
 */
package com.calvafen.atlas.tv.app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.im.IMApi;
import com.torlavex.tv.data.IMPlatformTokenBeen;
import com.zalnelor.im.been.RecentContactBeen;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.core.tv.main.account.AccountModel;
import app.im.client.ImManager;
import app.net.ApiClient;
import app.net.ApiUrls;
import app.net.BaseEntityObserver;
import app.util.UserSession;
import im.messaging.callback.ConnectionCallback;
import im.messaging.callback.RecentContactListener;

/**
 * The main screen's state: the city shown on the same-city tab and the unread count on the
 * messages tab. It connects the IM client with the token of message/getToken and reports the
 * push registration id.
 */
public class MainViewModel extends BaseViewModel {
    /**
     * Starts as the province stored in the session; changed later only by a code 145 event.
     */
    public MutableLiveData<String> cityName = new MutableLiveData<>();
    /**
     * Starts at 0 so observers get a number before the IM client answers.
     */
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);

    /**
     * Any change to a recent conversation triggers a full recount rather than an increment.
     */
    private final RecentContactListener recentContactListener = new RecentContactListener() {
        @Override
        public void onRecentContact(RecentContactBeen message) {
            refreshUnreadCount();
        }

        @Override
        public String getKey() {
            // A fixed key returned to the IM client for this listener.
            return "MainViewModel";
        }
    };

    public MainViewModel(@NonNull Application application) {
        super(application);
        cityName.setValue(UserSession.getInstance().getProvince());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is registered before connecting, so changes arriving during the connection
        // are counted.
        ImManager.getInstance(getApplication()).registerListener(recentContactListener);
        connectIm();
        reportPushRegisterId();
        refreshUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; without it the manager would keep calling into
        // this view model after the screen is gone.
        ImManager.getInstance(getApplication()).unregisterListener(recentContactListener);
    }

    /**
     * Does nothing without a signed-in uid. postValue is used so the count can be set from
     * whatever thread the IM callback arrives on.
     */
    public void refreshUnreadCount() {
        String uid = UserSession.getInstance().getUid2();
        if (!TextUtils.isEmpty(uid)) {
            unreadCount.postValue(ImManager.getInstance(getApplication()).getTotalUnreadCount(uid));
        }
    }

    private void connectIm() {
        // The uid is read once here; the connection started after the token arrives uses this
        // value.
        final String uid = UserSession.getInstance().getUid2();
        addSubscribe(ApiClient.createService(IMApi.class, ApiUrls.getApiUrl(), true).getPlatformToken()
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new BaseEntityObserver<IMPlatformTokenBeen>() {
                    @Override
                    public void onSuccess(IMPlatformTokenBeen been) {
                        // The IM client is connected with the token returned by message/getToken;
                        // only a finished connection leads to a recount, and errors are logged.
                        ImManager.getInstance(getApplication()).connect(uid, getApplication(), been.getToken(), new ConnectionCallback() {
                            @Override
                            public void onConnecting() {
                            }

                            @Override
                            public void onConnected() {
                                // Messages may have arrived while offline, so the count is read
                                // again once connected.
                                refreshUnreadCount();
                            }

                            @Override
                            public void onReconnecting() {
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                Logger.e("MainViewModel", "IM connect: " + errorCode + " " + message);
                            }

                            @Override
                            public void onDisconnected() {
                            }

                            @Override
                            public void onSuccess(String result) {
                            }
                        });
                    }
                }));
    }

    /** The id JPushCoreReceiver stored when the push client registered. */
    private void reportPushRegisterId() {
        // Without a stored id nothing is sent; the request is only made once the push client has
        // registered.
        String registerId = getApplication().getSharedPreferences("nameJPush", Context.MODE_PRIVATE)
                .getString("keyRegisterId", null);
        if (TextUtils.isEmpty(registerId)) {
            return;
        }
        addSubscribe(AccountModel.getInstance().reportPushRegisterId(registerId)
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new BaseEntityObserver<Object>() {
                }));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallMessageEvent event) {
        super.onEventMainThread(event);
        // Only code 145 is handled here; its data is cast to the new city name.
        if (event.getCode() == 145) {
            cityName.setValue((String) event.getData());
        }
    }
}
