/*
 * Handles the login screen's clicks through call: password login, the agreement page, WeChat, QQ
 * and Weibo login, forgotten password and registration. Account login and third-party login both
 * end in completeLogin on success and a toast on failure. Platforms report back through the
 * PlatformActionListener callbacks, and onActivityResult passes activity results on to
 * PlatformManager. The activity reference comes from setActivity, is used for platform lookups and
 * is dropped in onCleared.
 */
package com.calvafen.atlas.tv.login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;

import app.login.model.LoginModel;
import app.net.ApiUrls;
import app.net.BaseEntityObserver;
import app.share.PlatformManager;
import app.util.UrlBuilder;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.utils.Preference;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.login.activity.ForgetActivity;
import com.calvafen.atlas.tv.login.activity.PhoneNumRegisteredActivity;
import com.calvafen.atlas.tv.mob.platform.Platform;
import com.calvafen.atlas.tv.mob.platform.PlatformActionListener;
import com.calvafen.atlas.tv.personal.OneWebViewActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class LoginViewModel extends BaseLoginViewModel<LoginModel> implements CommandConsumer<View>, PlatformActionListener {
    /**
     * Passes this object as the command, so each click reaches call(View).
     */
    public ImageSource<View> clickListener = new ImageSource<>(this);
    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    public PlatformManager platformManager;
    /**
     * Set by LoginActivity.initData and cleared in onCleared; platform lookups get whatever is
     * stored when the click happens.
     */
    public Activity activity;


    public LoginViewModel(@NonNull Application application) {
        super(application);
        model = new LoginModel();
        platformManager = PlatformManager.getInstance();
        // Fills in the last account saved by completeLogin, or an empty string if none has been
        // stored.
        account.setValue(Preference.instance().getString("LOGIN_ACCOUNT", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (platformManager != null) {
            // Activity results are passed to the platform manager whenever one exists, after the
            // base handling.
            platformManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void call(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                String pwd = password.getValue();
                // Same six-character minimum as registration: an empty or shorter password shows a
                // toast and sends no request.
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                    Observable observable = model.loginWithAccount(account.getValue(), pwd).compose(RxUtils.applySchedulers());
                    BaseEntityObserver callbackObserver = new BaseEntityObserver<UserInfoBeen>() {

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Uses the observer's errorMessage when it has text and falls back to
                            // the exception's own message when it is empty.
                            ToastUtils.showToast(TextUtils.isEmpty(errorMessage) ? throwable.getMessage() : errorMessage);
                        }

                        @Override
                        public void onSuccess(UserInfoBeen UserInfoBeen) {
                            // Passes the current account so it is remembered for the next launch,
                            // and "account" as the login type sent to DotViewModel.
                            completeLogin(UserInfoBeen,account.getValue(),"account");
                        }

                    };
                    observable.subscribe(callbackObserver);
                    addSubscribe((Disposable) callbackObserver);
                } else {
                    ToastUtils.showToast(R.string.register_password_short);
                }
                break;
            case R.id.tv_agreement:
                //跳转免责协议
                String agreementUrl = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "user_agreement.php", UrlBuilder.getLanguageCode());
                Intent intent = OneWebViewActivity.getCollingIntent(getApplication(), getApplication().getString(R.string.login_agreement_title), agreementUrl);
                startActivity(OneWebViewActivity.class, intent, null);
                break;
            case R.id.tv_wechat:
                // The name string selects the platform, and this object receives its result
                // callbacks.
                Platform weChat = platformManager.getPlatform(activity, "WeChat");
                weChat.setPlatFormActionListener(this);
                weChat.login();
                break;
            case R.id.tv_qq:
                Platform mQQ = platformManager.getPlatform(activity, "QQ");
                mQQ.setPlatFormActionListener(this);
                mQQ.login();
                break;
            case R.id.tv_weibo:
                Platform mWeibo = platformManager.getPlatform(activity, "WeiBo");
                mWeibo.setPlatFormActionListener(this);
                mWeibo.login();
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetActivity.class);
                break;
            case R.id.tv_register:
                startActivity(PhoneNumRegisteredActivity.class);
                break;

        }
    }

    @Override
    public void onComplete(final Platform platform) {
        final Platform.PlatFormResp resp = platform.getPlatFormResp();
        // Exchanges the platform's user id, union id, source and access token for an app login;
        // resp is kept so its source can name the login type afterwards.
        Observable observable = model.loginByThirdParty(resp.getUserId(), resp.getUnionId(), resp.getSource(), resp.getAccess_token()).compose(RxUtils.applySchedulers());
        BaseEntityObserver userObserver = new BaseEntityObserver<UserInfoBeen>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast(errorMessage + "");
            }

            @Override
            public void onSuccess(UserInfoBeen UserInfoBeen) {
                // An empty account is passed so the remembered account-login name is not
                // overwritten.
                completeLogin(UserInfoBeen,"",resp.getSource());
            }
        };
        observable.subscribe(userObserver);
        addSubscribe((Disposable) userObserver);
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage() + "");
    }

    @Override
    public void onCancel(Platform platform) {
        ToastUtils.showToast("cancel");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The activity reference is dropped before platform resources are released, so nothing
        // here keeps the finished activity alive.
        activity = null;
        if (platformManager != null) {
            platformManager.onDestroy();
        }
    }

    /**
     * 设置当前登录的Activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
