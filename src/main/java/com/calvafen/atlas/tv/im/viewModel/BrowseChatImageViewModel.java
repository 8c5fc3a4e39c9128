/*
 * Loads the stored private messages between the current user and targetId, finds the one whose
 * content equals messageContent, and publishes both the list and that index. setTargetId and
 * setMessageContent must be called before onStart, because onStart runs loadMessages with their
 * values.
 */
package com.calvafen.atlas.tv.im.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.im.model.PrivateMessageRepository;
import app.util.UserSession;

import com.zalnelor.im.been.PrivateMessageBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;

import java.util.List;

/**
 * 定位消息
 */
public class BrowseChatImageViewModel extends BaseViewModel<PrivateMessageRepository> {
    public String messageContent;
    public SingleLiveEvent<List<PrivateMessageBeen>> messages = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> focusPosition = new SingleLiveEvent<>();
    public int matchPosition;
    public String targetId;

    public BrowseChatImageViewModel(@NonNull Application application) {
        super(application, PrivateMessageRepository.getInstance());
        new SingleLiveEvent<>();
    }


    public final void loadMessages() {
        String currentId = UserSession.getInstance().getUid2();
        String otherId = targetId;
        List<PrivateMessageBeen> datas = model.loadPrivateMessages(currentId, otherId);
        // With no messages there is nothing to browse, so finish is called and no events are sent.
        if (datas == null || datas.isEmpty()) {
            finish();
            return;
        }
        int index = 0;
        for (PrivateMessageBeen msg : datas) {
            // Every match updates matchPosition and focusPosition, so the last match wins. If the
            // contents at 1 and 4 equal messageContent, the result is 4. With no match,
            // matchPosition keeps its old value.
            if (TextUtils.equals(messageContent, msg.getContent())) {
                matchPosition = index;
                focusPosition.setValue(index);
            }
            index++;
        }
        messages.setValue(datas);
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadMessages();
    }
}
