package com.calvafen.atlas.tv.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;

import app.login.model.RegisterModel;
import app.login.viewmodel.PhoneCodeObserver;
import app.login.viewmodel.PhoneRegisterObserver;

import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.login.activity.EmailRegisteredActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Phone-number sign-up: the SMS code with its countdown, registration, and the switch to e-mail
 * sign-up. {@code account} holds the phone number.
 */
public class PhoneNumRegisteredViewModel extends BaseLoginViewModel<RegisterModel> {
    /**
     * Whether the code button can be pressed. It is the countdown's own LiveData, under the name
     * the layout binds.
     */
    public MutableLiveData<Boolean> buttonEnabled = codeButtonEnabled;

    public ImageSource<View> clickCommand = new ImageSource<>(view -> {
        switch (view.getId()) {
            case R.id.btn_register: {
                String pwd = password.getValue();
                // As on the e-mail screen: a password under 6 characters is refused before any
                // request; the binding already keeps the button disabled without phone and code.
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                    Observable observable = model.registerByPhone(account.getValue(), code.getValue(), pwd).compose(RxUtils.applySchedulers());
                    PhoneRegisterObserver callbackObserver = new PhoneRegisterObserver(this);
                    observable.subscribe(callbackObserver);
                    addSubscribe((Disposable) callbackObserver);
                } else {
                    ToastUtils.showToast(R.string.register_password_short);
                }
                break;
            }
            case R.id.tv_get_code: {
                String phone = account.getValue();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                Observable observable = model.sendPhoneRegisterCode(phone).compose(RxUtils.applySchedulers());
                PhoneCodeObserver callbackObserver = new PhoneCodeObserver(this);
                observable.subscribe(callbackObserver);
                addSubscribe((Disposable) callbackObserver);
                break;
            }
            case R.id.tv_email_register:
                // Like the e-mail screen's switch: the other form replaces this one.
                startActivity(EmailRegisteredActivity.class);
                finish();
                break;
            case R.id.backimgbtn:
                // "Already have an account": back to the login screen under this one.
                finish();
                break;
            default:
                break;
        }
    });

    public PhoneNumRegisteredViewModel(@NonNull Application application) {
        super(application);
        model = new RegisterModel();
    }
}
