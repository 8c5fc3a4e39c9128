/*
 * Adds a single long count, watches, to whatever BaseEntity already holds.
 */
package com.torlavex.tv.data;

public class PayPeopleBean extends BaseEntity{

    public long watches;

    public long getWatches() {
        return watches;
    }

    public void setWatches(long watches) {
        this.watches = watches;
    }
}
