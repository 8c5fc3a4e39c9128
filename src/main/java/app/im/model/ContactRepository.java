/*
 * Provides a lazily created, process-wide contact repository that combines the local message
 * store, read synchronously, with the IM HTTP service, returned as an Observable. Double-checked
 * locking on the class plus the volatile field means only one instance is created across threads.
 */
package app.im.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.zalnelor.im.been.RecentContactBeen;
import com.torlavex.tv.data.FriendStatusEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.im.IMApi;

import io.reactivex.Observable;

import app.im.client.ImManager;
import im.messaging.callback.MessageStore;

import java.util.List;

public class ContactRepository extends BaseModel {

    public static volatile ContactRepository instance;
    public IMApi imApi;
    /**
     * The store is fetched with the application instance as context when the object is
     * constructed, so TitanApplication must already exist before the first getInstance call.
     */
    public MessageStore database = ImManager.getMessageStore(TitanApplication.getInstance());

    public static ContactRepository getInstance() {
        if (instance == null) {
            synchronized (ContactRepository.class) {
                if (instance == null) {
                    ContactRepository repository = new ContactRepository();
                    // imApi is assigned after the constructor and before the instance is published,
                    // so every getInstance call returns a fully set-up instance.
                    repository.imApi = ApiClient.createService(IMApi.class, ApiUrls.getApiUrl(), true);
                    instance = repository;
                }
            }
        }
        return instance;
    }

    public List<RecentContactBeen> loadRecentContacts(String uid) {
        return database.getRecentContacts(uid);
    }

    public Observable<FriendStatusEntity> checkFriendStatus(String uid) {
        return imApi.checkFriendStatus(uid);
    }
}
