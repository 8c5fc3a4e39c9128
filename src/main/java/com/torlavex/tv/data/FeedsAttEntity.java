/*
 * Wraps a list of UserInfoBeen under the name feeds. It is the data payload that FeedsAttPopBeen
 * carries.
 */
package com.torlavex.tv.data;

import java.util.List;

public class FeedsAttEntity {
    public List<UserInfoBeen> feeds;

    public List<UserInfoBeen> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<UserInfoBeen> feeds) {
        this.feeds = feeds;
    }
}
