/*
 * Keeps one shared connection service client, built on first use, and wraps its calls for a link
 * session: heartbeat, success, pause, resume and disconnect, plus balance lookup, reporting a user
 * and sending a gift. Each method hands its arguments to the service and returns the service's
 * observable without subscribing, so the caller handles threading and errors.
 */
package app.tv.connection.api;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.SendGiftEntity;
import com.calvafen.atlas.tv.connection.IConnectionApi;

import app.net.ApiClient;
import app.net.ApiUrls;
import app.personal.model.FollowModel;

import io.reactivex.Observable;

public class ConnectionCallApi extends FollowModel {

    public IConnectionApi connectionApi;

    public static volatile ConnectionCallApi instance;

    /**
     * The client is set on a local object before it is written to the volatile field, so callers
     * never get an instance whose connectionApi is still null.
     */
    public static ConnectionCallApi getInstance() {
        if (instance == null) {
            synchronized (ConnectionCallApi.class) {
                if (instance == null) {
                    ConnectionCallApi created = new ConnectionCallApi();
                    created.connectionApi = ApiClient.createService(IConnectionApi.class, ApiUrls.getApiUrl(), true);
                    instance = created;
                }
            }
        }
        return instance;
    }

    public Observable<Object> sendHeartbeat(int id, String role) {
        return connectionApi.heartbeat(id, role);
    }

    public Observable<Object> sendSuccess(int id, String role) {
        return connectionApi.success(id, role);
    }

    public Observable<Object> resumeLink(int id) {
        return connectionApi.resumeLinkConn(id);
    }

    public Observable<AccountInfoBean> fetchDiamond(String user_id) {
        return connectionApi.getUserDiamond(user_id);
    }

    /**
     * The report type is always passed as "user", so this wrapper can only file reports of that
     * kind.
     */
    public Observable<Object> reportUser(String user_id, String reason) {
        return connectionApi.report(user_id, reason, "user");
    }

    public Observable<Object> notifyDisconnected(int id, String role) {
        return connectionApi.disconnected(id, role);
    }

    public Observable<Object> pauseLink(int id) {
        return connectionApi.pauseLinkConn(id);
    }

    public Observable<SendGiftEntity> sendGift(String apd_id, String consultant_token, String consultant_sign, int role, String nonce, int quantity, String history_id) {
        return connectionApi.sendGift(apd_id, consultant_token, consultant_sign, role, nonce, quantity, history_id);
    }

}
