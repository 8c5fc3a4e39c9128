/*
 * Builds the same-city service through ApiClient and exposes one request that loads a page of
 * same-city videos for a province.
 */
package app.samecity.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.SameCityVideoListEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.samecity.model.ISameCityService;

import io.reactivex.Observable;

public class SameCityVideoModel extends BaseModel {

    public ISameCityService sameCityService;

    public SameCityVideoModel() {
        sameCityService = ApiClient.createService(ISameCityService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<SameCityVideoListEntity> loadVideoList(String province, int page_no) {

        // The first argument is fixed at 1 and the page size at 20. Only the province and page
        // number come from the caller.
        return sameCityService.getVideo(1, province, page_no, 20);
    }


}
