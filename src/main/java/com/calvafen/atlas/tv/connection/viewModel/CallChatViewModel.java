/*
 * Backs an in-call text chat. Typed text becomes a call-chat message, sent through the IM
 * MessageStore and published locally at once. Messages from the store arrive through onCallChat,
 * and a local welcome entry is added as well; all three are published on messageEvent.
 * sendWelcomeMessage registers the store listener, so it must run before any remote chat arrives.
 * setUserInfo must set the peer before anything is typed, because the peer becomes each message's
 * recipient.
 */
package com.calvafen.atlas.tv.connection.viewModel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.emoji.listener.TextListener;
import app.im.client.ImManager;
import app.im.convert.UserConverter;
import app.tv.connection.api.SdkBootstrap;
import app.util.AppConfigCache;
import app.util.UserSession;
import im.messaging.callback.CallChatListener;
import im.messaging.callback.MessageCallback;
import im.messaging.callback.MessageStore;

import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.factory.IMMessageFactory;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;

public class CallChatViewModel extends BaseViewModel<SdkBootstrap>
        implements TextListener, MessageCallback<CallChatMessageBeen>, CallChatListener {
    public UserInfoBeen userInfo;
    public MessageStore chatManager = ImManager.getStore(BaseApplication.getInstance());

    public SingleLiveEvent<CallChatMessageBeen> messageEvent = new SingleLiveEvent<>();

    public CallChatViewModel(@NonNull Application application) {
        super(application, SdkBootstrap.getInstance());
    }

    @Override
    public void onTextChanged(String text) {
        // TextUtils.isEmpty covers both null and empty text, so neither sends anything.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the same content type, 418, as the welcome entry.
        CallChatMessageBeen chatBeen = createMessage(text, 418, UserSession.getInstance().getUser(), userInfo);
        chatManager.sendCallChat(chatBeen, this);
        // The local copy is published without waiting for the store's callback, since onSend does
        // nothing.
        messageEvent.setValue(chatBeen);
    }

    @Override
    public void onDestroy() {
        chatManager.unregisterListener(this);
        super.onDestroy();
    }

    public void sendWelcomeMessage() {
        // Incoming call chat reaches onCallChat from here on, until onDestroy unregisters.
        chatManager.registerListener(this);
        CallChatMessageBeen chatBeen = new CallChatMessageBeen();
        // Built directly rather than through createMessage: it has no sender or recipient user,
        // has empty content, and takes its time from AppConfigCache.
        chatBeen.setContentType(418);
        chatBeen.setSenderName(getApplication().getString(R.string.call_chat_welcome_sender));
        chatBeen.setContent("");
        chatBeen.setSendTime(AppConfigCache.getInstance().getCurrentTimeMillis());
        messageEvent.setValue(chatBeen);
    }

    public final CallChatMessageBeen createMessage(String content, int msgType, UserInfoBeen fromUser, UserInfoBeen toUser) {
        return IMMessageFactory.createCallChatMessageBeen(content, msgType, UserConverter.toImUser(fromUser), UserConverter.toImUser(toUser));
    }

    public void setUserInfo(UserInfoBeen userBeen) {
        userInfo = userBeen;
    }

    @Override
    public void onReceive(CallChatMessageBeen messageBeen) {
    }

    @Override
    public void onCallChat(CallChatMessageBeen messageBeen) {
        messageEvent.setValue(messageBeen);
    }

    @Override
    public void onDelete(CallChatMessageBeen messageBeen) {
    }

    @Override
    public void onUpdate(CallChatMessageBeen messageBeen) {
    }

    @Override
    public void onSend(CallChatMessageBeen messageBeen) {
    }

    @Override
    public String getKey() {
        return "callLiveChatFragment";
    }
}
