package com.calvafen.atlas.tv.splash.model;

import com.torlavex.tv.data.ProfileBean;
import com.torlavex.tv.data.RegionEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.po.POGiftList;

import d.a.d_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints used by the splash flow.
 */
public interface SplashService {

    /**
     * All wanted config names travel in the single names query value.
     */
    @GET("config/gets")
    d_2<SplashBeen> getConfig(@Query("names") String map);

    @GET("gift/getList")
    d_2<POGiftList> getGiftList();

    @POST("system/getConfig")
    @FormUrlEncoded
    d_2<RegionEntity> getRegion(@Field("lng") double latitude, @Field("lag") double longitude, @Field("countryCode") String countryCode);

    /**
     * 快速登录
     */
    @GET("user/fastLogin")
    d_2<UserInfoBeen> fastLogin();

    @GET("profile/getProfile")
    d_2<ProfileBean> getProfile(@Query("uid") String uid);
}
