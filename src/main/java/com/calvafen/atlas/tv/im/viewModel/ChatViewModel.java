/*
 * Drives one chat screen. initConversation stores the peer's details, resets paging, clears the
 * adapter, loads the newest page of messages from the repository and then marks the conversation
 * read on a new thread. Older pages are read backwards using lastMessageId as a cursor, which
 * onMessagesLoaded moves to the id of the first message returned, or to 0 once a page comes back
 * empty. Outgoing messages are built from the session user and the current target fields, added to
 * the adapter at once and scrolled into view, and the shared messageListener later replaces them
 * with updated copies. Incoming messages reach onMessage through the repository listener
 * registered in the constructor, and each network request's observer is tracked with addSubscribe.
 * setChatAdapter has to run before initConversation or any callback, because nearly every path
 * uses chatAdapter.
 */
package com.calvafen.atlas.tv.im.viewModel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.emoji.listener.EmojiCallback;
import app.im.client.ImManager;
import im.messaging.callback.MessageCallback;
import im.messaging.callback.MessageStore;
import im.messaging.callback.PrivateListener;
import app.im.model.MessageRepository;
import app.net.BaseEntityObserver;
import app.util.AppConfigCache;
import app.util.UserSession;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;
import io.reactivex.Observable;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.torlavex.tv.data.CallUserFeesResp;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.JsonUtil;
import com.calvafen.atlas.common.utils.Preference;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.im.adapter.ChatAdapter;
import com.calvafen.atlas.tv.po.POConn;

import java.util.List;

public class ChatViewModel extends BaseViewModel<MessageRepository> implements EmojiCallback, PrivateListener {

    //消息
    public MessageStore imClient;
    //设置默认消息id为最大值 这样就可以返回最新的消息
    public long lastMessageId = Long.MAX_VALUE;

    /**
     * Value 0 takes the one-to-one path in markRead and onMessage, value 7 makes initConversation
     * load customer service info, and any other value makes markRead clear messages of that type.
     */
    public int conversationType = 0;
    /**
     * Reset to 0 by initConversation and incremented by every onMessagesLoaded call, including
     * calls with an empty page.
     */
    public int pageIndex = 0;

    //-----数据适配器-----
    public ChatAdapter chatAdapter;

    //-----页面事件-----
    public SingleLiveEvent<Boolean> loadFinishEvent = new SingleLiveEvent<>();
    /**
     * Fired for the first page of a conversation and after each outgoing message.
     */
    public SingleLiveEvent<Boolean> scrollToBottomEvent = new SingleLiveEvent<>();
    /**
     * Fired by applyUserInfo whenever it finds customer service info, either passed in or cached.
     */
    public SingleLiveEvent<UserInfoBeen> customerServiceEvent = new SingleLiveEvent<>();
    /**
     * Quote and select events carry the message read from the tag of the clicked row view.
     */
    public SingleLiveEvent<PrivateMessageBeen> quoteEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<PrivateMessageBeen> selectMessageEvent = new SingleLiveEvent<>();
    /**
     * Set by loadCallFees with the fee response for targetId.
     */
    public SingleLiveEvent<CallUserFeesResp> callFeesEvent = new SingleLiveEvent<>();

    //-----消息需要的参数-----
    public String targetId;
    /**
     * Copied into every message buildMessage creates; for conversation type 7, applyUserInfo
     * overwrites them with the customer service account.
     */
    public String targetName;
    public String targetAvatar;
    public int targetLevel;

    /**
     * The listener is unregistered before it is registered, so registration starts from this
     * instance not being registered.
     */
    public ChatViewModel(@NonNull Application application) {
        super(application, MessageRepository.getInstance());
        this.imClient = ImManager.getInstance(application);
        model.unregisterListener(this);
        model.registerListener(this);
    }

    public SingleLiveEvent<Boolean> getLoadFinishEvent() {
        return loadFinishEvent;
    }

    public SingleLiveEvent<Boolean> getScrollToBottomEvent() {
        return scrollToBottomEvent;
    }

    public SingleLiveEvent<UserInfoBeen> getCustomerServiceEvent() {
        return customerServiceEvent;
    }

