package com.torlavex.tv.data;

import java.util.List;

/**
 * One page of videos; offset is the next page's offset, total the count of all videos.
 */
public class SameCityVideoListEntity {
    public List<FeedsEntity> feeds;
    public String offset;
    public int total;

    public List<FeedsEntity> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsEntity> feeds) {
        this.feeds = feeds;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
