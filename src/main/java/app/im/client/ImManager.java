/*
 * Wraps the Rong IM client behind one process-wide manager that initialises it, connects a user
 * and routes messages both ways. Outgoing private messages are written to local database helpers
 * first, then handed to an installed MessageSender; the sender's callbacks update each row's send
 * state. Incoming Rong messages are parsed into app message objects by the inner MessageReceiver.
 * Depending on their content and conversation type, they are stored, passed to the single
 * MessageDispatchListener, or fanned out to keyed listener lists. List callbacks are posted
 * through one Handler. Setup order is init, then setMessageListener and setSendListener, then
 * connect.
 */
package app.im.client;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import im.messaging.callback.ApplyCallListener;
import im.messaging.callback.BaseListener;
import im.messaging.callback.CallChatListener;
import im.messaging.callback.ChatRoomListener;
import im.messaging.callback.ConnectionCallback;
import im.messaging.callback.FriendApplyListener;
import im.messaging.callback.ForegroundTracker;
import im.messaging.callback.MessageCallback;
import im.messaging.callback.MessageDispatchListener;
import im.messaging.callback.MessageSender;
import im.messaging.callback.MessageStore;
import im.messaging.callback.PrivateListener;
import im.messaging.callback.RecentContactListener;

import im.messaging.config.VersionConfig;

import com.torlavex.tv.data.AppConfig;

import com.zalnelor.im.been.AppState;
import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.ChatRoomMessageBeen;
import com.zalnelor.im.been.CustomGiftMessage;
import com.zalnelor.im.been.CustomTextMessage;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.LivePlayMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.RecentContactBeen;
import com.zalnelor.im.been.TaskMessageBeen;
import com.zalnelor.im.been.TestNetworkMessageBeen;
import com.zalnelor.im.db.ApplyCallDBUtil;
import com.zalnelor.im.db.ApplyFriendDBUtil;
import com.zalnelor.im.db.DataBaseHelper;
import com.zalnelor.im.db.IMMessageDBUtil;
import com.zalnelor.im.db.RecentContactsDBUtil;
import com.zalnelor.im.factory.IMMessageFactory;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Singleton store whose methods mostly build a fresh database helper keyed by a user or target id
 * per call, so no database handle is kept in this object.
 */
public class ImManager implements MessageStore {

    /**
     * Written under the class lock in getInstance; volatile so other threads see a fully built
     * manager.
     */
    public static volatile ImManager instance;

    /**
     * Each listener list stays null until its first registration and then becomes a
     * CopyOnWriteArrayList, so every reader null-checks it.
     */
    public List<PrivateListener> privateListeners;
    public List<RecentContactListener> recentContactListeners;
    public List<FriendApplyListener> friendApplyListeners;
    public List<ApplyCallListener> applyCallListeners;
    public List<ChatRoomListener> chatRoomListeners;
    public List<CallChatListener> callChatListeners;


    /**
     * Single slot for incoming-message dispatch; setMessageListener replaces any earlier value,
     * and callers null-check it before each use.
     */
    public MessageDispatchListener messageListener;
    /**
     * Outgoing transport; while null, every send path here returns without calling its callback.
     */
    public MessageSender sendListener;

