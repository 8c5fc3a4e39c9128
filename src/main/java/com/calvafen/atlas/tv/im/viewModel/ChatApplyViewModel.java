/*
 * Backs a screen with two paged lists, friend requests and call requests, each with its own
 * adapter and tab. Pages come from the repository by cursor: first on a tab click or
 * startFriendLoad, then from the refresh and load-more listeners. Listeners registered on
 * ImManager insert live requests at the top. Following a sender, or a request error with code
 * 1506, removes that sender's rows. setAdapters must run before any load or listener callback,
 * since all of them use the adapter fields.
 */
package com.calvafen.atlas.tv.im.viewModel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.im.client.ImManager;
import im.messaging.callback.ApplyCallListener;
import im.messaging.callback.FriendApplyListener;
import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.im.model.FriendRepository;
import app.chat.apply.ApplyFriendStatusObserver;
import app.util.UserSession;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.im.adapter.ApplyCallAdapter;
import com.calvafen.atlas.tv.im.adapter.ApplyFriendAdapter;
import com.calvafen.atlas.tv.personal.OtherActivity;
import com.calvafen.atlas.tv.personal.service.FocusUtileViewModel;
import com.calvafen.atlas.tv.po.event.FocusOnEventBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注，加好友申请详情。
 *
 */
public class ChatApplyViewModel extends FocusUtileViewModel<FriendRepository> {

    public final ImManager messageManager = ImManager.getInstance(TitanApplication.getInstance());

    /**
     * Long.MAX_VALUE marks the first page. After each non-empty page, the cursor becomes the id of
     * that page's last item and is passed back for the next page.
     */
    public long friendCursor = Long.MAX_VALUE;
    public long callCursor = Long.MAX_VALUE;

    public UiState uiState = new UiState();
    public ApplyCallAdapter callAdapter;
    public ApplyFriendAdapter friendAdapter;

    //region 1.uiState相关事件
    public void setAdapters(ApplyCallAdapter callAdapter, ApplyFriendAdapter friendAdapter) {
        this.callAdapter = callAdapter;
        this.friendAdapter = friendAdapter;
        this.friendAdapter.setViewModel(this);
        this.callAdapter.setViewModel(this);
    }

    public final void loadFriendPage() {
        List<ApplyFriendMessageBeen> moments = model.loadApplyFriends(UserSession.getInstance().getUid2(),
                friendCursor, 20);
        // A first-page load replaces the list and sets friendLoadState to 0; later pages append
        // and set 1. A full page of 20 sets friendHasMore. For example, 20 rows whose last id is
        // 57 set the cursor to 57 for the next request, while 7 rows end paging.
        if (friendCursor == Long.MAX_VALUE) {
            uiState.friendLoadState.setValue(0);
            friendAdapter.refreshItems(moments);
        } else {
            uiState.friendLoadState.setValue(1);
            friendAdapter.addItems(moments);
        }
        uiState.friendHasMore.setValue(moments.size() >= 20);
        // An empty page leaves the cursor unchanged, so another load-more asks for the same
        // position.
        if (!moments.isEmpty()) {
            ApplyFriendMessageBeen last = moments.get(moments.size() - 1);
            friendCursor = last.getId();
        }
    }

    public final void loadCallPage() {
        String uid2 = UserSession.getInstance().getUid2();
        List<ApplyCallMessageBeen> calls = model.loadApplyCalls(uid2, callCursor, 20);
        // Same paging as loadFriendPage, except that the call list is refreshed before
        // callLoadState is set to 0.
        if (callCursor == Long.MAX_VALUE) {
            callAdapter.refreshItems(calls);
            uiState.callLoadState.setValue(0);
        } else {
            uiState.callLoadState.setValue(1);
            callAdapter.addItems(calls);
        }
        uiState.callHasMore.setValue(calls.size() >= 20);
        int last = calls.size() - 1;
        if (last >= 0) {
            callCursor = calls.get(last).getId();
        }
    }
    //endregion

