/*
 * Thin model over the share service built through ApiClient. fetchShareInfo and postShareCallback
 * pass their arguments to the service in the same order and return its Observable unchanged.
 */
package app.share.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.ShareEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.share.model.IShareService;

import io.reactivex.Observable;

public class ShareModel extends BaseModel {

    public final IShareService shareService;

    public ShareModel() {
        shareService = ApiClient.createService(IShareService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<ShareEntity> fetchShareInfo(String objectType, String objectId, String tag, String feature, String channel) {
        return shareService.getShareInfo(objectType, objectId, tag, feature, channel);
    }

    /**
     * This takes the same five identifying arguments as fetchShareInfo, plus a result string that
     * is passed last.
     */
    public Observable<ShareEntity> postShareCallback(String objectType, String objectId, String tag, String feature, String channel, String result) {
        return shareService.postShareCallBack(objectType, objectId, tag, feature, channel, result);
    }

}
