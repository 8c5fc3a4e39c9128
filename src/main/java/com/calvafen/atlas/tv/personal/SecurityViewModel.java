/*
 * Fetches the account's binds for SecurityActivity and turns its forget-password control into an
 * event. loadBinds posts a non-null result to bindsEvent, and forgetCommand posts an empty string
 * to forgetEvent, which the activity answers by opening ForgetActivity.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.personal.model.PersonalModel;

import com.torlavex.tv.data.BindsEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;

import app.net.BaseEntityObserver;

import io.reactivex.Observable;

public class SecurityViewModel extends BaseViewModel<PersonalModel> {
    public SingleLiveEvent<BindsEntity> bindsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> forgetEvent = new SingleLiveEvent<>();
    public ImageSource forgetCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            // The value is only a signal; the activity's observer ignores it.
            forgetEvent.setValue("");
        }
    });

    public SecurityViewModel(@NonNull Application application) {
        super(application);
        this.model = new PersonalModel();

    }

    public void loadBinds() {
        Observable observable = ((PersonalModel) this.model).getBindData().compose(RxUtils.applySchedulers());
        BaseEntityObserver observer = new BaseEntityObserver<BindsEntity>() {
            @Override
            public void onSuccess(BindsEntity entity) {
                // A null result is dropped, so bindsEvent never carries null and the activity's
                // observer can call getBinds directly.
                if (entity != null) {
                    bindsEvent.setValue(entity);
                }

            }
        };
        observable.subscribe(observer);
        this.addSubscribe((io.reactivex.disposables.Disposable) observer);
    }
}
