package im.messaging.callback;

import android.app.Application;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.RecentContactBeen;

import java.util.List;

/**
 * 消息查询、监听注册与发送接口
 */
public interface MessageStore {

    /**
     * 初始化存储模块
     * @param application 上下文
     * @param dbName 数据库名称
     */
    int initialize(Application application, String dbName);

    /**
     * 连接服务器
     * @param app 应用
     * @param token 用户token
     * @param callback 回调
     */
    void connect(String tag, Application app, String token, ConnectionCallback callback);

    /**
     * 查询指定会话的未读消息数量
     * @param conversationType 会话类型（私聊/群聊等）
     * @param targetId 目标ID（私聊为对方ID，群聊为群组ID）
     */
    int getUnreadCount(int conversationType, String targetId);


    /**
     * The listener reports its target through PrivateListener.getTargetId.
     */
    void setPrivateListener(final PrivateListener listener);

    /**
     * Counterpart of setPrivateListener for the same listener instance.
     */
    void removePrivateListener(final PrivateListener listener);

    /**
     * Takes the conversation type as a String, whereas getUnreadCount takes an int.
     */
    int countUnread(String userId, String conversationType);

    /**
     * Counts messages for the given userId and contactId pair.
     */
    int countMessages(String userId, String contactId);

    /**
     * 获取聊天记录
     * @return 消息列表
     */
    List<PrivateMessageBeen> queryPrivateMessages(int conversationType, String targetId, long beforeTime, int limit);

    /**
     * 查询消息列表（支持分页）
     * @param userId 当前用户ID
     * @param targetId 目标ID
     * @param lastMessageTime 上一页最后一条消息时间
     * @param limit 每页数量
     * @return 消息列表
     */
    List<PrivateMessageBeen> queryPrivateMessagesPaged(String userId, String targetId, long lastMessageTime, int limit);

    /**
     * 查询指定用户间的所有消息
     * @param userId 用户ID
     * @param targetId 目标ID
     * @return 消息列表
     */
    List<PrivateMessageBeen> queryPrivateMessagesByPeer(String userId, String targetId);

    /**
     * 查询最近联系人
     * @param currentUserId 当前用户ID
     */
    List<RecentContactBeen> queryRecentContacts(String currentUserId);

    /**
     * Same signature as queryRecentContacts; both take the current user id.
     */
    List<RecentContactBeen> getRecentContacts(String currentUserId);
    /**
     * 查询好友申请列表（支持分页）
     * @param userId 当前用户ID
     * @param firstTime 起始时间
     * @param limit 每页数量
     * @return 消息列表
     */
    List<ApplyFriendMessageBeen> queryFriendApplies(String userId, long firstTime, int limit);
    /**
     * 查询通话申请列表（支持分页）
     * @param userId 当前用户ID
     * @param firstTime 起始时间
     * @param limit 每页数量
     * @return 消息列表
     */
    List<ApplyCallMessageBeen> queryCallApplies(String userId, long firstTime, int limit);

    /**
     * 注册监听
     * @param listener 监听器
     */
    void registerListener(BaseListener listener);

    /**
     * Counterpart of registerListener for the same BaseListener instance.
     */
    void unregisterListener(BaseListener listener);

    /**
     * Takes the MessageDispatchListener type that MessageCenter.dispatch calls into.
     */
    void setMessageListener(MessageDispatchListener listener);
    /**
     * Takes a MessageSender, which has send methods for IM, call chat and private messages.
     */
    void setSendListener(MessageSender sender);


    /**
     * The callback here is a raw MessageCallback, while sendCallChat takes a typed one.
     */
    void sendPrivateMessage(final PrivateMessageBeen privateMessageBody, MessageCallback messageCallback);
    /**
     * 发送消息
     * @param been 消息
     */
    void sendPrivateMessageTo(final PrivateMessageBeen been, String senderId, MessageCallback messageCallback);

    void sendCallChat(CallChatMessageBeen callChatMessageBeen,  MessageCallback<CallChatMessageBeen> listener);
}
