/*
 * Loads the followed-user list in pages of 20 and toggles each user's remind flag. The activity
 * binds its adapter and list first; loadUsers then fills or extends the adapter, and both the
 * list's load-more and the refresh listener call back into it. In this class refreshStateEvent
 * only ever receives 0, posted when page 0 is loaded. Errors from either request are shown as a
 * toast of the throwable's text.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.personal.adapter.StartedRemindAdapter;
import com.calvafen.atlas.tv.po.POUserList;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

import app.net.BaseEntityObserver;

public class StartedRemindViewModel extends BaseViewModel<PersonalModel> implements OnRefreshListener, BaseRecycleView.LoadingListener {

    public StartedRemindAdapter adapter;
    public BaseRecycleView recyclerView;
    public SingleLiveEvent<Integer> refreshStateEvent = new SingleLiveEvent<>();

    public StartedRemindViewModel(@NonNull Application application) {
        super(application);
        this.model = new PersonalModel();
    }

    public void bindViews(StartedRemindAdapter adapter, BaseRecycleView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.recyclerView.setLoadingLisenter(this);
    }

    /**
     * page is an offset: 0 reloads from the start, and any other value is the offset the list
     * received through setOffset.
     */
    public void loadUsers(int page) {
        io.reactivex.Observable observable = ((PersonalModel) this.model).getFollowUserList(20, page)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<POUserList> observer = new BaseEntityObserver<POUserList>() {
            @Override
            public void onSuccess(POUserList userEntity) {
                if (adapter != null && recyclerView != null) {
                    // oldSize is read before the items change, so the insert notice below starts
                    // at the first appended row. For example, with 20 rows shown, a later page of
                    // 7 makes the list 27 and runs notifyItemRangeInserted(20, 7). Since 7 is
                    // under 20, the offset and load flag are left as they were.
                    int oldSize = adapter.getItemCount();
                    int newSize = userEntity.getUsers().size();
                    if (page == 0) {
                        adapter.setItems(userEntity.getUsers());
                        refreshStateEvent.setValue(0);
                    } else {
                        adapter.getItems().addAll(userEntity.getUsers());
                    }
                    if (userEntity.getUsers().size() >= 20) {
                        recyclerView.setOffset(userEntity.getOffset());
                        recyclerView.setLoad(true);
                    }
                    if (page == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(oldSize, newSize);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast(throwable.toString());
            }
        };
        observable.subscribe(observer);
        this.addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    public void toggleNotice(String uid, UserInfoBeen user, int position) {
        // value is read before the request and reused in the callback, so the flag flips from the
        // state the request was based on. A user with notice on sends "N" and ends with notice
        // off. On error the flag stays as it was and a toast is shown.
        boolean value = user.isNotice();
        io.reactivex.Observable observable = ((PersonalModel) this.model).setRemind(uid, value ? "N" : "Y").compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (adapter != null) {
                    user.setNotice(!value);
                    // The user is passed as the payload, and only the row at position is notified.
                    adapter.notifyItemChanged(position, user);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast(throwable.toString());
            }
        };
        observable.subscribe(observer);
        this.addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadUsers(0);
    }

    @Override
    public void onLoadMore(int offset) {
        loadUsers(offset);
    }
}
