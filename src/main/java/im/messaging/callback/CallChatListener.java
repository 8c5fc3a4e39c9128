/*
 * Adds a call-chat message callback to BaseListener's key.
 */
package im.messaging.callback;

import com.zalnelor.im.been.CallChatMessageBeen;

public interface CallChatListener extends BaseListener{
    public void onCallChat(CallChatMessageBeen message);
}
