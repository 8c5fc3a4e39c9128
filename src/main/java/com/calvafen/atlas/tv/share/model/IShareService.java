/*
 * Retrofit service with two GET endpoints, each emitting a ShareEntity as an Observable. Every
 * argument is sent as the named query parameter, and Retrofit leaves out any parameter whose value
 * is null.
 */
package com.calvafen.atlas.tv.share.model;

import com.torlavex.tv.data.ShareEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IShareService {

    /**
     * 分享
     */
    @GET("share/index")
    Observable<ShareEntity> getShareInfo(@Query("type") String type,
                                  @Query("author") String author,
                                  @Query("relateid") String relateid,
                                  @Query("target") String target,
                                  @Query("title") String title);

    /**
     * Also a GET request. Besides the fields shared with getShareInfo, it sends uid, shareid and
     * liveid.
     */
    @GET("share/callback")
    Observable<ShareEntity> postShareCallBack(@Query("type") String type,
                                       @Query("uid") String uid,
                                       @Query("relateid") String relateid,
                                       @Query("target") String target,
                                       @Query("shareid") String shareid,
                                       @Query("liveid") String liveid);

}
