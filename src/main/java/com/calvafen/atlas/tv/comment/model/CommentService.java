/*
 * Retrofit endpoints for the comment backend, each a GET returning an RxJava Observable: one
 * fetches a page of replies for a parent id, and one adds a comment.
 */
package com.calvafen.atlas.tv.comment.model;

import com.torlavex.tv.data.CommentEntity;
import com.torlavex.tv.data.CommentListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommentService {
    /**
     * offset and num select the page; direct and type are passed through as given.
     */
    @GET("reply/getReplies")
    Observable<CommentListEntity> getCommentList(@Query("pid") String pid,
                                                 @Query("offset") int offset,
                                                 @Query("num") int num,
                                                 @Query("direct") String direction,
                                                 @Query("type") String type
    );


    /**
     * The comment text travels as a query parameter, so Retrofit URL-encodes it into the request
     * line.
     */
    @GET("reply/add")
    Observable<CommentEntity> addComment(@Query("pid") String pid,
                                           @Query("qid") String qid,
                                           @Query("content") String comment,
                                           @Query("type") String type
    );

}
