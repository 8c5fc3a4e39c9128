/*
 * Provides a lazily created singleton that reads the conversation between two users from the local
 * message store. The whole list is returned synchronously, and no paging arguments are passed.
 */
package app.im.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.zalnelor.im.been.PrivateMessageBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.im.IMApi;

import app.im.client.ImManager;
import im.messaging.callback.MessageStore;

import java.util.List;

public class PrivateMessageRepository extends BaseModel {

    public static volatile PrivateMessageRepository instance;
    /**
     * The store is obtained from the application instance when the object is constructed, and
     * every loadPrivateMessages call goes through this one reference.
     */
    public MessageStore database = ImManager.getMessageStore(TitanApplication.getInstance());

    public static PrivateMessageRepository getInstance() {
        if (instance == null) {
            synchronized (PrivateMessageRepository.class) {
                if (instance == null) {
                    instance = new PrivateMessageRepository();
                    IMApi imApi = ApiClient.createService(IMApi.class, ApiUrls.getApiUrl(), true);
                }
            }
        }
        return instance;
    }

    public List<PrivateMessageBeen> loadPrivateMessages(String uid, String toId) {
        return database.queryPrivateMessagesByPeer(uid, toId);
    }

}
