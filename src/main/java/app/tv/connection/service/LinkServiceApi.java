/*
 * Creates its own connection service client for each instance and wraps its calls for applying for
 * and cancelling a room link, loading the diamond list, setting a gift diamond and reporting a
 * disconnect. Each method returns the service's observable without subscribing.
 */
package app.tv.connection.service;

import com.torlavex.tv.data.ApplyLinkEntity;
import com.calvafen.atlas.tv.connection.service.ConnectionService;
import com.calvafen.atlas.tv.po.PODiamond;

import app.net.ApiClient;
import app.net.ApiUrls;
import app.personal.model.FollowModel;

import io.reactivex.Observable;

public class LinkServiceApi extends FollowModel {

    public ConnectionService linkService;

    public LinkServiceApi() {
        linkService = ApiClient.createService(ConnectionService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<ApplyLinkEntity> applyLink(String room, String consultant_token, String consultant_sign) {
        // The second argument is always "2" for applications made through this wrapper; only the
        // room and the consultant token and sign vary.
        return linkService.linkConnApply(room, "2", consultant_token, consultant_sign);
    }

    public Observable<Object> cancelLink(String room) {
        return linkService.linkCancel(room);
    }

    public Observable<PODiamond> fetchDiamondList() {
        return linkService.getDiamondList();
    }

    public Observable<Object> setGift(String room, int gift_diamond_id) {
        return linkService.setGift(room, gift_diamond_id);
    }

    public Observable<Object> notifyDisconnected(int id, String role) {
        return linkService.disconnected(id, role);
    }
}
