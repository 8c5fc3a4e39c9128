/*
 * Sends tracking calls through an IDotService built against the log URL rather than the main API
 * URL. Each sendDot passes the given path and parameter map straight to doDot.
 */
package app.client.core.tv.main.dot;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.dodot.IDotService;

import io.reactivex.Observable;

import java.util.Map;

public class DotModel extends BaseModel {
    public IDotService dotService;

    public DotModel() {
        this.dotService = ApiClient.createService(IDotService.class, ApiUrls.getLogUrl(), true);
    }

    public Observable<Object> sendDot(String uri, Map<String, String> params) {
        return this.dotService.doDot(uri, params);
    }
}
