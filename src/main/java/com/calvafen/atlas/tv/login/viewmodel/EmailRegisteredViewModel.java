/*
 * Drives the email registration screen with one click handler keyed by view id: request an email
 * code, submit registration, switch to phone registration, or close. Network calls go through
 * RegisterModel with the RxUtils schedulers. Each observer is registered with addSubscribe, so it
 * is tied to this view model's subscriptions.
 */
package com.calvafen.atlas.tv.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.ImageSource;

import app.login.model.RegisterModel;
import app.login.viewmodel.EmailCodeObserver;
import app.login.viewmodel.EmailRegisterObserver;

import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.login.activity.PhoneNumRegisteredActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class EmailRegisteredViewModel extends BaseLoginViewModel<RegisterModel> {
    public ImageSource<View> clickListener = new ImageSource<>(view -> {
        switch (view.getId()) {
            case R.id.rigister_button: {
                String pwd = password.getValue();
                // An empty, null or short password is rejected locally with a toast; for example,
                // "12345" fails and "123456" proceeds. Account and code are sent as entered.
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                    Observable observable = model.registerByEmail(account.getValue(), code.getValue(), pwd).compose(RxUtils.applySchedulers());
                    EmailRegisterObserver callbackObserver = new EmailRegisterObserver(this);
                    observable.subscribe(callbackObserver);
                    addSubscribe((Disposable) callbackObserver);
                } else {
                    ToastUtils.showToast(R.string.register_password_short);
                }
                break;
            }
            case R.id.center_button: {
                Observable observable = model.sendEmailRegisterCode(account.getValue()).compose(RxUtils.applySchedulers());
                EmailCodeObserver callbackObserver = new EmailCodeObserver(this);
                observable.subscribe(callbackObserver);
                addSubscribe((Disposable) callbackObserver);
                break;
            }
            case R.id.tv_phonenum_register:
                // The phone registration screen replaces this one instead of stacking on top of
                // it.
                startActivity(PhoneNumRegisteredActivity.class);
                finish();
                break;
            case R.id.backimgbtn:
                finish();
                break;
        }
    });

    public EmailRegisteredViewModel(@NonNull Application application) {
        super(application);
        // Each instance creates its own RegisterModel, which both network branches use.
        model = new RegisterModel();

    }
}
