/*
 * Retrofit endpoints to follow or unfollow a user by uid, each emitting a POFocus; follow/add has
 * an overload that also sends liveid.
 */
package com.calvafen.atlas.tv.personal.service;

import com.calvafen.atlas.tv.po.POFocus;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FocusUtilService {

    //关注
    @GET("follow/add")
    Observable<POFocus> followUser(@Query("uid") String uid);

    //关注
    @GET("follow/add")
    Observable<POFocus> followUser(@Query("uid") String uid, @Query("liveid") String liveid);

    //取消关注
    @GET("follow/cancel")
    Observable<POFocus> followCancel(@Query("uid") String uid);
}
