/*
 * Declares the Retrofit endpoints that the home video screens call for feeds, follow, friend and
 * live status, praising and user info, and each method returns an RxJava Observable of the parsed
 * response. GET methods send their arguments as query parameters, and the two POST methods send
 * form-encoded fields.
 */
package com.calvafen.atlas.tv.home.model;

import com.torlavex.tv.data.FeedListEntity;
import com.torlavex.tv.data.FollowedEntity;
import com.torlavex.tv.data.FriendListBeen;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.UserInfoBeen;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeVideoService {
    /**
     * 首页 精选
     */
    @GET("feed/getVideoFeeds")
    Observable<FeedListEntity> getHomeRecommendFeeds(@Query("shardId") String shardId,
                                                     @Query("offset") int offset,
                                                     @Query("num") int num,
                                                     @Query("repeatId") String repeatId);

    /**
     * 首页 关注
     */
    @GET("feed/getFollowVideoFeeds")
    Observable<FeedListEntity> getHomeFollowFeeds(@Query("offset") int offset,
                                               @Query("num") int num);

    /**
     * No page size is sent with this request, unlike the two feed calls.
     */
    @GET("follow/getFollowings")
    Observable<FriendListBeen> followUserList(@Query("offset") int offset);

    /**
     * fids is passed through as one string, and callers match the returned entries against a user
     * id by fid.
     */
    @GET("follow/isFollowed")
    Observable<FollowedEntity> checkFollowStatus(@Query("fids") String fids);

    @GET("follow/isFriend")
    Observable<FriendStatusEntity> checkFriendStatus(@Query("fids") String fids);

    @FormUrlEncoded
    @POST("feed/getActivingLive")
    Observable<FollowedEntity> checkLiveStatus(@Field("uids") String uids, @Field("return_type") String returnType);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/video/praise")
    Observable<Object> praiseVideo(@Field("videoid") String videoid);

    @GET("user/getUserInfo")
    Observable<UserInfoBeen> getUserInfo(@Query("uid") String uid);
}
