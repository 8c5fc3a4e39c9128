package com.calvafen.atlas.tv.login.viewmodel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;

import app.login.model.ResetPasswordModel;
import app.login.viewmodel.ResetPasswordObserver;
import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.AppManager;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Last step of password recovery: sends the new password with the account and the code of the
 * previous step. Source 0 (forgotten on the login screen) signs the user in with the new session;
 * other sources (the security page) end the session and go back to the login screen
 * ({@link ResetPasswordObserver}).
 */
public class ResetPasswordViewModel extends BaseViewModel<ResetPasswordModel> {
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    /** Any value means the reset is done and the screen can close. */
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public int sourceType;
    public String account;
    public String code;

    public ImageSource<View> submitClick = new ImageSource<>(view -> {
        String pwd = newPassword.getValue();
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtils.showToast(R.string.register_password_short);
            return;
        }
        Observable observable = model.resetPassword(account, code, pwd).compose(RxUtils.applySchedulers());
        ResetPasswordObserver callbackObserver = new ResetPasswordObserver(this);
        observable.subscribe(callbackObserver);
        addSubscribe((Disposable) callbackObserver);
    });

    public ResetPasswordViewModel(@NonNull Application application) {
        super(application);
        model = new ResetPasswordModel();
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setCredentials(String account, String code) {
        this.account = account;
        this.code = code;
    }

    /**
     * Loads the user of the token the reset returned (fast login) and opens the main screen.
     */
    public static void fetchUserInfoFor(ResetPasswordViewModel viewModel) {
        viewModel.fetchUserInfo();
    }

    public void fetchUserInfo() {
        BaseEntityObserver<UserInfoBeen> observer = new BaseEntityObserver<UserInfoBeen>() {
            @Override
            public void onSuccess(UserInfoBeen userInfoBeen) {
                // Same bookkeeping as a login: the sync interval is kept in whole seconds.
                UserSession.getInstance().setSyncInterval(System.currentTimeMillis() / 1000);
                UserSession.getInstance().saveUser(userInfoBeen);
                startActivity(MainActivity.class);
                // Closes the login and recovery screens behind the new main screen.
                AppManager.getAppManager().logOut(MainActivity.class);
                messageEvent.setValue("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("" + errorMessage);
            }
        };
        model.quickLogin().compose(RxUtils.applySchedulers()).subscribe(observer);
        addSubscribe(observer);
    }
}