    //region 2.申请加好友,我的好友请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FocusOnEventBean event) {
        // Only a focus event with a non-empty uid and isFocuson set removes that user's requests.
        if (event != null && !TextUtils.isEmpty(event.getUid()) && event.isFocuson()) {
            removeApply(event.getUid());
        }
    }

    public ApplyCallListener callListener = new CallListener();

    public FriendApplyListener friendListener = new FriendListener();

    public ChatApplyViewModel(@NonNull Application application) {
        super(application, FriendRepository.getInstance());
        // The listener fields are initialized before this constructor body runs, so non-null
        // listeners are registered here; onDestroy unregisters the same instances.
        messageManager.registerListener(callListener);
        messageManager.registerListener(friendListener);
    }

    @Override
    public void onDestroy() {
        messageManager.unregisterListener(callListener);
        messageManager.unregisterListener(friendListener);
        super.onDestroy();
    }

    /**
     * do some clean job
     *
     * @param senderId
     */
    public final void removeApply(String senderId) {
        String currentUserId = UserSession.getInstance().getUid2();
        FriendRepository friendRepository = model;
        // The repository is asked to count applies between the current user and senderId before
        // that sender's rows leave the friend list.
        friendRepository.countApplies(currentUserId, senderId);
        friendAdapter.removeBySenderId(senderId);
    }
    //endregion

    //region 3.事件监听
    public class CallListener implements ApplyCallListener {

        @Override
        public void onApplyCall(ApplyCallMessageBeen msg) {
            int contentType = msg.getContentType();
            // Only messages with content type 413 enter the call list; any other type is dropped.
            // Accepted messages go to the top with a single-row insert.
            if (contentType == 413) {
                callAdapter.addItemAt(0, msg);
            }
        }

        @Override
        public String getKey() {
            return "chatApplyCall";
        }

    }

    public class FriendListener implements FriendApplyListener {

        @Override
        public void onApplyFriend(ApplyFriendMessageBeen msg) {
            // Every friend request goes to the top of the friend list, with no type check.
            friendAdapter.addItemAt(0, msg);
        }

        @Override
        public String getKey() {
            return "chatApplyCall";
        }
    }

    public class FriendLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadFriendPage();
        }
    }

    public class FriendRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting the cursor to Long.MAX_VALUE makes loadFriendPage replace the list instead
            // of appending; the call refresh below does the same for calls.
            friendCursor = Long.MAX_VALUE;
            loadFriendPage();
        }
    }

    public class CallLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadCallPage();
        }
    }

    public class CallRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            callCursor = Long.MAX_VALUE;
            loadCallPage();
        }
    }

    public OnLoadMoreListener callLoadMoreListener = new CallLoadMoreListener();
    public OnRefreshListener friendRefreshListener = new FriendRefreshListener();
    public OnRefreshListener callRefreshListener = new CallRefreshListener();
    public OnLoadMoreListener friendLoadMoreListener = new FriendLoadMoreListener();
    public ImageSource<View> friendTabClick = new ImageSource<>(new CommandConsumer<View>() {
        @Override
        public void call(View view) {
            // The tab is selected first, and the list loads only while its adapter is empty, so
            // returning to a filled tab keeps its rows and cursor.
            uiState.tabFriendSelected.setValue(true);
            if (friendAdapter.getItemCount() != 0) {
                return;
            }
            loadFriendPage();
        }
    });

    public ImageSource<View> callTabClick = new ImageSource<>(new CommandConsumer<View>() {
        @Override
        public void call(View view) {
            uiState.tabFriendSelected.setValue(false);
            if (callAdapter.getItemCount() != 0) {
                return;
            }
            loadCallPage();
        }
    });

    //endregion

    public void startFriendLoad() {
        // Selects the friend tab and loads from the current friendCursor, which is the first page
        // until a page has loaded.
        uiState.tabFriendSelected.setValue(true);
        loadFriendPage();
    }
    /**
     * Events the screen observes: the selected tab, a load state per list (0 for refresh, 1 for
     * load-more), and whether each list may have more pages.
     */
    public static class UiState {
        public SingleLiveEvent<Boolean> tabFriendSelected = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> friendLoadState = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> callLoadState = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> friendHasMore = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> callHasMore = new SingleLiveEvent<>();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onRequestError(String uid, int code, String msg) {
        // Code 1506 removes the requests from uid instead of showing an error. Other codes go to
        // super.showError with the code and message joined, because this class's own showError
        // override does nothing.
        if (code == 1506) {
            removeApply(uid);
        } else {
            super.showError(code + msg);
        }
    }

    @Override
    public void onFollowSuccess(String uid, boolean isonly) {
        //该方法是关注成功请求警鸣后回调函数。
        if (isonly) {
            removeApply(uid);
            EventBus.getDefault().post(new CallMessageEvent(434, null));
        }
    }

    @Override
    public void onFollowResult(boolean b) {

    }

    public ImageSource<View> friendApplyClick = new ImageSource<>(view -> {
        // The clicked view's tag must hold its row's ApplyFriendMessageBeen, and that message's
        // sender is followed.
        ApplyFriendMessageBeen tag = (ApplyFriendMessageBeen) view.getTag();
        //关注。。。。
        followUser(tag.getSenderId());
    });

    public ImageSource<View> openProfileClick = new ImageSource<>(view -> {
        // Here the tag must be the user id string, which is handed to OtherActivity.newIntent.
        String uid2 = (String) view.getTag();
        startActivity(OtherActivity.class, OtherActivity.newIntent(getApplication(), uid2), null);
    });
    public ImageSource<View> callApplyClick = new ImageSource<>(view -> {
        ApplyCallMessageBeen msg = (ApplyCallMessageBeen) view.getTag();
        String senderId = msg.getSenderId();

        String uid2 = UserSession.getInstance().getUid2();
        // A request sent by the current user only shows a toast, and no status check is made.
        if (TextUtils.equals(senderId, uid2)) {
            ToastUtils.showToast(R.string.toast_call_myself);
            return;
        }

        // The friend status check runs through RxUtils.applySchedulers. Inside the lambda, this is
        // still the view model, and it is passed to the observer with the sender and the message.
        io.reactivex.Observable observable = model
                .checkFriendStatus(senderId)
                .compose(RxUtils.applySchedulers());

        ApplyFriendStatusObserver observer = new ApplyFriendStatusObserver(this, senderId, msg);
        observable.subscribe(observer);
        // The cast throws ClassCastException unless the observer implements Disposable.
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    });

}
