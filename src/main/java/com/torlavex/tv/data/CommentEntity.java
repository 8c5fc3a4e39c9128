/*
 * Holds one reply: its rid, floor number, content, add time, author and an optional quote.
 */
package com.torlavex.tv.data;

public class CommentEntity {

    /**
     * "rid":"23587",
     * "floor":5,
     * "content":"好好听",
     * "quote":{},
     * "addtime":"1473686866",
     * "user":{}
     */
    public String rid;
    public int floor;
    public String content;
    public String addtime;
    public UserInfoBeen user;
    public Quote quote;

    /**
     * Inner class with only a deleted flag; when the response has no quote, the quote field stays
     * null.
     */
    public class Quote {
        //是否被删除 quote:{"deleted":true}
        public boolean deleted;
    }
}
