/*
 * Keeps one shared connection service client, built on first use, and passes two topic calls
 * through to it, returning the service's observables as they come.
 */
package app.tv.connection.api;

import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.connection.IConnectionApi;
import com.calvafen.atlas.tv.connection.entity.AcceptRespEntity;

import app.net.ApiClient;
import app.net.ApiUrls;

import io.reactivex.Observable;

public class CallResponseApi extends BaseModel {

    public IConnectionApi connectionApi;

    public static volatile CallResponseApi instance;

    /**
     * Double-checked locking: the client is set on a local object before it is written to the
     * volatile field, so no thread can see an instance whose connectionApi is still null.
     */
    public static CallResponseApi getInstance() {
        if (instance == null) {
            synchronized (CallResponseApi.class) {
                if (instance == null) {
                    CallResponseApi created = new CallResponseApi();
                    created.connectionApi = ApiClient.createService(IConnectionApi.class, ApiUrls.getApiUrl(), true);
                    instance = created;
                }
            }
        }
        return instance;
    }

    public Observable<Object> follow(String topic) {
        return connectionApi.refuse(topic);
    }

    public Observable<AcceptRespEntity> unfollow(String topic) {
        return connectionApi.accept(topic);
    }
}
