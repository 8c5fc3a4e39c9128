/*
 * Drives the info panel for a single video: bindFeeds stores the FeedsEntity in feedsData, seeds
 * countText with the share count and starts the author's follow and live-status lookups. Clicks
 * come in through clickCommand and bus messages through onEventMainThread, and both update the
 * same feedsData and LiveData fields the view observes. Network calls go through the
 * FeedRepository set in the initializer, and each one runs with RxUtils schedulers and is
 * registered with addSubscribe. Except for postComment, the methods read feedsData without a null
 * check, so bindFeeds must run first.
 */
package com.calvafen.atlas.tv.home.viewModel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.data.remote.FeedRepository;
import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.torlavex.tv.data.CommentEntity;
import com.torlavex.tv.data.FeedEntity;
import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.FollowedEntity;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.personal.service.FocusUtileViewModel;
import com.calvafen.atlas.tv.po.POConn;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

public class VideoInfoViewModel extends FocusUtileViewModel<FeedRepository> {

    /**
     * Starts false, is changed by loadFollowState when the author appears in its response, and is
     * set true by a successful follow.
     */
    public MutableLiveData<Boolean> followedState = new MutableLiveData<Boolean>(false);
    public SingleLiveEvent<Boolean> visibleEvent = new SingleLiveEvent<>();

    /**
     * Holds no value until loadLiveStatus finds the author in its response.
     */
    public MutableLiveData<Boolean> liveStatus = new MutableLiveData<>();

    public VideoInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<Boolean> praiseResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();

    /**
     * Share count as a decimal string; the share bus event parses it back to an int, so it must
     * stay numeric and be set before that event arrives.
     */
    public MutableLiveData<String> countText = new MutableLiveData<>();

    public SingleLiveEvent<Boolean> followClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> tabEvent = new SingleLiveEvent<>();

