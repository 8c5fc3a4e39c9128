/*
 * Holds one integer interval value, with a plain getter and setter.
 */
package com.torlavex.tv.data;

public class VoteEntity {

    public int interval_time;

    public int getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(int interval_time) {
        this.interval_time = interval_time;
    }
}
