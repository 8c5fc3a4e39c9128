package im.messaging.callback;

import com.zalnelor.im.been.ChatRoomMessageBeen;

/**
 * Receives chat room messages, identified by the key from BaseListener.
 */
public interface ChatRoomListener extends BaseListener {
    void onChatRoomMessage(ChatRoomMessageBeen message);

}
