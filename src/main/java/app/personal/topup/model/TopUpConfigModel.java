/*
 * Fetches the recharge configuration by asking ITopUpService.getConfig for the entry named by
 * configKey, which defaults to "recharge_list", and maps the reply to SplashBeen.
 */
package app.personal.topup.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.SplashBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.personal.topupcenter.model.ITopUpService;

import io.reactivex.Observable;

public class TopUpConfigModel extends BaseModel {
    public ITopUpService configService;
    /**
     * Public and mutable, so changing it changes the key used by later getSplashConfig calls.
     */
    public String configKey = "recharge_list";

    public TopUpConfigModel() {
        configService = ApiClient.createService(ITopUpService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<SplashBeen> getSplashConfig() {
        return configService.getConfig(configKey);
    }
}
