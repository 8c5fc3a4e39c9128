package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import app.module.core.data.observer.ApiObserver;

import com.torlavex.tv.data.StoreGoodsListEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;

import d.a.d_2;

/**
 * Fetches the store goods and hands them to the fragment through storeGoodsListEvent.
 */
public class GoodsListViewModel extends BaseViewModel<PersonalModel> {

    public SingleLiveEvent<StoreGoodsListEntity> storeGoodsListEvent = new SingleLiveEvent<>();

    public GoodsListViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public void loadGoods(GoodsListFragment.GoodsExpandableAdapter adapter) {
        d_2 observable = model.getStore().a(RxUtils.applySchedulers());
        ApiObserver<StoreGoodsListEntity> observer = new ApiObserver<StoreGoodsListEntity>() {
            // Only success is overridden, so errors get ApiObserver's default handling and publish
            // nothing.
            @Override
            public void onSuccess(StoreGoodsListEntity poGoodsInfo) {
                // Passed on as received, including null, which the fragment treats as "hide the
                // list".
                storeGoodsListEvent.setValue(poGoodsInfo);
            }
        };
        observable.c(observer);
        addSubscribe((d.a.l.b_2) observer);
    }
}
