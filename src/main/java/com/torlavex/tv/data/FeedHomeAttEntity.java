/*
 * Holds one page of a feed list: an offset and a total for paging, the FeedsEntity items, and a
 * string read from the JSON key "extends". The @SerializedName annotation is needed because
 * extends is a Java keyword and cannot name a field, so Gson maps that key onto extendsX. The
 * nested FeedsBean pairs an author with a FeedBean that carries follower and following counts, a
 * signature and an int type.
 */
package com.torlavex.tv.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedHomeAttEntity extends BaseEntity{

    /**
     * Gson reads and writes this field under the key "extends", not "extendsX". Changing the
     * annotation value breaks the mapping for that key, while renaming the field does not.
     */
    @SerializedName("extends")
    public String extendsX;
    public int offset;
    public int total;
    public List<FeedsEntity> feeds;

    public String getExtendsX() {
        return extendsX;
    }

    public void setExtendsX(String extendsX) {
        this.extendsX = extendsX;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FeedsEntity> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsEntity> feeds) {
        this.feeds = feeds;
    }

    /**
     * A plain holder of an author record and its FeedBean, with no logic. Either one stays null
     * until it is set.
     */
    public static class FeedsBean {

        public UserInfoBeen author;
        public FeedBean feed;

        public UserInfoBeen getAuthor() {
            return author;
        }

        public void setAuthor(UserInfoBeen author) {
            this.author = author;
        }

        public FeedBean getFeed() {
            return feed;
        }

        public void setFeed(FeedBean feed) {
            this.feed = feed;
        }

        public static class FeedBean {

            public int followers;
            public int followings;
            public String signature;
            public int type;

            public int getFollowers() {
                return followers;
            }

            public void setFollowers(int followers) {
                this.followers = followers;
            }

            public int getFollowings() {
                return followings;
            }

            public void setFollowings(int followings) {
                this.followings = followings;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
