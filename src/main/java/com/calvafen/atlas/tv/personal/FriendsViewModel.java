/*
 * Loads users in pages of 20 from PersonalModel, friends for list type 0 and followers otherwise,
 * and writes them straight into the adapter it was given. bindList must be called first: it stores
 * the list type, adapter and recycler view and registers this object as the recycler view's
 * loading listener. onLoadMore and onRefresh then route to the loader that matches the stored
 * type. A first-page success replaces the items and posts 0 on refreshEvent; later pages are
 * appended.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import app.net.BaseEntityObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.personal.adapter.FriendListAdapter;
import com.calvafen.atlas.tv.po.POUserList;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

public class FriendsViewModel extends BaseViewModel<PersonalModel> implements OnRefreshListener, BaseRecycleView.LoadingListener {

    public int tabType;
    public FriendListAdapter adapter;
    public BaseRecycleView recyclerView;

    /**
     * Carries 0 after each successful first-page load; the fragment uses it to stop its refresh
     * indicator.
     */
    public SingleLiveEvent<Integer> refreshEvent = new SingleLiveEvent<>();

    public FriendsViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public void bindList(int listType, FriendListAdapter adapter, BaseRecycleView recyclerView) {
        tabType = listType;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        recyclerView.setLoadingLisenter(this);
    }

    /**
     * Fetches 20 friends starting at offset. Offset 0 means a fresh list; any other value means a
     * further page.
     */
    public void loadFriends(int offset) {
        io.reactivex.Observable observable = model.getFriendList(20, offset).compose(RxUtils.applySchedulers());
        BaseEntityObserver<POUserList> observer = new BaseEntityObserver<POUserList>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                ToastUtils.showToast(error.toString());
            }

            @Override
            public void onSuccess(POUserList poFollowList) {
                // A response that arrives before bindList, or while no adapter or recycler view is
                // bound, is dropped.
                if (adapter != null && recyclerView != null) {
                    if (offset == 0) {
                        adapter.setItems(poFollowList.getUsers());
                        refreshEvent.setValue(0);
                    } else {
                        // Appends to the adapter's own list, so the notifyDataSetChanged call
                        // below is what makes the new rows appear.
                        adapter.getItems().addAll(poFollowList.getUsers());
                    }
                    // A full page of 20 means more may follow, so the server's offset is stored on
                    // the recycler view and loading more is turned on. For example, 20 users with
                    // offset 20 let the next load start at 20. A shorter page leaves the loading
                    // state as it was.
                    if (poFollowList.getUsers().size() >= 20) {
                        recyclerView.setOffset(poFollowList.getOffset());
                        recyclerView.setLoad(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Same flow as loadFriends, but reads the follow-user list.
     */
    public void loadFollowers(int offset) {
        io.reactivex.Observable observable = model.getFollowUserList(20, offset).compose(RxUtils.applySchedulers());
        BaseEntityObserver<POUserList> observer = new BaseEntityObserver<POUserList>() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                ToastUtils.showToast(error.toString());
            }

            @Override
            public void onSuccess(POUserList poFollowList) {
                if (adapter != null && recyclerView != null) {
                    if (offset == 0) {
                        adapter.setItems(poFollowList.getUsers());
                        refreshEvent.setValue(0);
                    } else {
                        adapter.getItems().addAll(poFollowList.getUsers());
                    }
                    if (poFollowList.getUsers().size() >= 20) {
                        recyclerView.setOffset(poFollowList.getOffset());
                        recyclerView.setLoad(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Called by the recycler view with the offset to resume from, and routed to the loader for the
     * stored list type.
     */
    @Override
    public void onLoadMore(int offset) {
        if (tabType == 0) {
            loadFriends(offset);
        } else {
            loadFollowers(offset);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (tabType == 0) {
            loadFriends(0);
        } else {
            loadFollowers(0);
        }
    }
}
