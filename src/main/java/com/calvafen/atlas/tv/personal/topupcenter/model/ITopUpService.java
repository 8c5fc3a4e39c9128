/*
 * Declares the Retrofit endpoints used by the top-up screens, each returning an RxJava Observable.
 * They cover fetching user info and config values, preparing an Alipay or WeChat deposit,
 * verifying an order, and telling the server that a payment was cancelled. Both prepare calls use
 * the same deposit/prepare path and the same query parameters. They differ only in the response
 * type the body is parsed into.
 */
package com.calvafen.atlas.tv.personal.topupcenter.model;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.AliPayEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.torlavex.tv.data.VerifyBean;
import com.torlavex.tv.data.WPayEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation of this interface. With the RxJava adapter, each request
 * is sent only when the returned Observable is subscribed.
 */
public interface ITopUpService {
    /**
     * 获取用户个人信息
     */
    @GET("user/getMyUserInfo")
    Observable<UserInfoBeen> getMyUserInfo();

    /**
     * 通过key获取配置
     */
    @GET("config/gets")
    Observable<SplashBeen> getConfig(@Query("names") String keyName);


    /**
     * 获取支付宝充值信息
     */
    @GET("deposit/prepare")
    Observable<AliPayEntity> getAliPayInfo(@Query("userid") String userId,
                                    @Query("currency") String currency,
                                    @Query("amount") String amount,
                                    @Query("source") String source);

    /**
     * 获取微信充值信息
     */
    @GET("deposit/prepare")
    Observable<WPayEntity> getWeChatPayInfo(@Query("userid") String userId,
                                     @Query("currency") String currency,
                                     @Query("amount") String amount,
                                     @Query("source") String source);

    /**
     * 验证订单
     */
    @FormUrlEncoded
    @POST("deposit/verify")
    Observable<VerifyBean> verifyOrder(@Field("orderid") String orderid);

    /**
     * 微信取消支付
     */
    @GET("deposit/notify_wechat")
    Observable<AccountInfoBean> cancelPayWeChat(@Query("orderid") String orderId, @Query("status") String state);

    /**
     * 支付宝取消支付
     */
    @GET("deposit/notify_alipay")
    Observable<AccountInfoBean> cancelPayAli(@Query("orderid") String orderId, @Query("status") String state);
}
