/*
 * Passes feed, follow, like and comment requests straight through to two network services that the
 * constructor builds against the same API base URL. Each method returns the service's Observable
 * without subscribing to it. The two services are the only state, so callers choose scheduling and
 * subscription.
 */
package app.data.remote;

import app.net.ApiClient;
import app.net.ApiUrls;
import app.personal.model.FollowModel;

import com.torlavex.tv.data.CommentEntity;
import com.torlavex.tv.data.FeedListEntity;
import com.torlavex.tv.data.FollowedEntity;
import com.torlavex.tv.data.FriendListBeen;
import com.torlavex.tv.data.FriendStatusEntity;
import com.calvafen.atlas.tv.comment.model.CommentService;
import com.calvafen.atlas.tv.home.model.HomeVideoService;

import io.reactivex.Observable;

public class FeedRepository extends FollowModel {

    public final HomeVideoService homeVideoService;
    public final CommentService commentService;

    public FeedRepository() {
        // Both services are created once per repository instance with the same base URL and flag,
        // and every call on this object reuses them.
        homeVideoService = ApiClient.createService(HomeVideoService.class, ApiUrls.getApiUrl(), true);
        commentService = ApiClient.createService(CommentService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<FeedListEntity> loadRecommendFeeds(String hasRefreshed, int page, int size, String sign) {
        return homeVideoService.getHomeRecommendFeeds(hasRefreshed, page, size, sign);
    }

    public Observable<FollowedEntity> loadFollowStatus(String uid) {
        return homeVideoService.checkFollowStatus(uid);
    }

    public Observable<FriendStatusEntity> loadFriendStatus(String friendId) {
        return homeVideoService.checkFriendStatus(friendId);
    }

    public Observable<FollowedEntity> loadLiveStatus(String anchorId) {
        // The second argument is always the fixed string "1"; callers supply only the anchor id.
        return homeVideoService.checkLiveStatus(anchorId, "1");
    }

    public Observable<Object> praiseVideo(String videoId) {
        return homeVideoService.praiseVideo(videoId);
    }

    public Observable<FeedListEntity> loadFollowFeeds(int page, int size) {
        return homeVideoService.getHomeFollowFeeds(page, size);
    }

    public Observable<FriendListBeen> loadFollowedUsers() {
        // Passes a fixed 0 to the service, so callers cannot vary that argument.
        return homeVideoService.followUserList(0);
    }

    public Observable<CommentEntity> postComment(String content, String sourceId, String questionId) {
        // Every comment posted through here is tagged with the type string "video" alongside the
        // caller's source and question ids.
        return commentService.addComment(content, sourceId, questionId, "video");
    }

}
