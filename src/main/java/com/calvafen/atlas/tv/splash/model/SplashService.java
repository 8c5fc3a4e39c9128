/*
 * Retrofit endpoint declarations for the splash flow, each returning an RxJava Observable that the
 * model passes on to subscribers.
 */
package com.calvafen.atlas.tv.splash.model;

import com.torlavex.tv.data.ProfileBean;
import com.torlavex.tv.data.RegionEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.po.POGiftList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SplashService {

    /**
     * The names query value is sent exactly as the caller passes it.
     */
    @GET("config/gets")
    Observable<SplashBeen> getConfig(@Query("names") String map);

    @GET("gift/getList")
    Observable<POGiftList> getGiftList();

    /**
     * Form-encoded POST: the first double is sent as field lng and the second as lag, so callers
     * must pass them in that order.
     */
    @POST("system/getConfig")
    @FormUrlEncoded
    Observable<RegionEntity> getRegion(@Field("lng") double latitude, @Field("lag") double longitude, @Field("countryCode") String countryCode);

    /**
     * 快速登录
     */
    @GET("user/fastLogin")
    Observable<UserInfoBeen> fastLogin();

    @GET("profile/getProfile")
    Observable<ProfileBean> getProfile(@Query("uid") String uid);
}
