/*
 * Holds one page of FeedsEntity items with an int offset and step for paging and a shardId string.
 * total is kept as a string rather than a number, so a caller that needs a count must parse it.
 * Nothing here ties offset, step and the list size together.
 */
package com.torlavex.tv.data;

import java.util.List;

public class FeedListEntity {
    public int offset;
    public int step;
    public String shardId;
    public String total;
    public List<FeedsEntity> feeds;

    public int getOffset() {
        return offset;
    }

    public int getStep() {
        return step;
    }

    public String getShardId() {
        return shardId;
    }

    public String getTotal() {
        return total;
    }

    public List<FeedsEntity> getFeeds() {
        return feeds;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setShardId(String shardId) {
        this.shardId = shardId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setFeeds(List<FeedsEntity> feeds) {
        this.feeds = feeds;
    }
}
