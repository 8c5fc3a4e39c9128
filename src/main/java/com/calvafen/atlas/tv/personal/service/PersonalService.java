/*
 * Retrofit definitions of personal-area HTTP endpoints, each returning an RxJava Observable:
 * verification codes, image upload, user and profile info, follow and friend lists, deposit
 * records, goods lists, account top-up and withdrawal price. GET methods send arguments as query
 * parameters, form-encoded POSTs as fields, and the upload as multipart parts. Paged lists take
 * offset and num, matched to the server by annotation name rather than argument order, so getWork
 * listing num before offset makes no difference.
 */
package com.calvafen.atlas.tv.personal.service;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.BindsEntity;
import com.torlavex.tv.data.BoughtGoodsEntity;
import com.torlavex.tv.data.DepositListData;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.ProfileBean;
import com.torlavex.tv.data.RechargeDiamondBeen;
import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.StoreGoodsListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.torlavex.tv.data.WithdrawPriceBean;
import com.calvafen.atlas.tv.po.POImgUrl;
import com.calvafen.atlas.tv.po.POUserList;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * getUrlDate is overloaded three ways: no arguments reads the current user, a uid reads another
 * user, and two strings POST profiles and token to profile/sync, the same path strangerState reads
 * by GET.
 */
public interface PersonalService {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/getCode")
    Observable<Object> getCode(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * 上传文件
     */
    @Multipart
    @POST("upload/uploadImage")
    Observable<POImgUrl> getUrlDataFiles(@Part List<MultipartBody.Part> parts);

    /**
     * 获取用户信息
     */
    @GET("user/getMyUserInfo")
    Observable<UserInfoBeen> getUrlDate();

    /**
     * 获取用户信息
     */
    @GET("user/getUserInfo")
    Observable<UserInfoBeen> getUrlDate(@Query("uid") String uid);


    /**
     * 关注的人
     */
    @GET("follow/getFollowings")
    Observable<POUserList> followUserList(@Query("offset") int offset, @Query("num") int num);

    //获取好友列表
    @GET("follow/getFriends")
    Observable<POUserList> getfriendList(@Query("offset") int offset, @Query("num") int num);

    /**
     * Reads user/getBinds into a BindsEntity; no parameters are sent from this method.
     */
    @GET("user/getBinds")
    Observable<BindsEntity> getBingData();

    /**
     * 获取分账记录
     * offset
     * num
     */
    @GET("deposit/getDepositList")
    Observable<DepositListData> getRecord(@Query("offset") int offset, @Query("num") int num);

    /**
     * 获取积材列表
     */
    @GET("product/getGoodsList")
    Observable<StoreGoodsListEntity> getStore();

    /**
     * 获取已购物品列表
     */
    @GET("product/getPurchasedList")
    Observable<BoughtGoodsEntity> getBuyStore();

    // 设置是否接收提示
    @GET("follow/setOptionNotice")
    Observable<Object> setRemind(@Query("fid") String fid, @Query("notice") String notice);

    // 拉取陌生人用户状态
    @GET("profile/sync")
    Observable<Object> strangerState(@Query("profiles") String profiles);

    /**
     * 提交用户状态
     */
    @FormUrlEncoded
    @POST("profile/sync")
    Observable<Object> getUrlDate(@Field("profiles") String profiles, @Field("token") String token);

    /**
     * 获得同城作品数据
     */
    @GET("video/getVideo")
    Observable<SameCityVideoListEntity> getWork(@Query("type") String type, @Query("uid") String uid, @Query("num") int num, @Query("offset") int offset);

    /**
     * 获取个人数据
     */
    @GET("account/getAccountInfo")
    Observable<AccountInfoBean> getAccountInfo(@Query("uid") String uid);

    /**
     * 获取个人信息数据
     */
    @GET("profile/getProfile")
    Observable<ProfileBean> getProfile(@Query("uid") String uid);

    /**
     * 查询好友状态
     */
    @GET("follow/isFriend")
    Observable<FriendStatusEntity> checkFriendStatus(@Query("fids") String fids);

    /**
     * 查询充值金额列表
     */
    @GET("account/transferList")
    Observable<List<RechargeDiamondBeen>> getTransferList(@Query("uid") String uid);

    /**
     * 充值金额
     */
    @GET("account/transfer")
    Observable<AccountInfoBean> getTransfer(@Query("uid") String uid, @Query("ticket") String ticket);

    /**
     * Fetches the withdrawal price with no arguments, unlike the account endpoints above that pass
     * a uid.
     */
    @GET("withdraw/getWithdrawPrice")
    Observable<WithdrawPriceBean> withdrawPrice();
}