    //打开消息页消息菜单按钮
    public ImageSource<View> onItemClick = new ImageSource<>(new CommandConsumer<View>() {
        @Override
        public void call(View v) {
            // The row view carries its message as its tag, so a view without a tag posts null.
            PrivateMessageBeen message = (PrivateMessageBeen) v.getTag();
            selectMessageEvent.setValue(message);
        }
    });
    //重发按钮
    public ImageSource<View> onResendClick = new ImageSource<>(new CommandConsumer<View>() {
        @Override
        public void call(View v) {
            PrivateMessageBeen message = (PrivateMessageBeen) v.getTag();
            if (message == null)
                return;
            // Resends the tagged message as the session user, and messageListener replaces the
            // adapter row as the send progresses.
            imClient.sendPrivateMessageTo(message, UserSession.getInstance().getUid2(), messageListener);
        }
    });
    //引用消息按钮
    public ImageSource<View> onQuoteClick = new ImageSource<>(v -> {
        PrivateMessageBeen message = (PrivateMessageBeen) v.getTag();
        quoteEvent.setValue(message);
    });
    //消息发送回调
    public ChatMessageListener messageListener = new ChatMessageListener();

    /**
     * Send, receive and update callbacks pass the new copy of a message to
     * chatAdapter.replaceItem, so the row shown follows its latest state.
     */
    public class ChatMessageListener implements MessageCallback<PrivateMessageBeen> {

        @Override
        public void onReceive(PrivateMessageBeen messageBeen) {
            chatAdapter.replaceItem(messageBeen);
        }

        @Override
        public void onUpdate(PrivateMessageBeen messageBeen) {
            chatAdapter.replaceItem(messageBeen);
        }

        @Override
        public void onDelete(PrivateMessageBeen messageBeen) {
        }

        @Override
        public void onSend(PrivateMessageBeen messageBeen) {
            chatAdapter.replaceItem(messageBeen);
        }
    }


