/*
 * Declares the Retrofit endpoints for the same-city feature as RxJava Observables. One returns the
 * province and hot-city list. The other returns a page of videos filtered by type and city name,
 * paged with offset and num query parameters.
 */
package com.calvafen.atlas.tv.samecity.model;

import com.torlavex.tv.data.ProvincesListEntity;
import com.torlavex.tv.data.SameCityVideoListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ISameCityService {
    @GET("video/getCityList")
    Observable<ProvincesListEntity> getCityList();

    @GET("video/getVideo")
    Observable<SameCityVideoListEntity> getVideo(@Query("type") int type,
                                                 @Query("cityName") String cityName,
                                                 @Query("offset") int offset,
                                                 @Query("num") int num);
}
