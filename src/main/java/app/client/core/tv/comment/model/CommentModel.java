/*
 * Wraps a CommentService built against the main API URL to fetch paged comment lists and post
 * comments. Both calls pass the fixed type string "video". Each returns the service's Observable
 * without subscribing to it.
 */
package app.client.core.tv.comment.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.CommentEntity;
import com.torlavex.tv.data.CommentListEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.comment.model.CommentService;

import io.reactivex.Observable;

public class CommentModel extends BaseModel {
    public final CommentService commentService = ApiClient.createService(CommentService.class, ApiUrls.getApiUrl(), true);

    public Observable<CommentListEntity> getCommentList(String id, int page, int pageSize) {
        // The fourth argument is always null here.
        return this.commentService.getCommentList(id, page, pageSize, null, "video");
    }

    public Observable<CommentEntity> addComment(String id, String content, String parentId) {
        return this.commentService.addComment(id, content, parentId, "video");
    }
}
