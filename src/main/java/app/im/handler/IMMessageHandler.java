/*
 * Receives dispatched IM messages through the listener interface; every handler except the
 * call-application one returns false without touching the message, and the constructor ignores its
 * Context. Call applications past their deadline are dropped. The rest are routed by content type,
 * either to the accept-call manager singleton or onto the default EventBus as a CallMessageEvent,
 * and are then reported as handled.
 */
package app.im.handler;

import android.content.Context;
import android.util.Log;

import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.tv.connection.notify.AcceptCallManager;
import app.util.AppConfigCache;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.LivePlayMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.TaskMessageBeen;
import com.zalnelor.im.been.TestNetworkMessageBeen;

import org.greenrobot.eventbus.EventBus;

import im.messaging.callback.MessageDispatchListener;

public class IMMessageHandler implements MessageDispatchListener {

    public IMMessageHandler(Context context) {
    }

    @Override
    public boolean onIMMessage(IMMessageBeen message) {
        return false;
    }

    @Override
    public boolean onPrivateMessage(PrivateMessageBeen message) {
        return false;
    }

    @Override
    public boolean onPrivateNotice(PrivateMessageBeen message) {
        return false;
    }

    @Override
    public boolean onApplyFriend(ApplyFriendMessageBeen message) {
        return false;
    }

    @Override
    public boolean onGroupMessage(PrivateMessageBeen message) {
        return false;
    }

    @Override
    public boolean onCallChat(CallChatMessageBeen message) {
        return false;
    }

    /**
     * The deadline is compared with AppConfigCache's current time, not with
     * System.currentTimeMillis; for example, a deadline of 1000 with a cached time of 999 is still
     * dispatched.
     */
    @Override
    public boolean onApplyCall(ApplyCallMessageBeen message) {
        // expire message, ignore
        if (message.getDeadline() > 0 && AppConfigCache.getInstance().getCurrentTimeMillis() >= message.getDeadline()) {
            // A deadline equal to the current time already counts as expired, so the message is
            // consumed without any dispatch; a message without one (0) is dispatched.
            return true;
        }
        // dispatch by the call message's content type
        switch (message.getContentType()) {
            // Content type 412 logs the message at error level under the JPUSH tag, then asks the
            // accept-call manager to show it.
            case 412:
                Log.e("JPUSH", " is messageBean value null? " + message);

                AcceptCallManager.getInstance().showCall(message);
                break;
            // 413 hands the message to the manager's response handler instead of showing it.
            case 413:
                AcceptCallManager.getInstance().onCallResponded(message);
                break;
            // 414 posts an event with code 433 and a null payload, so subscribers must not read
            // the message from it.
            case 414:
                EventBus.getDefault().post(new CallMessageEvent(433, null));
                break;
            // 415 posts code 489 carrying the message as an ordinary, non-sticky event.
            case 415:
                EventBus.getDefault().post(new CallMessageEvent(489, message));
                break;
            // 417 uses postSticky, so EventBus keeps the code-297 event and also delivers it to
            // subscribers that register later.
            case 417:
                EventBus.getDefault().postSticky(new CallMessageEvent(297, message));
                break;
            // Unlisted content types are ignored but still reach the final return true.
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onExpired(IMMessageBeen message) {
        return false;
    }

    @Override
    public boolean onTestNetwork(TestNetworkMessageBeen message) {
        return false;
    }

    @Override
    public boolean onLivePlay(LivePlayMessageBeen message) {
        return false;
    }

    @Override
    public boolean onSystemMessage(IMMessageBeen message) {
        return false;
    }

    @Override
    public boolean onTask(TaskMessageBeen message) {
        return false;
    }

    @Override
    public boolean onCustomMessage(PrivateMessageBeen message) {
        return false;
    }

}