    /**
     * Holds the last state reported by the foreground tracker installed in initialize; null until
     * the first report.
     */
    public AppState appState;
    /**
     * Context passed to the constructor, used by every database helper created outside
     * MessageReceiver.
     */
    public Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, so all
     * notify callbacks run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Double-checked creation: the inner check looks only at instance, so once created, the same
     * object is returned even when its context is null.
     */
    public static ImManager getInstance(Application application) {
        if (instance == null || instance.context == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager(application);
                }
            }
        }
        return instance;
    }

    /** The shared manager in its role of message store. */
    public static MessageStore getMessageStore(Application application) {
        return getInstance(application);
    }

    /**
     * Same object as getInstance, typed as the concrete manager.
     */
    public static ImManager getStore(Application application) {
        return getInstance(application);
    }

    /**
     * Guarded by the synchronized init, so a second init call in the same process does nothing.
     */
    public static boolean initialized;

    /**
     * Sets the manager up once per process: the foreground tracker and the Rong client with the
     * built-in key. The application then installs the receive handler (setMessageListener, also
     * MessageCenter's listener) and the sender (setSendListener); connect follows once the user's
     * token is known.
     */
    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        // Creates the singleton if needed, then runs initialize with the key read from AppConfig.
        getInstance(application).initialize(application, new AppConfig().getRckey());
    }

    /**
     * Initialises Rong only in the app's main process or the "io.rong.push" process; any other
     * process of the app skips init and message-type registration entirely.
     */
    public static void initRongClient(Application application, String key) {
        String packageName = application.getApplicationInfo().packageName;
        String currentProcessName = getProcessName(application.getApplicationContext());
        // Process names come from getProcessName, so a null name fails this test and nothing is
        // initialised.
        if (packageName.equals(currentProcessName) || "io.rong.push".equals(currentProcessName)) {
            // The stored "keyStatus" string picks the init branch; every branch below ends in
            // RongIMClient.init with the same application and key.
            SharedPreferences sharedPreferences = application.getSharedPreferences("nameVersionStatus", Context.MODE_PRIVATE);
            String versionStatus = sharedPreferences.getString("keyStatus", null);
            if (TextUtils.isEmpty(versionStatus)) {
                initRongIm(application, key);
            } else {
                // The direct init call is taken only when the build is debuggable and the stored
                // status equals VersionConfig.versionStatusTag; otherwise initRongIm is used.
                if (isDebuggable(application)) {//调试版本
                    CharSequence orTag = VersionConfig.versionStatusTag;
                    if (TextUtils.equals(orTag, versionStatus)) {
                        RongIMClient.init(application, key);
                    } else {
                        initRongIm(application, key);
                    }
                } else {
                    initRongIm(application, key);
                }
            }
            // Custom message classes are registered after init so that CustomTextMessage and
            // CustomGiftMessage can later be recognised by MessageReceiver; a missing annotation
            // is printed and setup continues.
            try {
                RongIMClient.registerMessageType(CustomTextMessage.class);
                RongIMClient.registerMessageType(CustomGiftMessage.class);
            } catch (AnnotationNotFoundException e) {
                e.printStackTrace();
            }
            // Installs a log listener with an empty body, so Rong log lines are received and
            // dropped.
            RongIMClient.setRCLogInfoListener(new RongIMClient.RCLogInfoListener() {
                @Override
                public void onRCLogInfoOccurred(String s) {

                }
            });
        }
    }

    /**
     * Stores the given context for all later database helpers; nothing else is set up until
     * initialize runs.
     */
    public ImManager(Context c) {
        context = c;
    }

    /**
     * Returns 0 on every call; the tracker must be initialised before getInstance is used to add
     * the listener.
     */
    @Override
    public int initialize(Application application,
                          String key) {

        // appState is replaced on each state change; the STOP-then-RESUME test has an empty body,
        // so only the assignment has an effect.
        ForegroundTracker.init(application);
        ForegroundTracker.getInstance().addListener(new ForegroundTracker.StateListener() {
            @Override
            public void onStateChanged(AppState state) {
                if (appState == AppState.STOP) {
                    if (state == AppState.RESUME) {
                    }
                }
                appState = state;
            }
        });
        initRongClient(application, key);
        return 0;
    }

    /**
     * Listeners are installed in every process, but the network connect is issued only from the
     * main process.
     */
    @Override
    public void connect(String userId, Application application, String token, final ConnectionCallback callback) {

        // Each connect call installs a new receiver bound to this userId, replacing the one from
        // any earlier connect.
        RongIMClient.setOnReceiveMessageListener(new MessageReceiver(userId, application));

        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // Maps CONNECTED to onConnected, CONNECTING to onReconnecting and
                // NETWORK_UNAVAILABLE to onConnecting; other statuses are ignored, and callback is
                // used without a null check here.
                if (connectionStatus.getValue() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
                    callback.onConnected();
                } else if (connectionStatus.getValue() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING.getValue()) {
                    callback.onReconnecting();
                } else if (connectionStatus.getValue() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE.getValue()) {
                    callback.onConnecting();
                }
            }
        });

        // connect becomes true only when the current process name equals the package name, e.g.
        // "a.b" in process "a.b" but not in "a.b:push".
        boolean connect = false;

        String packageName = application.getApplicationInfo().packageName;
        String currentProcessName = getProcessName(application.getApplicationContext());
        if (packageName.equals(currentProcessName)) {
            connect = true;
        }
        if (connect) {
            // Connection results map as follows: a bad token calls onDisconnected, success passes
            // the returned string to onSuccess, and errors pass the code value and message to
            // onError, each only when callback is non-null.
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    if (callback != null) {
                        callback.onDisconnected();
                    }
                }

                @Override
                public void onSuccess(String s) {
                    if (callback != null) {
                        callback.onSuccess(s);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (callback != null) {
                        callback.onError(errorCode.getValue(), errorCode.getMessage());
                    }
                }
            });

        }
    }

    /**
     * Logs out of Rong, then closes the shared database; listeners and the singleton stay in
     * place.
     */
    public void logout() {
        RongIMClient.getInstance().logout();
        DataBaseHelper.closeDB();
    }

    /**
     * Returns whatever clearUnReadMessageByConversation yields for this conversation type under
     * targetId.
     */
    @Override
    public int getUnreadCount(int conversationType,
                              String targetId) {
        return new RecentContactsDBUtil(context, targetId).clearUnReadMessageByConversation(conversationType);
    }

    /**
     * Delegates to queryTotalUnreadCount on the helper for targetId.
     */
    public int getTotalUnreadCount(String targetId) {
        return new RecentContactsDBUtil(context, targetId).queryTotalUnreadCount();
    }

    /**
     * Reads the system recent list via querySystemRecentMessageList, while getRecentContacts below
     * uses queryRecentMessageList.
     */
    @Override
    public List<RecentContactBeen> queryRecentContacts(String userId) {
        return new RecentContactsDBUtil(context, userId).querySystemRecentMessageList();
    }

    @Override
    public List<RecentContactBeen> getRecentContacts(String userId) {
        return new RecentContactsDBUtil(context, userId).queryRecentMessageList();
    }

    /**
     * Paging is by receiveTime and pageSize, and is passed straight to the helper.
     */
    @Override
    public List<ApplyFriendMessageBeen> queryFriendApplies(String userId, long receiveTime, int pageSize) {
        return new ApplyFriendDBUtil(context, userId).queryMessageList(receiveTime, pageSize);
    }

    @Override
    public List<ApplyCallMessageBeen> queryCallApplies(String userId, long receiveTime, int pageSize) {
        return new ApplyCallDBUtil(context, userId).queryMessageList(receiveTime, pageSize);
    }

    /**
     * Reads one conversation type for userId, paged by receiveTime and pageSize.
     */
    @Override
    public List<PrivateMessageBeen> queryPrivateMessages(int conversationType, String userId, long receiveTime, int pageSize) {
        return new IMMessageDBUtil(context, userId).queryMessageByConversation(conversationType, receiveTime, pageSize);
    }

    /**
     * Asks the helper for messages between userId and senderId, with the same paging pair.
     */
    @Override
    public List<PrivateMessageBeen> queryPrivateMessagesPaged(String userId,
                                                              String senderId,
                                                              long receiveTime,
                                                              int pageSize) {
        return new IMMessageDBUtil(context, userId).queryMessageP2P(userId, senderId, receiveTime, pageSize);
    }

    /**
     * Delegates to queryPrivateMessageImageList for this user and peer.
     */
    @Override
    public List<PrivateMessageBeen> queryPrivateMessagesByPeer(String userId, String peerId) {
        return new IMMessageDBUtil(context, userId).queryPrivateMessageImageList(userId, peerId);
    }

    /**
     * Writes the message row and a recent-contact row with flag 1 under the sender id before any
     * send. Rows for type 2 therefore exist locally but never reach the sender.
     */
    @Override
    public void sendPrivateMessage(final PrivateMessageBeen m, final MessageCallback c) {
        new IMMessageDBUtil(context, m.getSenderId()).insertMessage(m);
        new RecentContactsDBUtil(context, m.getSenderId()).insertOrUpdateRecentMessage(m, 1);

        // Content type 1 goes through sendIMMessage and must be an IMMessageBeen; any type other
        // than 1 or 2 goes straight to sendThroughSender.
        if (m.getMsgContentType() == 2) {
            // content type 2 is stored only, not sent
        } else if (m.getMsgContentType() == 1) {
            sendIMMessage((IMMessageBeen) m, c);
        } else {
            sendThroughSender(m, c);
        }
    }

    /**
     * Uses updateMessageToSending instead of inserting, so no new message or recent-contact row is
     * written here.
     */
    @Override
    public void sendPrivateMessageTo(final PrivateMessageBeen m, final String targetId,
                                     final MessageCallback c) {
        IMMessageDBUtil util = new IMMessageDBUtil(context, targetId);
        util.updateMessageToSending(m);
        if (m.getMsgContentType() == 2) {
            // content type 2 is stored only, not sent
        } else if (m.getMsgContentType() == 1) {
            // A type-1 message with an image to upload skips sendIMMessage and is sent by
            // sendThroughSender.
            if (m.hasUploadImage()) {
                sendThroughSender(m, c);
            } else {
                sendIMMessage((IMMessageBeen) m, c);
            }
        } else {
            sendThroughSender(m, c);
        }
    }

    /**
     * Passes call-chat messages to the sender unchanged, with no database write.
     */
    @Override
    public void sendCallChat(final CallChatMessageBeen m, final MessageCallback<CallChatMessageBeen> c) {
        if (sendListener != null) {
            sendListener.sendCallChat(m, c);
        }
    }

    /**
     * Returns the result of clearP2PUnreadCount for targetId under senderId's helper.
     */
    @Override
    public int countMessages(String targetId, String senderId) {
        return new RecentContactsDBUtil(context, senderId).clearP2PUnreadCount(targetId);
    }

    /**
     * Returns the result of agreeFriendApply for userId under targetId's helper.
     */
    @Override
    public int countUnread(String targetId, String userId) {
        return new ApplyFriendDBUtil(context, targetId).agreeFriendApply(userId);
    }

    /**
     * Stores the call apply through receiveMessage on the helper for targetId; handleApplyCall
     * below only forwards here.
     */
    public void saveApplyCall(
            ApplyCallMessageBeen message, String targetId) {
        new ApplyCallDBUtil(context, targetId).receiveMessage(message);
    }

    public void handleApplyCall(ApplyCallMessageBeen message, String userId) {
        saveApplyCall(message, userId);
    }

    /**
     * Goes through registerListener, so the same key rules apply as for any BaseListener.
     */
    public void addApplyCallListener(ApplyCallListener listener) {
        registerListener(listener);
    }

    public void removeApplyCallListener(ApplyCallListener listener) {
        unregisterListener(listener);
    }

    public void register(BaseListener listener) {
        registerListener(listener);
    }

    public void unregister(BaseListener listener) {
        unregisterListener(listener);
    }

    /**
     * Removes by key from all five keyed lists, whatever the listener's type; privateListeners are
     * not touched.
     */
    @Override
    public void unregisterListener(BaseListener base) {
        if (base == null) {
            return;
        }

        // Walks backwards so a removal does not shift the indexes still to be visited. Example:
        // [a, b, a] minus key a removes index 2, keeps 1 and removes 0, leaving [b].
        if (recentContactListeners != null) {
            for (int i = recentContactListeners.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(recentContactListeners.get(i).getKey(), base.getKey())) {
                    recentContactListeners.remove(i);
                }
            }
        }
        if (applyCallListeners != null) {
            for (int i = applyCallListeners.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(applyCallListeners.get(i).getKey(), base.getKey())) {
                    applyCallListeners.remove(i);
                }
            }
        }
        if (friendApplyListeners != null) {
            for (int i = friendApplyListeners.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(friendApplyListeners.get(i).getKey(), base.getKey())) {
                    friendApplyListeners.remove(i);
                }
            }
        }
        if (callChatListeners != null) {
            for (int i = callChatListeners.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(callChatListeners.get(i).getKey(), base.getKey())) {
                    callChatListeners.remove(i);
                }
            }
        }
        if (chatRoomListeners != null) {
            for (int i = chatRoomListeners.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(chatRoomListeners.get(i).getKey(), base.getKey())) {
                    chatRoomListeners.remove(i);
                }
            }
        }
    }

    /**
     * A listener joins only the first list whose type it matches, in the order recent contact,
     * friend apply, apply call, call chat, chat room.
     */
    @Override
    public void registerListener(final BaseListener base) {
        if (base == null) {
            return;
        }

        // Creating the list here is not synchronised, so concurrent first registrations may each
        // build a new list.
        if (base instanceof RecentContactListener) {
            if (recentContactListeners == null) {
                recentContactListeners = new CopyOnWriteArrayList<>();
            }
            // Keys are compared with TextUtils.equals, so a second listener with key "x" is
            // ignored while the first stays; two null keys also count as equal.
            for (RecentContactListener listener : recentContactListeners) {
                if (TextUtils.equals(listener.getKey(), base.getKey())) {
                    return;
                }
            }
            recentContactListeners.add((RecentContactListener) base);
        } else if (base instanceof FriendApplyListener) {
            if (friendApplyListeners == null) {
                friendApplyListeners = new CopyOnWriteArrayList<>();
            }
            for (FriendApplyListener listener : friendApplyListeners) {
                if (TextUtils.equals(listener.getKey(), base.getKey())) {
                    return;
                }
            }
            friendApplyListeners.add((FriendApplyListener) base);
        } else if (base instanceof ApplyCallListener) {
            if (applyCallListeners == null) {
                applyCallListeners = new CopyOnWriteArrayList<>();
            }
            for (ApplyCallListener listener : applyCallListeners) {
                if (TextUtils.equals(listener.getKey(), base.getKey())) {
                    return;
                }
            }
            applyCallListeners.add((ApplyCallListener) base);
        } else if (base instanceof CallChatListener) {
            if (callChatListeners == null) {
                callChatListeners = new CopyOnWriteArrayList<>();
            }
            for (CallChatListener listener : callChatListeners) {
                if (TextUtils.equals(listener.getKey(), base.getKey())) {
                    return;
                }
            }
            callChatListeners.add((CallChatListener) base);
        } else if (base instanceof ChatRoomListener) {
            if (chatRoomListeners == null) {
                chatRoomListeners = new CopyOnWriteArrayList<>();
            }
            for (ChatRoomListener listener : chatRoomListeners) {
                if (TextUtils.equals(listener.getKey(), base.getKey())) {
                    return;
                }
            }
            chatRoomListeners.add((ChatRoomListener) base);
        }
    }

    /**
     * Only one dispatch listener exists; a later call replaces it.
     */
    @Override
    public void setMessageListener(MessageDispatchListener base) {
        messageListener = base;
    }

    @Override
    public void setSendListener(MessageSender base) {
        sendListener = base;
    }

    /**
     * Private listeners are keyed by target id, so at most one is kept per id and later ones with
     * the same id are dropped.
     */
    @Override
    public void setPrivateListener(PrivateListener base) {
        if (base == null) {
            return;
        }

        if (privateListeners == null) {
            privateListeners = new CopyOnWriteArrayList<>();
        }

        for (PrivateListener listener : privateListeners) {
            if (TextUtils.equals(listener.getTargetId(), base.getTargetId())) {
                return;
            }
        }

        privateListeners.add(base);
    }

    @Override
    public void removePrivateListener(PrivateListener base) {
        if (base == null) {
            return;
        }

        if (privateListeners == null) {
            return;
        }

        // Same backward removal as unregisterListener, matching on getTargetId.
        for (int i = privateListeners.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(privateListeners.get(i).getTargetId(), base.getTargetId())) {
                privateListeners.remove(i);
            }
        }
    }

    /**
     * Sends through the sender and maps its four callbacks onto database updates under the
     * message's sender id before forwarding to c.
     */
    public final void sendIMMessage(final IMMessageBeen m, final MessageCallback<IMMessageBeen> c) {
        if (sendListener != null) {
            sendListener.sendIMMessage(m, new MessageCallback<IMMessageBeen>() {
                @Override
                public void onReceive(IMMessageBeen entity) {
                    // onReceive stores status 3 for the row before passing the entity on to
                    // c.onReceive.
                    if (entity instanceof PrivateMessageBeen) {
                        new IMMessageDBUtil(context, entity.getSenderId()).updateMessageSendFailed(((PrivateMessageBeen) entity).getRowId(), 3);
                    }
                    c.onReceive(entity);
                }

                @Override
                public void onDelete(IMMessageBeen entity) {
                    // For private messages, onDelete rewrites the stored message and
                    // recent-contact content, then starts a second send through sendThroughSender,
                    // which then reports to c; other types go straight to c.onDelete.
                    if (entity instanceof PrivateMessageBeen) {
                        IMMessageDBUtil util = new IMMessageDBUtil(context, entity.getSenderId());
                        util.updateMessageContent((PrivateMessageBeen) entity);
                        RecentContactsDBUtil rUtil = new RecentContactsDBUtil(context, entity.getSenderId());
                        rUtil.updateMessageContent((PrivateMessageBeen) entity);
                        sendThroughSender((PrivateMessageBeen) entity, c);
                    } else {
                        c.onDelete(entity);
                    }
                }

                @Override
                public void onUpdate(IMMessageBeen entity) {
                    // onUpdate stores whatever status the entity carries for its row id.
                    new IMMessageDBUtil(context, entity.getSenderId()).updateMessageSendFailed(((PrivateMessageBeen) entity).getRowId(), entity.getStatus());
                    if (c != null) {
                        c.onUpdate(entity);
                    }
                }

                @Override
                public void onSend(IMMessageBeen entity) {
                    new IMMessageDBUtil(context, entity.getSenderId()).updateMessageSendSuccess(((PrivateMessageBeen) entity));
                    if (c != null) {
                        c.onSend(entity);
                    }
                }
            });
        }
    }

    /**
     * Second send path; results are written through one helper built from the original entity's
     * sender id before the send starts.
     */
    public final void sendThroughSender(final PrivateMessageBeen entity,
                                        final MessageCallback<IMMessageBeen> callback) {
        final IMMessageDBUtil util = new IMMessageDBUtil(context, entity.getSenderId());
        if (sendListener != null) {
            sendListener.sendPrivateMessage(entity, new MessageCallback<PrivateMessageBeen>() {
                // onDelete and onSend both mark the row sent; onReceive and onUpdate store the
                // entity's status and are both reported to callback.onUpdate.
                @Override
                public void onDelete(PrivateMessageBeen entity) {
                    util.updateMessageSendSuccess(entity);
                    callback.onDelete(entity);
                }

                @Override
                public void onReceive(PrivateMessageBeen entity) {
                    util.updateMessageSendFailed(((PrivateMessageBeen) entity).getRowId(), entity.getStatus());
                    callback.onUpdate(entity);
                }

                @Override
                public void onUpdate(PrivateMessageBeen entity) {
                    util.updateMessageSendFailed(((PrivateMessageBeen) entity).getRowId(), entity.getStatus());
                    callback.onUpdate(entity);
                }

                @Override
                public void onSend(PrivateMessageBeen entity) {
                    util.updateMessageSendSuccess(entity);
                    callback.onSend(entity);
                }
            });
        }
    }

    /**
     * Receive handler bound to one user id; its database helpers use appContext, while the
     * MessageCenter hand-off uses the manager's context.
     */
    public class MessageReceiver implements RongIMClient.OnReceiveMessageListener {

        public String userId;
        public Context appContext;

        public MessageReceiver(String userId, Context context) {
            this.userId = userId;
            this.appContext = context;
        }

        /**
         * Each return in this method is true, including for dropped, unparsed or failed messages.
         */
        @Override
        public boolean onReceived(io.rong.imlib.model.Message m, int i) {
            // Only three content classes go on to parsing; any other Rong content is dropped here.
            if (!(m.getContent() instanceof CustomTextMessage) && !(m.getContent() instanceof TextMessage) && !(m.getContent() instanceof CustomGiftMessage)) {
                return true;
            }

            String message = null;

            // Each of the three classes carries the payload as a string, taken from getContent.
            if (m.getContent() instanceof CustomGiftMessage) {
                message = ((CustomGiftMessage) m.getContent()).getContent();
            } else if (m.getContent() instanceof CustomTextMessage) {
                message = ((CustomTextMessage) m.getContent()).getContent();
            } else if (m.getContent() instanceof TextMessage) {
                message = ((TextMessage) m.getContent()).getContent();
            }

            Log.i("FAN", "you have got a custom message: " + message);

            if (TextUtils.isEmpty(message)) {
                return true;
            }

            IMMessageBeen messageBeen = null;

            // Any parse exception is swallowed, so a bad payload ends as a null message and is
            // dropped below.
            try {
                messageBeen = IMMessageFactory.parseMessage(message);
            } catch (Exception e) {
            }

            if (messageBeen == null) {
                return true;
            }

            // The payload is parsed a second time as JSON only to copy the "extra" field as a
            // string; a JSON error here skips all dispatch below and is printed.
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("extra")) {
                    messageBeen.setExtraJson(jsonObject.getString("extra"));
                }

                if (messageBeen.isApplyFriendMessage()) {//好友申请
                    ApplyFriendMessageBeen friendMessageBeen = (ApplyFriendMessageBeen) messageBeen;
                    // Type 420 calls cancelApply for the sender and notifies the friend-apply
                    // listeners.
                    if (messageBeen.getContentType() == 420) {//取消申请
                        new ApplyFriendDBUtil(appContext, userId).cancelApply(friendMessageBeen.getSenderId());
                        notifyApplyFriend(friendMessageBeen);
                    } else if (!TextUtils.equals("friend", ((ApplyFriendMessageBeen) messageBeen).getRelation())) {
                        long rowId = new ApplyFriendDBUtil(appContext, userId).insertMessage(friendMessageBeen);
                        if (rowId < 1) {
                            return true;
                        } else {
                            friendMessageBeen.setRowId(rowId);
                        }
                        notifyApplyFriend(friendMessageBeen);
                    }
                    if (messageListener != null) {
                        messageListener.onApplyFriend(friendMessageBeen);
                    }
                } else if (messageBeen.isCallMessage()) {
                    // Only type 413 is stored, and its row id is set; every call message is then
                    // notified and offered to MessageCenter.
                    if (messageBeen.getContentType() == 413) {
                        long rowId = new ApplyCallDBUtil(appContext, userId).insertMessage((ApplyCallMessageBeen) messageBeen);
                        ((ApplyCallMessageBeen) messageBeen).setRowId(rowId);
                    }
                    notifyApplyCall((ApplyCallMessageBeen) messageBeen);
                    MessageCenter.initialize(context).offer(messageBeen);
                } else if (messageBeen.isCallChatMessage()) {//拨打通话中发送的消息
                    // List listeners are notified before the dispatch listener, but both sets of
                    // calls are async only for the list listeners.
                    notifyCallChat((CallChatMessageBeen) messageBeen);
                    if (messageListener != null) {
                        messageListener.onCallChat((CallChatMessageBeen) messageBeen);
                    }
                } else {
                    // Types 200, 503, 103, 700 and 229 go only to the dispatch listener, with no
                    // storage or list notify; 200 and 229 are cast to their specific classes.
                    if (messageBeen.getContentType() == 200) {
                        if (messageListener != null) {
                            messageListener.onLivePlay((LivePlayMessageBeen) messageBeen);
                        }
                    } else if (messageBeen.getContentType() == 503) {
                        if (messageListener != null) {
                            messageListener.onExpired(messageBeen);
                        }
                    } else if (messageBeen.getContentType() == 103) {

                        if (messageListener != null) {
                            messageListener.onIMMessage(messageBeen);
                        }

                    } else if (messageBeen.getContentType() == 700) {
                        if (messageListener != null) {
                            messageListener.onSystemMessage(messageBeen);
                        }
                    } else if (messageBeen.getContentType() == 229) {//测试网络
                        if (messageListener != null) {
                            messageListener.onTestNetwork((TestNetworkMessageBeen) messageBeen);
                        }
                    } else if (messageBeen.isCustomContentMessage()) {//其他消息类型
                        // Custom content is stored and routed by conversation type, while anything
                        // else that reaches the final else is treated as a chat-room message.
                        PrivateMessageBeen friendMessageBeen = (PrivateMessageBeen) messageBeen;


                        // Conversation type 0 with an empty sender id or sender name is dropped
                        // before any storage.
                        if (messageBeen.getConversationType() == 0 &&
                                (TextUtils.isEmpty(messageBeen.getSenderId()) || TextUtils.isEmpty(friendMessageBeen.getSenderName()))) {
                            return true;
                        }
                        // An insert result of -1 is used below to skip the task dispatch and the
                        // private-message notify.
                        long rowId = new IMMessageDBUtil(appContext, userId).insertMessage(friendMessageBeen);

                        RecentContactsDBUtil recentContactsUtil = new RecentContactsDBUtil(appContext, userId);

                        int relationFlag = friendMessageBeen.getRelationFlag();

                        recentContactsUtil.insertOrUpdateRecentMessage((PrivateMessageBeen) messageBeen, relationFlag);

                        // The recent-contact object sent to listeners carries an unread count of 1
                        // for this message, whatever count the stored row holds.
                        RecentContactBeen recentContactBeen = RecentContactBeen.createByReceiveMessage(friendMessageBeen, relationFlag);
                        recentContactBeen.setUnreadCount(1);


                        // Conversation types 1, 15, 5 and 7 each have their own dispatch method;
                        // any other type goes to onPrivateNotice.
                        if (friendMessageBeen.getConversationType() == 1) {
                            if (messageListener != null) {
                                messageListener.onCustomMessage((PrivateMessageBeen) friendMessageBeen);
                            }
                        } else if (friendMessageBeen.getConversationType() == 15) {
                            if (messageListener != null) {
                                messageListener.onPrivateMessage((PrivateMessageBeen) friendMessageBeen);
                            }
                        } else if (friendMessageBeen.getConversationType() == 5) {
                            // Type 5 is dispatched as a task only when the insert did not return
                            // -1.
                            if (rowId != -1) {
                                if (messageListener != null) {
                                    messageListener.onTask((TaskMessageBeen) messageBeen);
                                }
                            }
                        } else if (friendMessageBeen.getConversationType() == 7) {
                            if (messageListener != null) {
                                messageListener.onGroupMessage((PrivateMessageBeen) friendMessageBeen);
                            }
                        } else {
                            if (messageListener != null) {
                                messageListener.onPrivateNotice(friendMessageBeen);
                            }
                        }

                        // Private listeners hear only stored messages, while recent-contact
                        // listeners are notified on every path that gets this far.
                        if (rowId != -1) {
                            notifyPrivateMessage((PrivateMessageBeen) messageBeen);
                        }

                        notifyRecentContact(recentContactBeen);
                    } else {
                        // Any message that matched none of the branches above must be a
                        // ChatRoomMessageBeen, otherwise the cast throws and is caught below.
                        notifyChatRoom((ChatRoomMessageBeen) messageBeen);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    /**
     * Returns null when the context is null. When no running process has this pid, the system's
     * own name for this process is used, else the application's declared process name.
     */
    public static String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        // Matches this process by pid in the running-process list.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        // The list may be null or leave this process out; from API 28 the process names itself,
        // else it is taken for the application's declared process.
        String name = android.os.Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return TextUtils.isEmpty(name) ? cxt.getApplicationInfo().processName : name;
    }

    public static void initRongIm(Application application, String key) {
        RongIMClient.init(application, key);
    }

    /**
     * Any exception, such as a missing package, yields false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // Tests the FLAG_DEBUGGABLE bit of the application flags.
            if (pinfo != null && (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * Posts one Runnable per listener, all sharing the same message object, and skips null
     * entries. Iteration walks a snapshot of the copy-on-write list on the caller's thread, so the
     * list may change on another thread while this loop runs. The same holds for
     * the other notify methods.
     */
    public final void notifyPrivateMessage(final PrivateMessageBeen messageBeen) {
        if (privateListeners != null && privateListeners.size() >= 0) {
            Iterator<PrivateListener> iterator = privateListeners.iterator();
            while (iterator.hasNext()) {
                final PrivateListener listener = iterator.next();
                if (listener == null) {
                    continue;
                }
                // Each posted Runnable captures its listener, so a listener removed after posting
                // still receives this message.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(messageBeen);
                    }
                });
            }
        }
    }

    /**
     * Recent-contact listeners get the same object; a change one listener makes to it is seen by
     * the rest.
     */
    public final void notifyRecentContact(final RecentContactBeen recentContactBeen) {
        if (recentContactListeners != null && recentContactListeners.size() >= 0) {
            Iterator<RecentContactListener> iterator = recentContactListeners.iterator();
            while (iterator.hasNext()) {
                final RecentContactListener listener = iterator.next();
                if (listener == null) {
                    continue;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecentContact(recentContactBeen);
                    }
                });
            }
        }
    }

    /**
     * An empty list returns at once; otherwise this works like notifyPrivateMessage.
     */
    public final void notifyApplyFriend(final ApplyFriendMessageBeen messageBeen) {
        if (friendApplyListeners != null && !friendApplyListeners.isEmpty()) {
            Iterator<FriendApplyListener> iterator = friendApplyListeners.iterator();
            while (iterator.hasNext()) {
                final FriendApplyListener listener = iterator.next();
                if (listener == null) {
                    continue;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onApplyFriend(messageBeen);
                    }
                });
            }
        }
    }

    /**
     * Listeners receive the message with the row id set in MessageReceiver for type 413.
     */
    public final void notifyApplyCall(final ApplyCallMessageBeen messageBeen) {
        if (applyCallListeners != null && !applyCallListeners.isEmpty()) {
            Iterator<ApplyCallListener> iterator = applyCallListeners.iterator();
            while (iterator.hasNext()) {
                final ApplyCallListener listener = iterator.next();
                if (listener == null) {
                    continue;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onApplyCall(messageBeen);
                    }
                });
            }
        }
    }

    /**
     * Same posting pattern, for chat-room messages from the final branch in MessageReceiver.
     */
    public final void notifyChatRoom(final ChatRoomMessageBeen messageBeen) {
        if (chatRoomListeners != null && chatRoomListeners.size() >= 0) {
            Iterator<ChatRoomListener> iterator = chatRoomListeners.iterator();
            while (iterator.hasNext()) {
                final ChatRoomListener listener = iterator.next();
                if (listener == null) {
                    continue;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChatRoomMessage(messageBeen);
                    }
                });
            }
        }
    }

    /**
     * Posts to call-chat listeners before the dispatch listener is called synchronously in
     * MessageReceiver.
     */
    public final void notifyCallChat(final CallChatMessageBeen messageBeen) {
        if (callChatListeners != null && !callChatListeners.isEmpty()) {
            Iterator<CallChatListener> iterator = callChatListeners.iterator();
            while (iterator.hasNext()) {
                final CallChatListener listener = iterator.next();
                if (listener == null) {
                    continue;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCallChat(messageBeen);
                    }
                });
            }
        }
    }

}
