/*
 * Sends a profile update and, on success, copies the changed field into the locally saved user.
 * fieId selects the setter: 1 for nickname, 3 for signature, and any other code saves nothing
 * locally. Failures show the exception message as a toast.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.personal.model.PersonalModel;
import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FixDataViewModel extends BaseViewModel<PersonalModel>{
    public FixDataViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    /**
     * The string passed as uid goes to model.updateUserInfo as its first argument, with the token;
     * fieId and value are used only after success.
     */
    public void updateUserInfo(int fieId, String value, String uid, String token) {
        Observable observable = model.updateUserInfo(uid, token).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onResult(Object responseBean) {

                // The user read from UserSession gets the new value and is written back with
                // saveUser, so later reads through UserSession see it.
                UserInfoBeen userInfoBeen = UserSession.getInstance().getUser();
                //在本地重新对字段赋值然后更新UserInfo
                switch (fieId) {
                    case 1:
                        userInfoBeen.setNickname(value);
                        //更新UserInfo
                        UserSession.getInstance().saveUser(userInfoBeen);
                        break;
                    case 3:
                        userInfoBeen.setSignature(value);
                        UserSession.getInstance().saveUser(userInfoBeen);
                        break;
                }

                // The base class's finish is called after every success, whatever the field code;
                // the error path never reaches it.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(e.getMessage());

            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }
}