    /**
     * Shows a toast and stops when uid is the session user's own uid. Otherwise it asks the server
     * for friend status and opens ConnectionActivity with a POConn carrying the result.
     */
    public void openConnectionPage(String uid, String avatar, String nickname) {
        //如果打开的是自己的页面，不显示
        if (TextUtils.equals(uid, UserSession.getInstance().getUid2())) {
            ToastUtils.showToast(R.string.toast_call_myself);
            return;
        }
        Observable observable = model
                .checkFriendStatus(uid)
                .compose(RxUtils.applySchedulers());

        BaseEntityObserver<FriendStatusEntity> observer = new BaseEntityObserver<FriendStatusEntity>() {
            @Override
            public void onSuccess(FriendStatusEntity entity) {
                // Stays false when the list is null, empty or has no entry whose fid equals uid.
                // For example, with friends [{fid "a", friend true}] and uid "b", friend stays
                // false.
                boolean friend = false;
                List<FriendStatusEntity.FriendsBean> friends = entity.getFriends();
                if (friends != null && !friends.isEmpty()) {
                    for (FriendStatusEntity.FriendsBean friendStatus : friends) {
                        if (TextUtils.equals(friendStatus.getFid(), uid)) {
                            friend = friendStatus.isFriend();
                            break;
                        }
                    }
                }

                POConn conn = new POConn();
                conn.setFriend(friend);
                conn.setAvatar(avatar);
                conn.setNickname(nickname);
                conn.setUid(uid);

                Intent intent = ConnectionActivity.createIntent(getApplication(), conn);
                startActivity(null, intent, null);
            }
        };
        observable.subscribe(observer);
        // The cast relies on the observer also being a Disposable; addSubscribe hands it to the
        // base view model's subscription list.
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Uses targetId, so initConversation must have run first.
     */
    public void loadCallFees() {
        Observable observable = model
                .getUserCallFees(targetId)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<CallUserFeesResp> observer = new BaseEntityObserver<CallUserFeesResp>() {
            @Override
            public void onSuccess(CallUserFeesResp resp) {
                callFeesEvent.setValue(resp);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Sends peerUid and message through model.reportUser and shows a long toast only on success.
     */
    public void requestFriend(String peerUid, String message) {
        Observable observable = model
                .reportUser(peerUid, message)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showLongToast(R.string.report_done);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    /**
     * Reads the page synchronously on the caller's thread. It passes the current cursor, which is
     * Long.MAX_VALUE for the newest page and 0 after an empty page.
     */
    public final void loadMessages() {
        List<PrivateMessageBeen> messages = model.loadPrivateMessages(conversationType, UserSession.getInstance().getUid2(), targetId, lastMessageId);
        onMessagesLoaded(messages);
    }

    /**
     * Does not reset the cursor, so each call loads the next older page.
     */
    public void refreshMessages() {
        loadMessages();
    }

    @Override
    public void onBackPressed() {
        // Marks the conversation read before listening stops and the page closes.
        markRead();
        model.unregisterListener(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Leaving by the system back key or finishing the page stops receiving too.
        model.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * For type 0, marks the target's messages read for the session user; for every other type,
     * clears all messages of that type for the session user.
     */
    public final void markRead() {
        Log.e("NOVA", " uid is == " + UserSession.getInstance().getUid2());
        if (conversationType == 0) {
            model.markRead(targetId, UserSession.getInstance().getUid2());
        } else {
            model.clearMessages(conversationType, UserSession.getInstance().getUid2());
        }
    }

    public void setChatAdapter(ChatAdapter adapter) {
        this.chatAdapter = adapter;
        // The adapter receives a back reference to this view model.
        chatAdapter.setViewModel(this);
    }

    /**
     * 设置发送者的id，头像等信息
     *
     * @param targetId     目标id
     * @param targetAvatar 目标头像
     * @param targetName   目标昵称
     * @param targetLevel  目标等级
     */
    public void initConversation(String targetId, String targetAvatar, String targetName, int targetLevel, int conversationType) {
        this.targetId = targetId;
        this.targetAvatar = targetAvatar;
        this.targetName = targetName;
        this.targetLevel = targetLevel;
        this.conversationType = conversationType;

        // Resetting the cursor to Long.MAX_VALUE makes the next load return the newest page, and
        // onMessagesLoaded then scrolls to the bottom.
        this.lastMessageId = Long.MAX_VALUE;
        this.pageIndex = 0;
        chatAdapter.clearItems();

        chatAdapter.setSenderAvatar(targetAvatar);
        chatAdapter.setSenderId(targetId);
        chatAdapter.setSenderName(targetName);

        // Runs before any type 7 override below, so this first page is read with the targetId
        // passed in.
        loadMessages();

        // Applies cached customer service info at once, then fetches fresh info for uid
        // "30000000", which overwrites the target fields and adapter sender when it arrives.
        if (conversationType == 7) {
            applyUserInfo(null);
            loadUserInfo("30000000");
            loadSplash();
        }

        // markRead runs on a separate plain thread, so the caller does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                markRead();
            }
        }).start();
    }

    /**
     * Unlike the other requests, no scheduler transform is applied. On success the info is stored
     * as JSON under "customerService" and then applied.
     */
    public final void loadUserInfo(String uid) {
        Observable<UserInfoBeen> observable = model.getCustomerServiceInfo(uid);
        BaseEntityObserver<UserInfoBeen> observer = new BaseEntityObserver<UserInfoBeen>() {
            @Override
            public void onSuccess(UserInfoBeen userInfo) {
                Preference.instance().putString("customerService", JsonUtil.toJson(userInfo));
                applyUserInfo(userInfo);
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }

    public final void loadSplash() {
        Observable<SplashBeen> observable = model.getCustomerServiceStatus();
        BaseEntityObserver<SplashBeen> observer = new BaseEntityObserver<SplashBeen>() {
            @Override
            public void onSuccess(SplashBeen splashBeen) {
            }
        };
        observable.subscribe(observer);
        addSubscribe((io.reactivex.disposables.Disposable) observer);
    }


    /**
     * 加载消息列表的时候调用
     *
     * @param messages 加载到的消息列表
     */
    public final void onMessagesLoaded(List<PrivateMessageBeen> messages) {
        // pageIndex and loadFinishEvent are updated before the empty check, so an empty page still
        // counts and still signals completion.
        pageIndex++;
        loadFinishEvent.setValue(true);
        //消息列表数据为空
        if (messages == null || messages.size() == 0) {
            // A cursor of 0 marks that no older messages remain for this conversation.
            lastMessageId = 0;
            return;
        }
        // Older pages are prepended above what is already shown.
        chatAdapter.addItemsFirst(messages);
        //页面初始加载时候的数据，自动滚动到底部
        if (lastMessageId == Long.MAX_VALUE) {
            scrollToBottomEvent.setValue(true);
        }
        // The cursor becomes the id of the first message in the page. For a page with ids 41 to
        // 60, the next loadMessages passes 41.
        lastMessageId = messages.get(0).getId();
    }

    /**
     * When null is passed, falls back to the cached JSON. If neither source gives info, nothing
     * changes and no event fires.
     */
    public final void applyUserInfo(UserInfoBeen userInfo) {
        if (userInfo == null) {
            userInfo = getCachedCustomerService();
        }
        if (userInfo != null) {
            chatAdapter.setSenderAvatar(userInfo.getAvatar());
            chatAdapter.setSenderId(userInfo.getUid());
            targetId = userInfo.getUid();
            targetLevel = userInfo.getLevel();
            targetAvatar = userInfo.getAvatar();
            // When the app type is 1, the nickname is not applied, and the adapter and targetName
            // keep their earlier values.
            if (AppConfigCache.getInstance().getAppType() != 1) {
                chatAdapter.setSenderName(userInfo.getNickname());
                targetName = userInfo.getNickname();
            }
            customerServiceEvent.setValue(userInfo);
        }
    }

    /**
     * Any exception while reading or parsing is printed and null is returned.
     */
    public final UserInfoBeen getCachedCustomerService() {
        UserInfoBeen info = null;
        try {
            String sInfo = Preference.instance().getString("customerService");
            info = JsonUtil.parse(sInfo, UserInfoBeen.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Skips messages of another conversation type. For type 0 it also skips senders other than
     * targetId, while other types are appended regardless of sender.
     */
    @Override
    public void onMessage(PrivateMessageBeen messageBeen) {
        //消息类型和当前的消息类型不一样
        if (messageBeen.getConversationType() != conversationType) {
            return;
        }
        if (messageBeen.getConversationType() == 0 && !TextUtils.equals(messageBeen.getSenderId(), targetId)) {
            return;
        }
        chatAdapter.addItem(messageBeen);
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    /**
     * Builds content type 400 with msgContentType 0 and sends it through imClient. The row is
     * added before the send completes, and messageListener later replaces it.
     */
    @Override
    public void onTextInserted(String text) {
        PrivateMessageBeen messageBeen = buildMessage(text, 400, 0, null);
        imClient.sendPrivateMessage(messageBeen, messageListener);
        chatAdapter.addItem(messageBeen);
        scrollToBottomEvent.setValue(true);
    }

    /**
     * Builds msgContentType 1 and saves it through the repository instead of sending it through
     * imClient.
     */
    @Override
    public void onTextDeleted(String text) {
        PrivateMessageBeen messageBeen = buildMessage(text, 400, 1, null);
        model.savePrivateMessage(messageBeen, messageListener);
        chatAdapter.addItem(messageBeen);
        scrollToBottomEvent.setValue(true);
    }

    /**
     * Sends the emoji's text with msgContentType 4 and stores the group number as a string in
     * contentDescription.
     */
    @Override
    public void onEmojiSelected(int group, Emoji emoji) {
        PrivateMessageBeen messageBeen = buildMessage(emoji.getText(), 400, 4, String.valueOf(group));
        model.savePrivateMessage(messageBeen, messageListener);
        chatAdapter.addItem(messageBeen);
        scrollToBottomEvent.setValue(true);
    }

    /**
     * 构造消息体
     *
     * @param content            message string内容
     * @param contentType        消息类型
     * @param msgContentType     消息类型
     * @param contentDescription 消息描述
     */
    public final PrivateMessageBeen buildMessage(String content, int contentType, int msgContentType, String contentDescription) {
        PrivateMessageBeen messageBeen = new PrivateMessageBeen();
        messageBeen.setContent(content);
        messageBeen.setContentType(contentType);
        messageBeen.setMsgContentType(msgContentType);
        messageBeen.setContentDescription(contentDescription);
        //sender
        messageBeen.setSenderId(UserSession.getInstance().getUid2());
        messageBeen.setSenderAvatar(UserSession.getInstance().getUser().getAvatar());
        messageBeen.setSenderLevel(UserSession.getInstance().getUser().getLevel());
        messageBeen.setSenderName(UserSession.getInstance().getUser().getNickname());
        //target
        messageBeen.setTargetId(targetId);
        messageBeen.setTargetName(targetName);
        messageBeen.setTargetAvatar(targetAvatar);
        messageBeen.setTargetLevel(targetLevel);
        //conversation
        messageBeen.setConversationType(conversationType);
        messageBeen.setMsgContentType(msgContentType);
        //send time
        messageBeen.setSendTime(BaseApplication.getInstance().getCurrentTime());
        return messageBeen;
    }

    @Override
    public String getPageName() {
        return "chat activity";
    }
}
