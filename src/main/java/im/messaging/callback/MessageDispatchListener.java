/*
 * Declares the callbacks MessageCenter.dispatch chooses between, one per message; dispatch ignores
 * the boolean each returns.
 */
package im.messaging.callback;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.LivePlayMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.TaskMessageBeen;
import com.zalnelor.im.been.TestNetworkMessageBeen;

public interface MessageDispatchListener {

    boolean onApplyCall(ApplyCallMessageBeen been);
    boolean onCallChat(CallChatMessageBeen been);
    /**
     * Not called when the applicant's relation is already "friend".
     */
    boolean onApplyFriend(ApplyFriendMessageBeen been);
    boolean onIMMessage(IMMessageBeen been);
    boolean onLivePlay(LivePlayMessageBeen been);
    boolean onPrivateMessage(PrivateMessageBeen been);
    boolean onTask(TaskMessageBeen been);
    boolean onTestNetwork(TestNetworkMessageBeen been);

    boolean onSystemMessage(IMMessageBeen been);
    /**
     * Receives custom-content messages whose conversation type is none of 1, 15, 5 or 7.
     */
    boolean onPrivateNotice(PrivateMessageBeen been);
    boolean onExpired(IMMessageBeen been);

    boolean onCustomMessage(PrivateMessageBeen been);
    boolean onGroupMessage(PrivateMessageBeen been);
}
