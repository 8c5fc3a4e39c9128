/*
 * Serves the message-setting screen through PersonalModel: one call fetches the current user's
 * profile and one sends the stranger-message option, each on RxUtils' schedulers. Successes are
 * published on profileEvent or updateEvent. Errors get only BaseEntityObserver's default handling,
 * so neither event fires on failure.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.torlavex.tv.data.ProfileBean;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;

import io.reactivex.Observable;

public class MessageSetViewModel extends BaseViewModel<PersonalModel> {

    public SingleLiveEvent<ProfileBean> profileEvent = new SingleLiveEvent<>();
    /**
     * Holds whatever body the update call returns; the activity treats any non-null value as
     * confirmation.
     */
    public SingleLiveEvent<Object> updateEvent = new SingleLiveEvent<>();

    public MessageSetViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public void loadProfile() {
        // Loads the profile of the user given by UserSession's getUid2.
        Observable observable = model.getProfile(UserSession.getInstance().getUid2()).compose(RxUtils.applySchedulers());
        BaseEntityObserver<ProfileBean> observer = new BaseEntityObserver<ProfileBean>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(ProfileBean profileBean) {
                profileEvent.setValue(profileBean);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * date is expected to be the JSON text built by the activity and is passed to getStrangerState
     * unchanged.
     */
    public void updateStrangerMessage(String date) {
        Observable observable = model.getStrangerState(date).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object profileBean) {
                updateEvent.setValue(profileBean);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }
}
