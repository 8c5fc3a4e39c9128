/*
 * Shared state and helpers for the login and registration view models. It holds LiveData for
 * account, password, code and loading, plus the code button's label and enabled flag. It also runs
 * a 60-second resend countdown and provides completeLogin, which stores the session and opens the
 * main screen. Subclasses set model themselves, and LoginViewModel calls completeLogin after a
 * successful account or third-party login.
 */
package com.calvafen.atlas.tv.login.viewmodel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Preference;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.app.dodot.DotViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BaseLoginViewModel<M extends BaseModel> extends BaseViewModel<M> {
    public MutableLiveData<Boolean> codeButtonEnabled = new MutableLiveData<>(true);
    public MutableLiveData<String> buttonText = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<String> account = new MutableLiveData<>();
    /**
     * The label restored on the code button when the countdown ends; it is loaded from resources
     * in the constructor.
     */
    public String defaultButtonText;

    public BaseLoginViewModel(@NonNull Application application) {
        super(application);
        defaultButtonText = getApplication().getString(R.string.register_get_code);
        buttonText.setValue(defaultButtonText);
    }

    /**
     * The account is saved only when it is non-empty, so third-party logins, which pass an empty
     * string, keep the account that LoginViewModel fills in on the next launch.
     */
    public void completeLogin(UserInfoBeen userInfoBeen,String account, String loginType) {
        if (!TextUtils.isEmpty(account)) {
            Preference.instance().putString("LOGIN_ACCOUNT", account);
        }
        // Stores the current Unix time in whole seconds; for example, 1700000000123 ms becomes
        // 1700000000.
        UserSession.getInstance().setSyncInterval(System.currentTimeMillis() / 1000);
        UserSession.getInstance().saveUser(userInfoBeen);
        TitanApplication.getInstance().getChannelHelper().saveChannel(userInfoBeen.getChannel());
        startActivity(MainActivity.class);
        DotViewModel.getInstance().sendLogin(loginType);
        finish();
    }

    /**
     * Disables the code button, then shows 60, 59 down to 1: interval emits 0 to 59 after
     * take(60), and each value n is mapped to 60 - n. Completion re-enables the button and
     * restores the default label; an error is ignored and leaves the button disabled.
     */
    public void startCountdown() {
        codeButtonEnabled.setValue(false);
        // ticks once per second for 60 seconds, showing the remaining time on the button
        addSubscribe(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L).map((Function<Long, Long>) aLong -> {
            return 60L - aLong;
        }).compose(RxUtils.applySchedulers()).subscribe((Consumer<Long>) aLong -> {
            buttonText.setValue(aLong + "s");
        }, (Consumer<Throwable>) throwable -> {
        }, () -> {
            codeButtonEnabled.setValue(true);
            buttonText.setValue(defaultButtonText);
        }));
    }
}
