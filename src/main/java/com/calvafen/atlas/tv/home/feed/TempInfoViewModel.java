/*
 * Backs TempInfoFragment by fetching a user's profile, pages of that user's videos and friend
 * status through PersonalModel, publishing results through three SingleLiveEvent fields the
 * fragment observes. bindViews hands over the adapter and list; when a page arrives before they
 * are bound, only videoListLiveData is updated. The bound list calls onLoadMore to fetch the next
 * page for the last uid passed to loadVideos. Each request's observer is passed to addSubscribe
 * right after subscribing. connect checks friend status and then opens ConnectionActivity.
 */
package com.calvafen.atlas.tv.home.feed;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.personal.model.PersonalModel;
import app.util.UserSession;

import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.personal.adapter.TempInfoAdapter;
import com.calvafen.atlas.tv.personal.service.FocusUtileViewModel;
import com.calvafen.atlas.tv.po.POConn;
import com.calvafen.atlas.tv.widget.BaseRecycleView;
import com.calvafen.atlas.tv.widget.OtherPersonalHeaderView;

import java.util.List;

public class TempInfoViewModel extends FocusUtileViewModel<PersonalModel> implements BaseRecycleView.LoadingListener  {

    // Publishes the follow state as "1" (following) or "0"
    @Override
    public void onFollowResult(boolean isOK) {
        if (isOK) {
            statusLiveData.setValue("1");
        } else {
            statusLiveData.setValue("0");
        }
    }

    public BaseRecycleView recyclerView;
    public TempInfoAdapter adapter;
    /**
     * Registering this view model as the list's loading listener routes load-more requests back
     * into onLoadMore.
     */
    public void bindViews(TempInfoAdapter adapter, BaseRecycleView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        recyclerView.setLoadingLisenter(this);
    }
    public SingleLiveEvent<UserInfoBeen> userLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<SameCityVideoListEntity>  videoListLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> statusLiveData = new SingleLiveEvent<>();

    public TempInfoViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    /**
     * The profile reaches the header only through userLiveData, which the fragment observes.
     */
    public void loadUserInfo(String uid,  OtherPersonalHeaderView headerView){
        BaseEntityObserver observer = new BaseEntityObserver<UserInfoBeen>() {
            @Override
            public void onSuccess(UserInfoBeen userInfoBeen) {
                userLiveData.setValue(userInfoBeen);
            }
        };
        model.getUserInfoById(uid).compose(RxUtils.applySchedulers()).subscribe(observer);
        addSubscribe(observer);
    }

    public String uid;
    /**
     * The uid is stored so onLoadMore can request further pages for the same user.
     */
    public void loadVideos(String uid, int offset) {
        this.uid = uid;
        BaseEntityObserver observer = new BaseEntityObserver<SameCityVideoListEntity>() {
            @Override
            public void onSuccess(SameCityVideoListEntity sameCityVideoListEntity) {
                videoListLiveData.setValue(sameCityVideoListEntity);
                if (adapter != null && recyclerView != null) {
                    // Offset 0 replaces the adapter's items; any other offset appends the page to
                    // the items already there.
                    if (offset == 0) {
                        adapter.setItems(sameCityVideoListEntity.getFeeds());
                    } else {
                        adapter.getItems().addAll(sameCityVideoListEntity.getFeeds());
                    }
                    // A full page of 20 means more may follow, so enable loading the next offset
                    if (sameCityVideoListEntity.getFeeds().size() >= 20) {
                        // The next offset is the server's offset string parsed to an int, not a
                        // count of loaded items; "20" becomes 20.
                        recyclerView.setOffset(Integer.parseInt(sameCityVideoListEntity.getOffset()));
                        recyclerView.setLoad(true);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        };
        // Asks for 20 items per page from the given offset; this 20 must stay equal to the
        // full-page check above, or paging stops early or asks for empty pages.
        model.getSameCityVideos("2",uid, 20, offset).compose(RxUtils.applySchedulers()).subscribe(observer);
        addSubscribe(observer);
    }

    public void connect(UserInfoBeen userInfoBeen) {
        String connectuid = userInfoBeen.getUid();
        // Connecting to oneself is refused with a toast before any request is sent.
        if (TextUtils.equals(connectuid,  UserSession.getInstance().getUid2())) {
            ToastUtils.showToast(R.string.toast_connect_myself);
            return;
        }

        BaseEntityObserver<FriendStatusEntity> observer = new BaseEntityObserver<FriendStatusEntity>() {
            @Override
            public void onSuccess(FriendStatusEntity friendStatusEntity) {

                List<FriendStatusEntity.FriendsBean> beans = friendStatusEntity.getFriends();
                boolean isFriend = false;
                // isFriend stays false when the list is null, empty or has no entry whose fid
                // matches; the first matching entry decides.
                if (beans != null && !beans.isEmpty()) {
                    for (FriendStatusEntity.FriendsBean friend : beans) {
                        if (TextUtils.equals(friend.getFid(), connectuid)) {
                            isFriend = friend.isFriend();
                            break;
                        }
                    }
                }
                POConn conn = new POConn();
                conn.setFriend(isFriend);
                conn.setAvatar(userInfoBeen.getAvatar());
                conn.setNickname(userInfoBeen.getNickname());
                conn.setUid(connectuid);

                // The intent carries the POConn built above, so ConnectionActivity gets the friend
                // flag, avatar, nickname and uid.
                Intent intent = ConnectionActivity.createIntent(getApplication(), conn);
                startActivity(null, intent,  null);
            }

        };
        model.checkFriendStatus(connectuid).compose(RxUtils.applySchedulers()).subscribe(observer);
        addSubscribe(observer);
    }


    @Override
    public void onLoadMore(int nextOffset) {
        // Uses the uid from the last loadVideos call; nextOffset comes from the list, which was
        // given the server's offset in loadVideos.
        loadVideos(uid, nextOffset);
    }
}
