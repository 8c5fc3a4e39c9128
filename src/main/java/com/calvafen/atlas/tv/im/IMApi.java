/*
 * Declares the Retrofit endpoints used by the chat, live-room, follow, call-application and
 * image-upload features. Each method maps to one relative HTTP path, and its arguments become
 * query-string values, or multipart parts for the upload. Every call returns an RxJava Observable,
 * so no request is made until a caller subscribes. Callers take typed data beans, or a plain
 * Object where only success or failure matters.
 */
package com.calvafen.atlas.tv.im;

import com.torlavex.tv.data.CallUserFeesResp;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.IMPlatformTokenBeen;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UploadImageEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.torlavex.tv.data.UserListBeen;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IMApi {
    /**
     * 获取IMTOKEN
     */
    @GET("message/getToken")
    public Observable<IMPlatformTokenBeen> getPlatformToken();

    /**
     * Despite its name, this fetches the profile of whatever uid is passed, through the general
     * user-info path.
     */
    @GET("user/getUserInfo")
    public Observable<UserInfoBeen> getCustomerServiceInfo(@Query("uid") String uid);

    /**
     * All three values go out as strings; Retrofit leaves a query parameter out when its value is
     * null.
     */
    @GET("report/add")
    public Observable<Object> report(@Query("uid") String uid, @Query("reason") String reason, @Query("type") String type);

    /**
     * 带返回值好友状态查询
     */
    @GET("follow/isFriend")
    public Observable<FriendStatusEntity> checkFriendStatus(@Query("fids") String targetId);

    /**
     * Reads the general config endpoint and parses the reply as a SplashBeen.
     */
    @GET("config/gets")
    public Observable<SplashBeen> getCustomerServiceStatus();

    /**
     * 加入直播间
     */
    @GET("chat/joinRoom")
    public Observable<Object> joinRoom(@Query("liveid") String liveid, @Query("op_userid") String userID);


    /**
     * Sends the room id, the acting uid and the silenced userid as three separate query values;
     * cancelForbid below uses the same three keys on the delete path.
     */
    @GET("chat/addSilence")
    public Observable<Object> forbid(@Query("liveid") String liveid, @Query("uid") String userID,
                              @Query("userid") String forbiden);

    @GET("chat/delSilence")
    public Observable<Object> cancelForbid(@Query("liveid") String liveid,
                                    @Query("uid") String userID,
                                    @Query("userid") String forbiden);


    /**
     * 直播间发送消息
     */
    @GET("chat/send")
    public Observable<Object> sendChatRoomMessage(@Query("liveid") String liveid,
                                           @Query("content") String content,
                                           @Query("relateids") String userID);

    /**
     * 发送私聊消息
     */
    @GET("message/send")
    public Observable<Object> sendPrivateMessage(@Query("userid") String senderId,
                                          @Query("content") String content,
                                          @Query("receiver") String receiverID);

    /**
     * 发送聊天消息记录
     */
    @GET("videoMessage/send")
    public Observable<Object> sendCallChatMessage(@Query("receiver") String senderId,
                                           @Query("content") String receiverID);

    /**
     * applyCall and receiveCallApply map to the same path and the same single parameter, so they
     * build identical requests.
     */
    @GET("linkConn/apply")
    public Observable<UserInfoBeen> applyCall(@Query("uid") String uid);

    @GET("linkConn/apply")
    public Observable<UserInfoBeen> receiveCallApply(@Query("uid") String uid);


    /**
     * 上传图片
     */
    @Multipart
    @POST("upload/uploadImage")
    public Observable<UploadImageEntity> uploadImage(@Part List<MultipartBody.Part> mFiles);


    /**
     * Paging is keyed by the last uid already received, sent as offset, with num as the page size.
     */
    @GET("follow/getFollowers")
    Observable<UserListBeen> getFans(@Query("offset") String lastUid,
                              @Query("num") int num);


    /**
     * Returns the call fees for one uid; the chat screen reads the diamond amount from it.
     */
    @GET("linkConn/getUserFees")
    public Observable<CallUserFeesResp> getUserCallFees(@Query("uid") String uid);

}