    /**
     * Maps the clicked view's id to an action, and ids not listed are ignored. The comment tab
     * fires followClickEvent rather than tabEvent.
     */
    public ImageSource<View> clickCommand = new ImageSource<View>(view -> {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_follow:
                followAuthor();
                break;
            case R.id.btn_chat:
                openConnection();
                break;
            case R.id.btn_close:
                closeEvent.setValue(true);
                break;
            case R.id.tv_tab_recommend:
                // The recommend tab is sent as index 0 and the follow tab as index 1.
                tabEvent.setValue(0);
                break;
            case R.id.tv_tab_follow:
                tabEvent.setValue(1);
                break;
            case R.id.tv_tab_comment:
                followClickEvent.setValue(true);
                break;
        }
    });

    {
        // Assigned in an initializer so that model is a FeedRepository before any method casts it.
        model = new FeedRepository();
    }

    public MutableLiveData<FeedsEntity> feedsData = new MutableLiveData<FeedsEntity>();

    /**
     * Asks the server whether the current user follows the author and copies the matching entry's
     * flag into followedState. An empty list, or no entry whose fid equals the author uid, leaves
     * the state as it was.
     */
    public final void loadFollowState() {
        final FeedsEntity feedsEntity = feedsData.getValue();
        final String uid = feedsEntity.getAuthor().getUid();

        Observable<FollowedEntity> observable = ((FeedRepository) model).loadFollowStatus(uid)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FollowedEntity> observer = new BaseEntityObserver<FollowedEntity>() {

            @Override
            public void onSuccess(FollowedEntity followedEntity) {
                List<FollowedEntity.UsersBean> users = followedEntity.getUsers();
                if (users != null && !users.isEmpty()) {
                    for (FollowedEntity.UsersBean userBean : users) {
                        // Entries are matched by fid here, while loadLiveStatus matches the same
                        // entity type by uid.
                        if(TextUtils.equals(userBean.getFid(), uid)) {
                            VideoInfoViewModel.this.followedState.setValue(userBean.isFollowed());
                            break;
                        }
                    }
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Shows a toast when the author is the signed-in user. Otherwise it looks up friend status and
     * opens ConnectionActivity with a POConn built from the author, that status and the video id.
     */
    public void openConnection() {
        final UserInfoBeen author = feedsData.getValue().getAuthor();
        final FeedEntity feed = feedsData.getValue().getFeed();

        String uid = author.getUid();
        if (TextUtils.equals(uid, UserSession.getInstance().getUid2())) {
            ToastUtils.showToast(R.string.toast_connection_self);
        } else {
            final String finalUid = uid;
            Observable<FriendStatusEntity> observable = ((FeedRepository) model).loadFriendStatus(uid)
                    .compose(RxUtils.applySchedulers());
            BaseEntityObserver<FriendStatusEntity> observer = new BaseEntityObserver<FriendStatusEntity>() {

                @Override
                public void onSuccess(FriendStatusEntity data) {
                    // Defaults to not a friend when the response has no entry for this uid, so the
                    // activity still opens.
                    boolean friend = false;
                    List<FriendStatusEntity.FriendsBean> friends = data.getFriends();
                    if (friends != null && !friends.isEmpty()) {
                        for (FriendStatusEntity.FriendsBean friendsBean : friends) {
                            if(TextUtils.equals(friendsBean.getFid(), finalUid)) {
                                friend = friendsBean.isFriend();
                                break;
                            }
                        }
                    }
                    POConn po = new POConn();
                    po.setFriend(friend);
                    po.setAvatar(author.getAvatar());
                    po.setNickname(author.getNickname());
                    po.setUid(finalUid);
                    po.setVideoId(feed.getRelateid());
                    Intent intent = ConnectionActivity.createIntent(getApplication(), po);
                    startActivity(null, intent, null);
                }
            };
            observable.subscribe(observer);
            addSubscribe(observer);
        }
    }

    /**
     * Only a successful follow changes state: it fires visibleEvent with true and marks the author
     * followed. A failure leaves both unchanged.
     */
    @Override
    public void onFollowResult(boolean succ) {
        if (succ) {
            visibleEvent.setValue(true);
            followedState.setValue(true);
        }
    }

    /**
     * Uses the same request-and-scan pattern as loadFollowState, but against the live-status
     * endpoint. It matches entries by uid and copies isLiving into liveStatus.
     */
    public final void loadLiveStatus() {
        final FeedsEntity feedsEntity = feedsData.getValue();
        final String uid = feedsEntity.getAuthor().getUid();

        Observable<FollowedEntity> observable = ((FeedRepository) model).loadLiveStatus(uid)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FollowedEntity> observer = new BaseEntityObserver<FollowedEntity>() {

            @Override
            public void onSuccess(FollowedEntity followedEntity) {
                List<FollowedEntity.UsersBean> users = followedEntity.getUsers();
                if (users != null && !users.isEmpty()) {
                    for (FollowedEntity.UsersBean userBean : users) {
                        if(TextUtils.equals(userBean.getUid(), uid)) {
                            VideoInfoViewModel.this.liveStatus.setValue(userBean.isLiving());
                            break;
                        }
                    }
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    public MutableLiveData<Boolean> getFollowed() {
        return followedState;
    }

    public SingleLiveEvent<Boolean> getPraiseResultEvent() {
        return praiseResultEvent;
    }

    /**
     * Passes the author uid, and the feed's relateid as the video id, to the inherited follow
     * call.
     */
    public final void followAuthor() {
        final FeedsEntity feedsEntity = feedsData.getValue();
        UserInfoBeen author = feedsEntity.getAuthor();
        final String uid = author.getUid();
        final String videoId = feedsEntity.getFeed().getRelateid();
        follow(uid, videoId);
    }

    /**
     * Does nothing when no feed is bound. The comment is sent with the feed's relateid and the
     * session user's uid2.
     */
    public void postComment(String text) {
        if (feedsData.getValue() == null) {
            return;
        }
        Observable<CommentEntity> observable = ((FeedRepository) model)
                .postComment(feedsData.getValue().getFeed().getRelateid(), UserSession.getInstance().getUid2(), text)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<CommentEntity> observer = new BaseEntityObserver<CommentEntity>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onSuccess(CommentEntity commentEntity) {
                // getValue returns the stored entity itself, so this edits it in place, and
                // setValue with the same instance re-notifies observers; a feed with 4 replies
                // then shows 5.
                FeedsEntity copy = feedsData.getValue();
                copy.getFeed().setVideo_replys(copy.getFeed().getVideo_replys() + 1);
                feedsData.setValue(copy);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Praises the bound video. Success raises the count, for example from 7 to 8, sets
     * praise_status to 1 and fires praiseResultEvent with true, while an error fires it with
     * false.
     */
    public void praise() {
        Observable<Object> observable = ((FeedRepository) model)
                .praiseVideo(feedsData.getValue().getFeed().getRelateid())
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                praiseResultEvent.setValue(false);
            }

            @Override
            public void onSuccess(Object object) {
                FeedsEntity copy = feedsData.getValue();
                copy.getFeed().setPraises(copy.getFeed().getPraises() + 1);
                copy.getFeed().setPraise_status(1);
                feedsData.setValue(copy);
                praiseResultEvent.setValue(true);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Runs the base handling first, then reacts to three codes; other codes are ignored here.
     */
    @Override
    public void onEventMainThread(CallMessageEvent event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 942:
                // this video was shared: bump the shown share count
                String videoId = (String) event.getData();
                if (TextUtils.equals(feedsData.getValue().getFeed().getRelateid(), videoId)) {
                    // Parses the shown text and adds one, so "12" becomes "13"; a null or
                    // non-numeric countText throws here.
                    countText.setValue(String.valueOf(Integer.valueOf(Objects.requireNonNull(countText.getValue())) + 1));
                }
                break;
            case 947:
                // a new comment on this video
                FeedsEntity feedsEntity = feedsData.getValue();
                // Compares the event data by its string form, whereas the share case casts it to
                // String.
                if (event.getData().toString().equals(feedsEntity.getFeed().getRelateid())) {
                    feedsEntity.getFeed().setVideo_replys(feedsEntity.getFeed().getVideo_replys() + 1);
                    feedsData.setValue(feedsEntity);
                }
                break;
            case 787:
                // Fires closeEvent with false, while the close button sends true.
                closeEvent.setValue(false);
                break;
        }
    }

    /**
     * feedsData must be set before the two lookups, since both read the author from it. The count
     * text is the share count, so 1500 becomes "1500".
     */
    public void bindFeeds(FeedsEntity feed) {
        feedsData.setValue(feed);
        long videoShares = feed.getFeed().getVideo_shares();
        countText.setValue(String.valueOf(videoShares));
        loadFollowState();
        loadLiveStatus();
    }
}
