/*
 * Provides one shared AccountModel whose IMainApi service, built on the main API URL, fetches
 * account info, logs out and reports a push register id. Each call returns an Observable.
 */
package app.client.core.tv.main.account;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.BaseEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.app.IMainApi;

import io.reactivex.Observable;

public class AccountModel extends BaseModel {
    public static volatile AccountModel instance;
    public IMainApi mainApi;

    /**
     * Uses double-checked locking. The model receives its service before it is published to the
     * volatile field, so no thread can obtain an instance whose mainApi is null.
     */
    public static AccountModel getInstance() {
        if (instance == null) {
            synchronized (AccountModel.class) {
                if (instance == null) {
                    AccountModel model = new AccountModel();
                    model.mainApi = ApiClient.createService(IMainApi.class, ApiUrls.getApiUrl(), true);
                    instance = model;
                }
            }
        }
        return instance;
    }

    public Observable<AccountInfoBean> getAccountInfo(String accessToken) {
        return this.mainApi.getAccountInfo(accessToken);
    }

    public Observable<Object> logout() {
        return mainApi.logout();
    }
    public Observable<BaseEntity<Object>> reportPushRegisterId(String registerId) {
        return this.mainApi.reportJPushRegisterId(registerId);
    }

}
