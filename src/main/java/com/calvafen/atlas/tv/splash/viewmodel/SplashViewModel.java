/*
 * Drives the splash screen: it fetches server config, shows a banner with a countdown, caches
 * config strings and gifts, resolves the region from the first location fix and then routes to
 * login or home. The usual path is loadConfig, saveConfig, startCountdown, then navigateNext when
 * the countdown ends or is skipped. A config failure, or an exception before the countdown starts,
 * calls navigateNext at once. navigateNext sends users with no token to login, and otherwise tries
 * a fast login that opens MainActivity on success or LoginActivity on failure. Location and gift
 * loading run alongside and never navigate.
 */
package com.calvafen.atlas.tv.splash.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.net.BaseEntityObserver;
import app.net.ClientInfo;
import app.splash.model.SplashModel;
import app.util.AppConfigCache;
import app.util.GiftCache;
import app.util.UserSession;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.amap.api.location.AMapLocation;
import com.torlavex.tv.data.BannerEntity;
import com.torlavex.tv.data.RegionEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.google.gson.Gson;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Preference;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.login.activity.LoginActivity;
import com.calvafen.atlas.tv.po.POGiftList;
import com.calvafen.atlas.tv.po.POLocation;
import com.tencent.bugly.Bugly;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SplashViewModel extends BaseViewModel<SplashModel> {

    /**
     * Banner image URL for the layout, set from the parsed cover config.
     */
    public MutableLiveData<String> bannerImage = new MutableLiveData<>();
    /**
     * Remaining time as text such as "3s", updated once a second by startCountdown.
     */
    public MutableLiveData<String> countdownText = new MutableLiveData<>();
    /**
     * Set only by startCountdown; a null value is how saveConfig's error path knows that no
     * countdown is running.
     */
    public Disposable countdownTimer;
    /**
     * Makes startLocation2 act on only the first non-null fix, even when location is started more
     * than once.
     */
    public boolean locationResolved = false;
    /**
     * Jump URL from the banner config; tapping the banner only shows it in a toast.
     */
    public String skipUrl;

    /**
     * 点击事件处理
     */
    public ImageSource<View> clickHandler = new ImageSource<>(itemView -> {
        // Skip disposes the running countdown first, so that its completion action cannot call
        // navigateNext a second time.
        switch (itemView.getId()) {
            case R.id.splash_skip:
                if (countdownTimer != null && !countdownTimer.isDisposed()) {
                    countdownTimer.dispose();
                }
                navigateNext();
                break;
            case R.id.tv_splash_banner_jump:
                if (!TextUtils.isEmpty(skipUrl)) {
                    ToastUtils.showToast("skip url:"+skipUrl);
                }
                break;
        }
    });

    public SplashViewModel(@NonNull Application application) {
        super(application);
        model = new SplashModel();
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        Observable<SplashBeen> observable = model.fetchConfig()
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<SplashBeen> subscriber = new BaseEntityObserver<SplashBeen>() {
            @Override
            public void onSuccess(SplashBeen data) {
                if (null != data) {
                    saveConfig(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Without config there is no banner to count down: go on at once.
                navigateNext();
            }
        };
        observable.subscribe(subscriber);
        addSubscribe((Disposable) subscriber);
    }

    /**
     * 加载礼物列表
     */
    public void loadGiftList() {
        Observable<POGiftList> observable = model.fetchGiftList()
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<POGiftList> subscriber = new BaseEntityObserver<POGiftList>() {
            @Override
            public void onSuccess(POGiftList data) {
                // The list goes only to GiftCache; the observer adds no error handling beyond the
                // base class and never navigates.
                GiftCache.saveGiftList(data);
            }
        };
        observable.subscribe(subscriber);
        addSubscribe((Disposable) subscriber);
    }

    /**
     * 开启定位
     */
    public void startLocation2(Context context) {
        POLocation location = new POLocation();
        // The callback may bring null or arrive more than once; only the first non-null fix is
        // used.
        location.startLocation(context.getApplicationContext(), location1 -> {
            if (null != location1 && !locationResolved) {
                locationResolved = true;
                // Latitude and longitude are stored as strings on the shared client info, and the
                // province is passed through StringUtils.getProvince before the session keeps it.
                ClientInfo client1 = TitanApplication.getInstance().getChannelHelper();
                client1.setLatitude(String.valueOf(location1.getLatitude()));
                client1.setLongitude(String.valueOf(location1.getLongitude()));
                client1.setCity(location1.getCity());
                String province = location1.getProvince();
                UserSession.getInstance().setProvince(StringUtils.getProvince(province));
                loadRegion(location1);
            }
        });
    }

    /**
     * 加载区域
     */
    public final void loadRegion(AMapLocation location) {
        // The code is CN only when the reported country equals "中国"; any other value, including an
        // empty one, is sent as US.
        String crtCode = "US";
        if (android.text.TextUtils.equals("中国", location.getCountry())) {
            crtCode = "CN";
        }
        // Longitude is passed before latitude to fetchRegion.
        Observable<RegionEntity> observable = model.fetchRegion(location.getLongitude(), location.getLatitude(), crtCode)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<RegionEntity> subscriber = new BaseEntityObserver<RegionEntity>() {
            @Override
            public void onSuccess(RegionEntity data) {
                // Only a non-empty region overwrites the session value; otherwise the previous
                // region stays.
                if (null != data && !TextUtils.isEmpty(data.getRegion())) {
                    UserSession.getInstance().setRegion(data.getRegion());
                }
            }
        };
        observable.subscribe(subscriber);
        addSubscribe((Disposable) subscriber);
    }

    /**
     * 跳转页面
     */
    public final void navigateNext() {
        // With no stored token, the fast-login call is skipped entirely.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        Observable<UserInfoBeen> observable = model.loginFast().compose(RxUtils.applySchedulers());
        BaseEntityObserver<UserInfoBeen> subscriber = new BaseEntityObserver<UserInfoBeen>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SplashViewModel.this.startActivity(LoginActivity.class);
                SplashViewModel.this.finish();
            }

            @Override
            public void onSuccess(UserInfoBeen data) {
                // The sync time is stored in seconds, e.g. 12345678 ms becomes 12345.
                UserSession.getInstance().setSyncInterval(System.currentTimeMillis() / 1000L);
                UserSession.getInstance().saveUser(data);
                TitanApplication.getInstance().getChannelHelper().setChannel(data.getChannel());
                // The uid passed to Bugly is read from UserSession after saveUser has run.
                Bugly.setUserId(BaseApplication.getContext(), UserSession.getInstance().getUid2());
                SplashViewModel.this.startActivity(MainActivity.class);
                SplashViewModel.this.finish();
            }
        };
        observable.subscribe(subscriber);
        addSubscribe((Disposable) subscriber);

    }

    /**
     * 保存配置
     */
    public final void saveConfig(SplashBeen data) {
        if (null == data) {
            return;
        }
        // Any exception, such as a missing cover or malformed banner JSON, aborts the rest of the
        // method. Later keys then keep their old stored values; with no countdown started, the
        // splash goes on at once.
        try {
            // The cover is parsed first, so a null cover or bad JSON throws before the countdown
            // starts and before any key is written.
            SplashBeen.PublicConfig banner = data.getCover();
            BannerEntity image = new Gson().fromJson(banner.getValue(), BannerEntity.class);
            skipUrl = image.getUrl();
            bannerImage.setValue(image.getImage());
            // The countdown starts before the other keys are saved, so an exception later in this
            // block leaves it running, and it still navigates when it ends.
            startCountdown(image.getJumptime());
            // From here through appConfig, a missing or empty value leaves the preference that was
            // stored before untouched.
            if (data.getPlay_config_android() != null) {
                String play_config = data.getPlay_config_android().getValue();
                if (!TextUtils.isEmpty(play_config)) {
                    Preference.instance().putString("play_config_android", play_config);
                }
            }

            if (data.getPk_match_config() != null) {
                String play_config = data.getPk_match_config().getValue();
                if (!TextUtils.isEmpty(play_config)) {
                    Preference.instance().putString("pk_match_config", play_config);
                }
            }
            if (data.getTabList() != null) {
                String home_tabs = data.getTabList().getValue();
                if (!TextUtils.isEmpty(home_tabs)) {
                    Preference.instance().putString("homeTabJson", home_tabs);
                }
            }
            if (data.getExchange() != null) {
                String exchange_config = data.getExchange().getValue();
                if (!TextUtils.isEmpty(exchange_config)) {
                    Preference.instance().putString("exchange", exchange_config);
                }
            }
            if (data.getFamily_switch() != null) {
                String family_switch = data.getFamily_switch().getValue();
                if (!TextUtils.isEmpty(family_switch)) {
                    Preference.instance().putString("family_switch", family_switch);
                }
            }

            if (data.getDream_school() != null) {
                String dream_school = data.getDream_school().getValue();
                if (!TextUtils.isEmpty(dream_school)) {
                    Preference.instance().putString("dream_school", dream_school);
                }
            }

            if (data.getGame_entrance() != null) {
                String game_entrance = data.getGame_entrance().getValue();
                if (!TextUtils.isEmpty(game_entrance)) {
                    Preference.instance().putString("game_entrance", game_entrance);
                }
            }

            if (data.getLadder_of_money() != null) {
                String ladder_of_money = data.getLadder_of_money().getValue();
                if (!TextUtils.isEmpty(ladder_of_money)) {
                    Preference.instance().putString("ladder_of_money", ladder_of_money);
                }
            }
            if (data.getFollow_notice_word() != null) {
                String follow_notice_word = data.getFollow_notice_word().getValue();
                if (!TextUtils.isEmpty(follow_notice_word)) {
                    Preference.instance().putString("follow_notice_word", follow_notice_word);
                }
            }
            String appConfigStr = null;
            int appType = AppConfigCache.getInstance().getAppType();
            // App types 1 and 3 store mini_app_config under appConfig; every other type stores
            // app_config.
            if (appType == 1 || appType == 3) {
                if (data.getMini_app_config() != null) {
                    appConfigStr = data.getMini_app_config().getValue();
                }
            } else {
                if (data.getApp_config() != null) {
                    appConfigStr = data.getApp_config().getValue();
                }
            }
            if (!TextUtils.isEmpty(appConfigStr)) {
                Preference.instance().putString("appConfig", appConfigStr);
            }


            // From here on, an entry that is present but has an empty value overwrites its
            // preference with an empty string; an absent entry still leaves the preference alone.
            if (data.getPublic_chat() != null) {
                String chatTextListStr = data.getPublic_chat().getValue();

                if (!TextUtils.isEmpty(chatTextListStr)) {
                    Preference.instance().putString("chatEasierTextJson", chatTextListStr);
                } else {
                    Preference.instance().putString("chatEasierTextJson", "");
                }

            }

            if (data.topic_official_list != null) {
                Preference.instance().putString("topic_official_list", TextUtils.isEmpty(data.topic_official_list.getValue()) ? "" : data.topic_official_list.getValue());
            }

            if (data.getUser_tags() != null) {
                String tagListStr = data.getUser_tags().getValue();

                if (!TextUtils.isEmpty(tagListStr)) {
                    Preference.instance().putString("user_tags_list", tagListStr);
                } else {
                    Preference.instance().putString("user_tags_list", "");
                }

            }

            if (data.getLive_public_message() != null) {
                String tipsInLive = data.getLive_public_message().getValue();

                if (!TextUtils.isEmpty(tipsInLive)) {
                    Preference.instance().putString("tipsInLive", tipsInLive);
                } else {
                    Preference.instance().putString("tipsInLive", "");
                }

            }

            if (data.getNotification() != null) {
                String notificationStr = data.getNotification().getValue();
                if (!TextUtils.isEmpty(notificationStr)) {
                    Preference.instance().putString("notification", notificationStr);
                } else {
                    Preference.instance().putString("notification", "");
                }
            }

            if (data.getVip_font_color() != null) {
                String vipColor = data.getVip_font_color().getValue();
                if (!TextUtils.isEmpty(vipColor)) {
                    Preference.instance().putString("vip_font_color", vipColor);
                } else {
                    Preference.instance().putString("vip_font_color", "");
                }
            }

            if (data.getChat_message_config() != null) {
                String chatMessageConfig = data.getChat_message_config().getValue();
                if (!TextUtils.isEmpty(chatMessageConfig)) {
                    Preference.instance().putString("chat_message_config", chatMessageConfig);
                } else {
                    Preference.instance().putString("chat_message_config", "");
                }
            }

            // Player config is cleared only when every earlier step has completed without an
            // exception.
            AppConfigCache.getInstance().clearPlayerConfig();
            if (AppConfigCache.getInstance().getAppType() == 1) {
                data.getMini_upgrade();
            } else {
                data.getUpgrade();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the countdown is already running, it navigates on its own when it completes, so
            // this path does not navigate a second time.
            if (countdownTimer == null) {
                navigateNext();
            }
        }
    }

    // 倒计时, 结束后跳转
    public void startCountdown(int jumpTime) {
        // The interval emits 0, 1, 2, ... once a second, starting at once; take(jumpTime + 1) and
        // the map turn that into jumpTime down to 0. For jumpTime 3 the text shows 3s, 2s, 1s, 0s
        // over about three seconds, and completion then calls navigateNext. A jumpTime of -1 gives
        // take(0), which completes at once; any lower value makes take throw, which saveConfig
        // catches while countdownTimer is still null.
        countdownTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(jumpTime + 1)
                .map((Function<Long, Long>) val -> (long) jumpTime - val)
                .compose(RxUtils.applySchedulers())
                .subscribe((Consumer<Long>) val -> countdownText.setValue(val + "s"), (Consumer<Throwable>) throwable -> {
                }, (Action) () -> navigateNext());
        // Added to the base ViewModel's subscriptions along with the network observers.
        addSubscribe(countdownTimer);
    }
}
