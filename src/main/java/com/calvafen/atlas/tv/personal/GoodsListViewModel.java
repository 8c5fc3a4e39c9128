/*
 * Fetches the store's goods through PersonalModel.getStore, on the schedulers from
 * RxUtils.applySchedulers. The result is published on storeGoodsListEvent for GoodsListFragment to
 * render.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import app.net.BaseEntityObserver;

import com.torlavex.tv.data.StoreGoodsListEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;

import io.reactivex.Observable;

public class GoodsListViewModel extends BaseViewModel<PersonalModel> {

    /**
     * Carries each successfully loaded store entity, which may itself hold a null list; the
     * fragment hides its list in that case.
     */
    public SingleLiveEvent<StoreGoodsListEntity> storeGoodsListEvent = new SingleLiveEvent<>();

    public GoodsListViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    /**
     * Each call starts a new request, and every success overwrites the event value, so the
     * fragment shows the latest response.
     */
    public void loadGoods(GoodsListFragment.GoodsExpandableAdapter adapter) {
        Observable observable = model.getStore().compose(RxUtils.applySchedulers());
        BaseEntityObserver<StoreGoodsListEntity> observer = new BaseEntityObserver<StoreGoodsListEntity>() {
            // Only success is overridden, so errors get BaseEntityObserver's default handling and publish
            // nothing.
            @Override
            public void onSuccess(StoreGoodsListEntity poGoodsInfo) {
                storeGoodsListEvent.setValue(poGoodsInfo);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }
}
