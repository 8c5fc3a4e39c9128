/*
 * Holds a lazily created singleton, guarded by double-checked locking on a volatile field, whose
 * only job is reading a user's recent contacts from the local message store.
 */
package app.im.model;

import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.TitanApplication;

import app.im.client.ImManager;
import im.messaging.callback.MessageStore;

import java.util.List;

public class RecentContactRepository extends BaseModel {

    public static volatile RecentContactRepository instance;
    public MessageStore database = ImManager.getMessageStore(TitanApplication.getInstance());

    public static RecentContactRepository getInstance() {
        if (instance == null) {
            synchronized (RecentContactRepository.class) {
                if (instance == null) {
                    instance = new RecentContactRepository();
                }
            }
        }
        return instance;
    }

    public List<RecentContactBeen> loadRecentContacts(String uid) {
        // Uses the store's queryRecentContacts, a different store method from the
        // getRecentContacts call in ContactRepository.
        return database.queryRecentContacts(uid);
    }
}
