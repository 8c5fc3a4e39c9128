/*
 * Creates its own connection service client for each instance, unlike the singleton wrappers, and
 * forwards user tag updates to it.
 */
package app.tv.connection.api;

import com.calvafen.atlas.tv.connection.IConnectionApi;

import app.net.ApiClient;
import app.net.ApiUrls;
import app.personal.model.FollowModel;

import io.reactivex.Observable;

public class UserTagApi extends FollowModel {

    public IConnectionApi connectionApi;

    public UserTagApi() {
        connectionApi = ApiClient.createService(IConnectionApi.class, ApiUrls.getApiUrl(), true);
    }

    /**
     * Key, value and token are passed on as they are, and the service's observable is returned
     * without subscribing.
     */
    public Observable<Object> setUserTag(String userTagKey, String userTagValue, String userToken) {
        return connectionApi.setUserTag(userTagKey, userTagValue, userToken);
    }
}
