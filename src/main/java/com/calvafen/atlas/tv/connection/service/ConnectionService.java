/*
 * Declares Retrofit GET endpoints under linkConn for the call-link flow: disconnecting, setting a
 * gift, applying for a link, cancelling an application and fetching the diamond configuration.
 * Each method returns a cold RxJava Observable, so no request is sent until it is subscribed.
 */
package com.calvafen.atlas.tv.connection.service;

import com.torlavex.tv.data.ApplyLinkEntity;
import com.calvafen.atlas.tv.po.PODiamond;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConnectionService {

    /**
     * linkConn/disconnect  /disconnect 断开连接 linkid：整数，连接id  uid=用户id
     */
    @GET("linkConn/disconnect")
    Observable<Object> disconnected(@Query("linkid") int linkid, @Query("uid") String uid);

    /**
     * giftid is sent as an integer here, while linkConnApply takes it as a string.
     */
    @GET("linkConn/setGift")
    Observable<Object> setGift(@Query("uid") String uid, @Query("giftid") int giftid);

    /**
     * Retrofit leaves out any query parameter whose value is null, so null arguments drop out of
     * the URL.
     */
    @GET("linkConn/apply")
    Observable<ApplyLinkEntity> linkConnApply(@Query("uid") String uid,
                                       @Query("type") String type,
                                       @Query("giftid") String giftid,
                                       @Query("videoid") String videoid);

    /**
     * linkConn/cancel /cancel 取消申请聊天 uid=用户id
     */
    @GET("linkConn/cancel")
    Observable<Object> linkCancel(@Query("uid") String uid);

    @GET("linkConn/getDiamondConfig")
    Observable<PODiamond> getDiamondList();
}
