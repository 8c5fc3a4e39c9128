/*
 * Loads top-up records from PersonalModel in pages of 20 and writes them into the adapter and list
 * passed in through bindViews. Offset 0 replaces the items and signals loadState, and a nonzero
 * offset appends to them. Pull-to-refresh (onRefresh) and the list's load-more callback
 * (onLoadMore) both lead into loadRecords, and each request's observer is passed to addSubscribe.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import app.net.BaseEntityObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.torlavex.tv.data.DepositListData;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.personal.adapter.TopUpRecordAdapter;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

/**
 * 充值记录详情页面的ViewModel
 */

public class TopUpRecordsViewModel extends BaseViewModel<PersonalModel> implements OnRefreshListener, BaseRecycleView.LoadingListener {
    /**
     * Emits 0 when a first-page load succeeds; the activity observes it to finish the refresh
     * animation.
     */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    public TopUpRecordAdapter adapter;
    public BaseRecycleView recordList;

    public TopUpRecordsViewModel (@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    /**
     * Registers this view model as the list's loading listener, so the list's load-more requests
     * arrive at onLoadMore with the offset the list was given.
     */
    public void bindViews (TopUpRecordAdapter adapter, BaseRecycleView recordList) {
        this.adapter = adapter;
        this.recordList = recordList;
        this.recordList.setLoadingLisenter(this);
    }

    /**
     * Requests a fixed page size of 20 at the given offset; a success at offset 0 replaces the
     * items and any other offset appends to them.
     */
    public void loadRecords (final int offset) {
        Observable observable = model.getRecord(offset, 20)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<DepositListData> observer = new BaseEntityObserver<DepositListData>() {

            @Override
            public void onSuccess (DepositListData response) {
                // Responses that arrive before bindViews has run are dropped.
                if (adapter != null && recordList != null) {
                    if (offset == 0) {
                        adapter.setItems(response.getList());
                        loadState.setValue(0);
                    } else {
                        adapter.getItems().addAll(response.getList());
                    }
                    // A full page of 20 or more items means more may exist, so the server's offset
                    // string is parsed into the list's next offset and load-more is enabled; a
                    // shorter page leaves both unchanged. parseInt throws NumberFormatException if
                    // the offset is not a decimal integer.
                    if (response.getList().size() >= 20) {
                        recordList.setOffset(Integer.parseInt(response.getOffset()));
                        recordList.setLoad(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError (Throwable e) {
                // The base error handling runs first, then the exception text is shown as a toast.
                super.onError(e);
                ToastUtils.showToast(e.toString());
            }
        };
        observable.subscribe(observer);
        // The same observer is registered as a Disposable after subscribing.
        addSubscribe((Disposable) observer);
    }

    @Override
    public void onLoadMore (int offset) {
        loadRecords(offset);
    }

    @Override
    public void onRefresh (@NonNull RefreshLayout refreshLayout) {
        loadRecords(0);
    }
}
