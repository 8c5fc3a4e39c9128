/*
 * Fetches withdraw-price data through PersonalModel for the bill screen and republishes each
 * successful result on withdrawPriceEvent, which MyBillActivity observes. The request runs with
 * RxUtils.applySchedulers, and its observer is handed to addSubscribe so the base view model holds
 * it with its other subscriptions.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.personal.model.PersonalModel;

import com.torlavex.tv.data.WithdrawPriceBean;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;

import io.reactivex.Observable;

/**
 * @ClassName: MyBillVeiwModel
 */
public class MyBillVeiwModel extends BaseViewModel<PersonalModel> {
    public SingleLiveEvent<WithdrawPriceBean> withdrawPriceEvent = new SingleLiveEvent<>();

    public MyBillVeiwModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    /**
     * Each call starts its own request, so repeated resumes can leave several in flight.
     */
    public void loadWithdrawPrice() {
        Observable observable = model.getWithdrawPrice()
                .compose(RxUtils.applySchedulers());

        BaseEntityObserver<WithdrawPriceBean> observer = new BaseEntityObserver<WithdrawPriceBean>() {
            @Override
            public void onSuccess(WithdrawPriceBean priceBean) {
                withdrawPriceEvent.setValue(priceBean);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }
}
