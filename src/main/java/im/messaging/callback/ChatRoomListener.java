package im.messaging.callback;

import com.zalnelor.im.been.ChatRoomMessageBeen;

/**
 * Receives chat room messages. Unlike most listeners here, it does not extend BaseListener.
 */
public interface ChatRoomListener {
    void onChatRoomMessage(ChatRoomMessageBeen message);

}
