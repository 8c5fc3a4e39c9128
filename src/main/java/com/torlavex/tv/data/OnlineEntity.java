/*
 * Holds a list of PersonalDynamic feeds and an int from value, both public with plain getters and
 * setters.
 */
package com.torlavex.tv.data;

import java.util.List;

public class OnlineEntity {

    public List<PersonalDynamic> feeds;
    public int from;

    public List<PersonalDynamic> getFeeds() {
        return feeds;
    }

    public int getFrom() {
        return from;
    }

    public void setFeeds(List<PersonalDynamic> feeds) {
        this.feeds = feeds;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
