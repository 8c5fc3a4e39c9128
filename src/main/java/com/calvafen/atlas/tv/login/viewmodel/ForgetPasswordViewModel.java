/*
 * Backs the verification-code step of a password reset. The getcode button checks that the account
 * is a phone number or email and requests a code through ForgetPasswordModel. The nextbt button
 * opens ResetPasswordActivity directly when type is 0; otherwise it fires navigateEvent so
 * ForgetActivity starts that screen for result. It runs its own 60-second resend countdown on
 * countdownEnabled and buttonText.
 */
package com.calvafen.atlas.tv.login.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;

import app.login.model.ForgetPasswordModel;
import app.login.viewmodel.ForgetPasswordObserver;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.login.activity.ResetPasswordActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordViewModel extends BaseViewModel<ForgetPasswordModel> {
    public MutableLiveData<Boolean> countdownEnabled = new MutableLiveData<>(true);
    public MutableLiveData<String> buttonText = new MutableLiveData<>();
    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<String> account = new MutableLiveData<>();
    /**
     * One-shot event observed by ForgetActivity; the string value is ignored and only the emission
     * matters.
     */
    public SingleLiveEvent<String> navigateEvent = new SingleLiveEvent<>();
    public ImageSource<View> clickListener = new ImageSource<>(view -> {
        switch (view.getId()) {
            case R.id.nextbt:
                // Type 0 sends the code, account and type directly; other types leave it to the
                // activity, which starts the reset screen for result and closes itself on success.
                if (this.type == 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", code.getValue());
                    bundle.putString("ACCOUNT", account.getValue());
                    bundle.putInt("type", this.type);
                    intent.putExtras(bundle);
                    startActivity(ResetPasswordActivity.class, intent, null);
                } else {
                    navigateEvent.setValue("");
                }
                break;
            case R.id.getcode:
                String account = this.account.getValue();
                // Text that passes neither the phone check nor the email check shows the
                // invalid-account toast, and no request is sent.
                if (StringUtils.isPhoneNumber(account) || StringUtils.isEmail(account)) {
                    Observable observable = model.sendForgetCode(account).compose(RxUtils.applySchedulers());
                    ForgetPasswordObserver callbackObserver = new ForgetPasswordObserver(this);
                    observable.subscribe(callbackObserver);
                    addSubscribe((Disposable) callbackObserver);
                } else {
                    ToastUtils.showToast(R.string.register_invalid_account);
                }
                break;
        }

    });
    public String defaultButtonText;
    /**
     * Set by ForgetActivity through setType in initView, before any click; 0 means the
     * forgot-password flow.
     */
    public int type;

    public ForgetPasswordViewModel(@NonNull Application application) {
        super(application);
        defaultButtonText = getApplication().getString(R.string.register_get_code);
        buttonText.setValue(defaultButtonText);
        model = new ForgetPasswordModel();
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Same schedule as the login base class: shows 60 down to 1, one value per second, then
     * re-enables and relabels the button. An error ends the stream silently and leaves the button
     * disabled.
     */
    public void startCountdown() {
        countdownEnabled.setValue(false);
        // ticks once per second for 60 seconds, showing the remaining time on the button
        addSubscribe(Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L).map((Function<Long, Long>) aLong -> {
            return 60L - aLong;
        }).compose(RxUtils.applySchedulers()).subscribe((Consumer<Long>) aLong -> {
            buttonText.setValue(aLong + "s");
        }, (Consumer<Throwable>) throwable -> {
        }, () -> {
            countdownEnabled.setValue(true);
            buttonText.setValue(defaultButtonText);
        }));
    }
}
