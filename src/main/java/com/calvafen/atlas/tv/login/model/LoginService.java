/*
 * Retrofit declarations for the login backend: each method maps to one relative endpoint and
 * returns an RxJava Observable of the parsed response. The POST methods send form-encoded fields,
 * while fastLogin and the third-party call are GET requests with query parameters.
 */
package com.calvafen.atlas.tv.login.model;

import com.torlavex.tv.data.ResetPasswordEntity;
import com.torlavex.tv.data.UserInfoBeen;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations; the base URL comes from
 * the Retrofit instance that creates it.
 */
public interface LoginService {
    /**
     * Asks for a code to be sent to an email address; type is passed on unchanged as a form field.
     */
    @FormUrlEncoded
    @POST("user/getEmailCode")
    Observable<Object> getEmailCode(@Field("email") String account, @Field("type") String type);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("user/getCode")
    Observable<Object> getCode(@Field("mobile") String account, @Field("type") String type);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserInfoBeen> loginByAccount(@Field("username") String account, @Field("password") String password);

    /**
     * 邮箱注册
     */
    @FormUrlEncoded
    @POST("user/registerEmail")
    Observable<UserInfoBeen> registerByEmail(@Field("email") String email, @Field("code") String code, @Field("password") String pwd);

    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<UserInfoBeen> registerByPhone(@Field("mobile") String phone, @Field("code") String code, @Field("password") String pwd);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<ResetPasswordEntity> resetPassword(@Field("username") String username, @Field("code") String code, @Field("password") String pwd);

    /**
     * 快速登录
     */
    @GET("user/fastLogin")
    Observable<UserInfoBeen> fastLogin();


    /**
     * 第三方登录
     */
    @GET("user/active")
    Observable<UserInfoBeen> getSanFangLogin(@Query("rid") String rid, @Query("unionid") String unionid, @Query("source") String source, @Query("access_token") String access_token);
}
