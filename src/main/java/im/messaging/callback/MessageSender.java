/*
 * Sending operations for three message kinds, each reporting back through a MessageCallback typed
 * to that same kind of message.
 */
package im.messaging.callback;

import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;

public interface MessageSender {

    // 发送消息
    void sendIMMessage(IMMessageBeen been, MessageCallback<IMMessageBeen> listener);

    void sendCallChat(CallChatMessageBeen callChatMessageBeen, MessageCallback<CallChatMessageBeen> listener);

    // 发送私聊消息
    void sendPrivateMessage(PrivateMessageBeen privateMessageBeen, MessageCallback<PrivateMessageBeen> listener);
}
