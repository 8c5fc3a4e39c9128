/*
 * Receives private messages and names the target id they concern.
 */
package im.messaging.callback;

import com.zalnelor.im.been.PrivateMessageBeen;

public interface PrivateListener {
    String getTargetId();
    void onMessage(PrivateMessageBeen message);
}
