/*
 * Holds two player settings stored as longs, a minimum buffering cache duration and a drop period.
 * Both stay 0 until set, and no unit is fixed here.
 */
package com.torlavex.tv.data;

public class PlayerConfigEntity {
    public long buffering_cache_duration_min;
    public long drop_period;

    public long getBuffering_cache_duration_min() {
        return buffering_cache_duration_min;
    }

    public long getDrop_period() {
        return drop_period;
    }

    public void setBuffering_cache_duration_min(long buffering_cache_duration_min) {
        this.buffering_cache_duration_min = buffering_cache_duration_min;
    }

    public void setDrop_period(long drop_period) {
        this.drop_period = drop_period;
    }
}
