/*
 * Wraps three PersonalModel requests for the diamond exchange screen: account info, a transfer,
 * and the list of exchange options. Results of account info and transfer both go to accountInfo,
 * tagged with type 1 or 2, so the activity can tell which call produced the value. The option list
 * skips LiveData and is written straight into the adapter passed in. Every subscription is handed
 * to the base class through addSubscribe.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.personal.model.PersonalModel;
import app.util.UserSession;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.RechargeDiamondBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.personal.adapter.DiamondExchangeAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DiamondExchangeViewModel extends BaseViewModel<PersonalModel> {

    /**
     * Shared by two requests; the type field is overwritten just before each setValue.
     */
    public SingleLiveEvent<AccountInfoBean> accountInfo = new SingleLiveEvent<>();

    public DiamondExchangeViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public void loadAccountInfo(String uid) {
        Observable observable = model.getAccountInfo(uid)
                .compose(RxUtils.applySchedulers());

        BaseEntityObserver<AccountInfoBean> observer = new BaseEntityObserver<AccountInfoBean>() {
            @Override
            public void onResult(AccountInfoBean infoBean) {
                // Type 1 tells the activity's observer to update only the balance texts, not the
                // adapter's ticket cap.
                infoBean.setType(1);
                accountInfo.setValue(infoBean);
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }

    public void exchangeDiamond(String uid2,String amount){
        Observable observable = model.getTransfer(uid2,amount)
                .compose(RxUtils.applySchedulers());

        BaseEntityObserver<AccountInfoBean> observer = new BaseEntityObserver<AccountInfoBean>() {

            // A failed transfer shows the exception message as a toast after the base handling;
            // the other two requests use the base handling only.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onResult(AccountInfoBean infoBean) {
                // Type 2 makes the observer pass the returned ticket balance to the adapter as its
                // new cap.
                infoBean.setType(2);
                accountInfo.setValue(infoBean);
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }

    public void loadRechargeDiamonds(final DiamondExchangeAdapter adapter) {
        Observable observable = model.getTransferList(UserSession.getInstance().getUid2()).compose(RxUtils.applySchedulers());
        BaseEntityObserver<List<RechargeDiamondBeen>> observer = new BaseEntityObserver<List<RechargeDiamondBeen>>() {

            @Override
            public void onResult(List<RechargeDiamondBeen> responseBean) {
                // A null adapter is ignored; otherwise the response replaces the adapter's items
                // and a full redraw follows.
                if (adapter != null) {
                    adapter.setItems(responseBean);
                    adapter.notifyDataSetChanged();
                }

            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }
}
