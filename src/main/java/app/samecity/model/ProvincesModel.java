package app.samecity.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.ProvincesListEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.samecity.model.ISameCityService;

import io.reactivex.Observable;

public class ProvincesModel extends BaseModel {

    public final ISameCityService sameCityService;

    public ProvincesModel() {
        // The service is created once, when the model is constructed, and kept for the model's
        // lifetime.
        sameCityService = ApiClient.createService(ISameCityService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<ProvincesListEntity> getProvincesList() {
        return sameCityService.getCityList();
    }
}
