package com.calvafen.atlas.tv.connection;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.BaseEntity;
import com.torlavex.tv.data.SendGiftEntity;
import com.calvafen.atlas.tv.connection.entity.AcceptRespEntity;
import com.calvafen.atlas.tv.connection.entity.DiamondListRespEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for link, gift, report, tag and account calls. Each method returns an RxJava
 * Observable, and no request is sent until it is subscribed. Parameters go in the query string,
 * except setUserTag. setUserTag is a form-encoded POST whose first argument is sent as "sender"
 * and whose second is sent as "receiver". report sends its details argument as "reason". sendGift
 * takes linkid as a String, while the link calls take it as an int.
 */
public interface IConnectionApi {

    /**
     * 接受连接
     *
     * @param uid 用户uid
     */
    @GET("linkConn/accept")
    Observable<AcceptRespEntity> accept(@Query("uid") String uid);

    /**
     * 连接成功
     *
     * @param linkid 连接唯一标识
     * @param uid    用户uid
     */
    @GET("linkConn/success")
    Observable<Object> success(@Query("linkid") int linkid, @Query("uid") String uid);

    /**
     * 连接断开
     *
     * @param linkid 连接唯一标识
     * @param uid    用户uid
     */
    @GET("linkConn/disconnect")
    Observable<Object> disconnected(@Query("linkid") int linkid, @Query("uid") String uid);

    /**
     * 暂停连接
     *
     * @param linkid 连接唯一标识
     */
    @GET("linkConn/pause")
    Observable<Object> pauseLinkConn(@Query("linkid") int linkid);

    /**
     * 恢复连接
     *
     * @param linkid 连接唯一标识
     */
    @GET("linkConn/resume")
    Observable<Object> resumeLinkConn(@Query("linkid") int linkid);

    /**
     * 拒绝连接
     *
     * @param uid 用户uid
     */
    @GET("linkConn/refuse")
    Observable<Object> refuse(@Query("uid") String uid);

    /**
     * 取消连接
     *
     * @param uid 用户uid
     */
    @GET("linkConn/cancel")
    Observable<Object> cancel(@Query("uid") String uid);

    /**
     * 连接心跳
     *
     * @param linkid 连接唯一标识
     */
    @GET("linkConn/heartbeat")
    Observable<Object> heartbeat(@Query("linkid") int linkid, @Query("reason") String reason);

    /**
     * 发送礼物
     *
     * @param receiver    接收礼物对象的uid
     * @param uid         用户uid
     * @param giftid      礼物种类
     * @param num         礼物数量
     * @param giftUniTag  礼物唯一标识
     * @param doublehit   连击数字标识
     * @param linkid      连接唯一标识
     */
    @GET("gift/send")
    Observable<SendGiftEntity> sendGift(@Query("receiver") String receiver,
                                        @Query("uid") String uid, @Query("giftid") String giftid,
                                        @Query("num") int num, @Query("giftUniTag") String giftUniTag,
                                        @Query("doublehit") int doublehit, @Query("linkid") String linkid);

    /**
     * 上报举报对象
     *
     * @param type    举报类型
     * @param details 举报理由
     */
    @GET("report/add")
    Observable<Object> report(@Query("uid") String uid, @Query("reason") String details, @Query("type") String type);

    /**
     * 上报标签
     *
     * @param targetId    拿到标签用户的uid
     * @param userId      发送标签用户的id
     * @param linkMessage 标签
     */
    @FormUrlEncoded
    @POST("UserTag/setUserTag")
    Observable<Object> setUserTag(@Field("sender") String userId, @Field("receiver") String targetId, @Field("tags") String linkMessage);

    /**
     * 获取砖石列表
     */
    @GET("linkConn/getDiamondList")
    Observable<DiamondListRespEntity> getDiamondList();
    /**
     * 获取用户砖石
     */
    @GET("account/getAccountInfo")
    Observable<AccountInfoBean> getUserDiamond(@Query("uid") String uid);

    /**
     * 上报极光推送注册id
     */
    @GET("jpush/reportRegisterId")
    Observable<BaseEntity<Object>> reportJPushRegisterId(@Query("registerid") String registerid);
}
