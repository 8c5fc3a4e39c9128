/*
 * Acts as a lazily created singleton for chat data. Message history and listener registration go
 * to the local message store, while friend status, call fees, customer service and reporting go to
 * the IM HTTP service as Observables. imApi is assigned before the instance is published, so
 * callers of getInstance never see it null.
 */
package app.im.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.zalnelor.im.been.PrivateMessageBeen;
import com.torlavex.tv.data.CallUserFeesResp;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.im.IMApi;

import io.reactivex.Observable;

import app.im.client.ImManager;
import im.messaging.callback.MessageCallback;
import im.messaging.callback.MessageStore;
import im.messaging.callback.PrivateListener;

import java.util.List;

public class MessageRepository extends BaseModel {

    public static volatile MessageRepository instance;
    public IMApi imApi;
    public MessageStore database = ImManager.getMessageStore(TitanApplication.getInstance());

    public static MessageRepository getInstance() {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    MessageRepository created = new MessageRepository();
                    created.imApi = ApiClient.createService(IMApi.class, ApiUrls.getApiUrl(), true);
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * Type 0 reads the conversation between uid and toId; any other type queries the store by type
     * for uid and ignores toId. Both branches pass sightId and a fixed 30 to the store.
     */
    public List<PrivateMessageBeen> loadPrivateMessages(int type, String uid, String toId, long sightId) {
        if (type == 0) {
            return database.queryPrivateMessagesPaged(uid, toId, sightId, 30);
        } else {
            return database.queryPrivateMessages(type, uid, sightId, 30);
        }
    }

    public Observable<CallUserFeesResp> getUserCallFees(String id) {
        return imApi.getUserCallFees(id);
    }

    public void savePrivateMessage(PrivateMessageBeen message, MessageCallback callback) {
        database.sendPrivateMessage(message, callback);
    }

    /**
     * Forwards the uid and toId pair to the store's countMessages and returns nothing to the
     * caller.
     */
    public void markRead(String uid, String toId) {
        database.countMessages(uid, toId);
    }

    /**
     * Forwards type and uid to the store's getUnreadCount and returns nothing.
     */
    public void clearMessages(int type, String uid) {
        database.getUnreadCount(type, uid);
    }

    /**
     * A listener registered here should later be passed to unregisterListener, which calls the
     * store's matching remove method.
     */
    public void registerListener(PrivateListener listener) {
        database.setPrivateListener(listener);
    }

    public Observable<FriendStatusEntity> checkFriendStatus(String uid) {
        return imApi.checkFriendStatus(uid);
    }

    public Observable<SplashBeen> getCustomerServiceStatus() {
        return imApi.getCustomerServiceStatus();
    }

    public void unregisterListener(PrivateListener listener) {
        database.removePrivateListener(listener);
    }

    public Observable<UserInfoBeen> getCustomerServiceInfo(String uid) {
        return imApi.getCustomerServiceInfo(uid);
    }

    public Observable<Object> reportUser(String uid, String description) {
        // Reports are always sent with the target kind "user".
        return imApi.report(uid, description, "user");
    }
}
