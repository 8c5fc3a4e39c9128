/*
 * Adds a friend-application callback to BaseListener's key.
 */
package im.messaging.callback;

import com.zalnelor.im.been.ApplyFriendMessageBeen;

public interface FriendApplyListener extends BaseListener{
    public void onApplyFriend(ApplyFriendMessageBeen message);
}
