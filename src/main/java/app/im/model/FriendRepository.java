package app.im.model;

import app.net.ApiClient;
import app.net.ApiUrls;
import app.personal.model.FollowModel;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.torlavex.tv.data.FriendStatusEntity;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.im.IMApi;

import io.reactivex.Observable;

import app.im.client.ImManager;
import im.messaging.callback.MessageStore;

import java.util.List;

/**
 * Mixes local store reads (applies, unread counts) with one network call, checkFriendStatus.
 */
public class FriendRepository extends FollowModel {

    public static volatile FriendRepository instance;
    public IMApi imApi;
    public MessageStore database = ImManager.getMessageStore(TitanApplication.getInstance());

    public static FriendRepository getInstance() {
        if (instance == null) {
            synchronized (FriendRepository.class) {
                if (instance == null) {
                    // The constructor leaves imApi null; it is set right after, before the instance
                    // is published.
                    FriendRepository created = new FriendRepository();
                    created.imApi = ApiClient.createService(IMApi.class, ApiUrls.getApiUrl(), true);
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * sightId and size go straight to the local store; nothing is fetched from the server.
     */
    public List<ApplyFriendMessageBeen> loadApplyFriends(String uid, long sightId, int size) {
        return database.queryFriendApplies(uid, sightId, size);
    }

    public Observable<FriendStatusEntity> checkFriendStatus(String uid) {
        return imApi.checkFriendStatus(uid);
    }

    /**
     * Reads the unread count from the local store only.
     */
    public int countApplies(String ft_uid, String ft_kind) {
        return database.countUnread(ft_uid, ft_kind);
    }

    public List<ApplyCallMessageBeen> loadApplyCalls(String uid, long sid, int size) {
        return database.queryCallApplies(uid, sid, size);
    }
}
