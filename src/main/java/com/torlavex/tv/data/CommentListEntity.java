/*
 * Holds a page of CommentEntity replies with a total, an offset, a returned count and a more flag.
 */
package com.torlavex.tv.data;

import java.util.List;

/**
 * 评论列表实体类
 */
public class CommentListEntity {

    public List<CommentEntity> replies;
    public int total;
    public int offset;
    public int return_total;
    public boolean more;

}
