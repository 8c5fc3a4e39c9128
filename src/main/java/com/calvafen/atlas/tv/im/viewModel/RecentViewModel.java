/*
 * Backs the recent conversations list. Each onResume reloads all recent contacts of the session
 * user from ContactRepository into the adapter, and while alive the view model receives single
 * contact updates through ImManager and applies only conversation type 0. Taps on the notice entry
 * post a contact built locally on contactEvent, while the system message and chat apply taps start
 * activities. checkFollow asks the server whether a contact's target is a friend, sets followFlag
 * to 1 or 0, and posts the contact on the same event. The listener is registered in the
 * constructor and removed in onDestroy, and setContactAdapter must run before onResume or any
 * update.
 */
package com.calvafen.atlas.tv.im.viewModel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.im.client.ImManager;
import im.messaging.callback.RecentContactListener;
import app.im.model.ContactRepository;
import app.net.BaseEntityObserver;
import app.util.UserSession;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.image.ImageLoader;
import io.reactivex.Observable;

import com.zalnelor.im.been.RecentContactBeen;
import com.torlavex.tv.data.FriendStatusEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.im.activity.ChatApplyActivity;
import com.calvafen.atlas.tv.im.activity.SystemMessageActivity;
import com.calvafen.atlas.tv.im.adapter.RecentContactAdapter;

import java.util.List;

/**
 * 最近会话页面的viewModel
 */
public class RecentViewModel extends BaseViewModel<ContactRepository> implements RecentContactListener {

    /**
     * A single event that carries both the notice contact and the contacts whose friend status has
     * been checked.
     */
    public ContactEvents contactEvents = new ContactEvents();

    public static class ContactEvents {
        public SingleLiveEvent<RecentContactBeen> contactEvent = new SingleLiveEvent<>();
    }

    /**
     * Builds a type 1 contact with followFlag 1, a name from resources and an avatar from a
     * drawable resource URI, then posts it without any network check.
     */
    public ImageSource<View> onSystemNoticeClick = new ImageSource<>(v -> {
        RecentContactBeen contact = createContact(1);
        contact.setTargetName(getApplication().getString(R.string.official_notice));
        contact.setFollowFlag(1);
        contact.setTargetAvatar(ImageLoader.getInstance().getResourceUri(R.drawable.customer_service_avatar).toString());
        postContact(contact);
    });
    /**
     * 点击切换至系统消息的最近会话列表
     */
    public ImageSource<View> onSystemMessageClick = new ImageSource<>(view -> startActivity(SystemMessageActivity.class));

    public ImageSource<View> onChatApplyClick = new ImageSource<>(view -> startActivity(ChatApplyActivity.class));

    public RecentContactAdapter contactAdapter;

    @Override
    public void onDestroy() {
        ImManager.getInstance(getApplication()).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentContacts();
    }

    public RecentViewModel(@NonNull Application application) {
        super(application, ContactRepository.getInstance());
        // Registered here and removed in onDestroy, so updates arrive for the whole life of the
        // view model.
        ImManager.getInstance(application).registerListener(this);
    }

    public void setContactAdapter(RecentContactAdapter adapter) {
        this.contactAdapter = adapter;
        contactAdapter.setViewModel(this);
    }

    /**
     * Only the conversation type is set; the caller fills in everything else.
     */
    public final RecentContactBeen createContact(int conversationType) {
        RecentContactBeen contact = new RecentContactBeen();
        contact.setConversationType(conversationType);
        return contact;
    }

    public void loadRecentContacts() {
        // Replaces the adapter's whole list with the repository's current contacts on each call.
        List<RecentContactBeen> contacts = model.loadRecentContacts(UserSession.getInstance().getUid2());
        contactAdapter.refreshItems(contacts);
    }

    @Override
    public void onRecentContact(RecentContactBeen contact) {
        // Updates of any other conversation type are ignored here.
        if (contact.getConversationType() == 0) {
            contactAdapter.updateConversation(contact);
        }
    }

    public final void postContact(RecentContactBeen contact) {
        contactEvents.contactEvent.setValue(contact);
    }


    public void checkFollow(RecentContactBeen recentContact) {
        checkFriendAndPost(recentContact);
    }

    /**
     * followFlag is first reset to 0, so a stale value never survives. It becomes 1 only when an
     * entry's fid matches the target and that entry reports a friend. The contact is posted in
     * every success case, and only onSuccess posts it.
     */
    public final void checkFriendAndPost(final RecentContactBeen contact) {
        Observable observable = model
                .checkFriendStatus(contact.getTargetId())
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FriendStatusEntity> observer = new BaseEntityObserver<FriendStatusEntity>() {
            @Override
            public void onSuccess(FriendStatusEntity entity) {
                contact.setFollowFlag(0);
                List<FriendStatusEntity.FriendsBean> friends = entity.getFriends();
                if (friends == null || friends.isEmpty()) {
                    postContact(contact);
                    return;
                }
                for (FriendStatusEntity.FriendsBean friendStatus : friends) {
                    if (TextUtils.equals(friendStatus.getFid(), contact.getTargetId()) && friendStatus.isFriend()) {
                        contact.setFollowFlag(1);
                        break;
                    }
                }
                postContact(contact);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    @Override
    public String getPageName() {
        return "recentFragment";
    }

    @Override
    public String getKey() {
        // The key is the same as the page name.
        return getPageName();
    }
}
