/*
 * Holds two int fields, big_horn and small_horn, each 0 until set, with plain getters and setters.
 */
package com.torlavex.tv.data;

public class UserFreeHorn {

    public int big_horn;

    public int small_horn;

    public int getBig_horn() {
        return big_horn;
    }

    public void setBig_horn(int big_horn) {
        this.big_horn = big_horn;
    }

    public int getSmall_horn() {
        return small_horn;
    }

    public void setSmall_horn(int small_horn) {
        this.small_horn = small_horn;
    }
}
