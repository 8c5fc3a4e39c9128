/*
 * Fetches the purchased goods through PersonalModel and publishes each result on boughtGoods,
 * which the list fragment observes. Each call to loadBoughtGoods subscribes a new observer and
 * registers it with the base class through addSubscribe.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.personal.model.PersonalModel;

import com.torlavex.tv.data.BoughtGoodsEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BoughtGoodsListViewModel extends BaseViewModel<PersonalModel> {


    /**
     * Set only from onResult, so a failed request leaves it unchanged and observers see nothing
     * new.
     */
    public SingleLiveEvent<BoughtGoodsEntity> boughtGoods = new SingleLiveEvent<>();

    public BoughtGoodsListViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public void loadBoughtGoods() {
        Observable observable = model.getBoughtGoods()
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<BoughtGoodsEntity> observer = new BaseEntityObserver<BoughtGoodsEntity>() {
            @Override
            public void onResult(BoughtGoodsEntity boughtGoodsEntity) {
                boughtGoods.setValue(boughtGoodsEntity);
            }
        };
        observable.subscribe(observer);
        // The cast assumes BaseEntityObserver implements Disposable, so the base class can track
        // the subscription.
        addSubscribe((Disposable) observer);
    }
}
