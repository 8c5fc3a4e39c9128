/*
 * Keeps one shared queue of incoming IM messages, saves it to SharedPreferences as a JSON array
 * and routes each new message to a single listener. Call initialize first so context is set, then
 * restoreQueue to reload saved messages; offer checks, queues, saves and dispatches each new one.
 * dispatch picks one listener callback from the message's type checks and casts the message to the
 * matching subclass.
 */
package app.im.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import im.messaging.callback.MessageDispatchListener;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.LivePlayMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.TaskMessageBeen;
import com.zalnelor.im.been.TestNetworkMessageBeen;
import com.calvafen.atlas.common.utils.JsonUtil;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageCenter {

    public static MessageCenter instance = new MessageCenter();

    /**
     * Unbounded queue in arrival order; persistQueue writes all of it, but only its head is ever
     * checked for expiry.
     */
    public Queue<IMMessageBeen> pendingQueue = new LinkedBlockingDeque<>();

    public MessageDispatchListener listener;

    public Context context;

    /**
     * Only the first non-null context is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static MessageCenter initialize(Context context) {
        if (instance.context == null) {
            instance.context = context;
        }
        return instance;
    }

    public boolean offer(IMMessageBeen been) {
        // Expired or already queued messages are neither stored nor dispatched, and offer returns
        // false; contains relies on the message type's equals.
        if (been.isExpired()) {
            return false;
        }
        if (pendingQueue.contains(been)) {
            return false;
        }
        pendingQueue.add(been);
        // The queue is saved before any listener runs, and the message stays queued even when no
        // listener is set.
        persistQueue();
        dispatch(been);
        return true;
    }

    public void restoreQueue() {
        // Needs context from initialize; an absent or empty key means there is nothing to restore.
        String messageQueue = context.getSharedPreferences("MultiPipeMessageCenter", Context.MODE_PRIVATE).getString("messageQueue", "");
        if (TextUtils.isEmpty(messageQueue)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(messageQueue);
            for (int i = 0; i < jsonArray.length(); i++) {
                String jsonStr = jsonArray.getString(i);
                // Each element is read first as the base type; call messages are read again as
                // ApplyCallMessageBeen, the subclass dispatch casts them to. Restored messages are
                // appended without expiry checks and are not dispatched.
                IMMessageBeen BeanElement = JsonUtil.parse(jsonStr, IMMessageBeen.class);
                if (BeanElement.isCallMessage()) {
                    BeanElement = JsonUtil.parse(jsonStr, ApplyCallMessageBeen.class);
                }
                pendingQueue.add(BeanElement);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void persistQueue() {
        IMMessageBeen peek = pendingQueue.peek();
        // Only the head is checked, so at most one expired message is dropped per call.
        if (peek != null && peek.isExpired()) {
            pendingQueue.remove();
        }
        // An empty queue returns without writing, so the stored value stays as it was.
        if (pendingQueue.isEmpty()) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("MultiPipeMessageCenter", Context.MODE_PRIVATE);

        String peekStr = "";
        if (!pendingQueue.isEmpty()) {
            peekStr = JsonUtil.toJson(pendingQueue);
        }
        // apply commits in memory at once and writes to disk in the background.
        sp.edit().putString("messageQueue", peekStr).apply();
    }

    public void dispatch(IMMessageBeen been) {

        // The first matching check wins, so the type flags are tested before the content-type
        // numbers.
        if (been.isApplyFriendMessage()) {
            ApplyFriendMessageBeen applyFriendMsgBody = (ApplyFriendMessageBeen) been;
            String relation = applyFriendMsgBody.getRelation();
            // A friend application whose relation is already "friend" is not delivered.
            if (!TextUtils.equals("friend", relation)) {
                if (listener != null){
                    listener.onApplyFriend(applyFriendMsgBody);
                }
            }
        }else if (been.isCallMessage()) {

            if (listener != null){
                listener.onApplyCall((ApplyCallMessageBeen) been);
            }
        }else if (been.isCallChatMessage()) {

            if (listener != null){
                listener.onCallChat((CallChatMessageBeen) been);
            }
        }else if (been.getContentType() == 200) {
            if (listener != null){
                listener.onLivePlay((LivePlayMessageBeen) been);
            }
        } else if (been.getContentType() == 503) {
            if (listener != null){
                listener.onExpired(been);
            }
        }else if (been.getContentType() == 103) {
            if (listener != null){
                listener.onIMMessage(been);
            }
        }else if (been.getContentType() == 700) {
            if (listener != null){
                listener.onSystemMessage(been);
            }
        }else if (been.getContentType() == 229) {
            if (listener != null){
                listener.onTestNetwork((TestNetworkMessageBeen) been);
            }
        }else if (been.isCustomContentMessage()) {
            // The cast needs a PrivateMessageBeen instance, and conversation type 5 further needs
            // a TaskMessageBeen, or a ClassCastException is thrown.
            PrivateMessageBeen privateMessageBeen = (PrivateMessageBeen) been;

            // Conversation type 0 is dropped when sender id or sender name is empty; otherwise it
            // falls through to onPrivateNotice.
            if (been.getConversationType() == 0) {
                if (TextUtils.isEmpty(been.getSenderId())
                        || TextUtils.isEmpty(privateMessageBeen.getSenderName())) {
                    return;
                }
            }
            if (privateMessageBeen.getConversationType() == 1){
                if (listener != null){

                    listener.onCustomMessage(privateMessageBeen);
                }
            }else if (privateMessageBeen.getConversationType() == 15){
                if (listener != null){

                    listener.onPrivateMessage(privateMessageBeen);
                }
            }else if (privateMessageBeen.getConversationType() == 5){
                if (listener != null){
                    TaskMessageBeen taskMessageBeen = (TaskMessageBeen) been;
                    listener.onTask(taskMessageBeen);
                }
            }else if (privateMessageBeen.getConversationType() == 7){
                if (listener != null){
                    listener.onGroupMessage(privateMessageBeen);
                }
            }else {
                // Any conversation type other than 1, 15, 5 or 7 lands here, including 0 with both
                // sender fields set.
                if (listener != null){

                    listener.onPrivateNotice(privateMessageBeen);
                }
            }

        }

    }

    /**
     * Replaces any earlier listener; with null, offer still queues and saves but nothing is
     * delivered.
     */
    public void setListener(MessageDispatchListener listener) {
        this.listener = listener;
    }
}
