/*
 * Response holder for the long values horn_num and diamond, plus two negative constants that a
 * horn_num of -1 or -2 can be compared against. Nothing in this class checks them.
 */
package com.torlavex.tv.data;

public class DanMuRespEntity {
    public static final int HORN_NUM_ERROR_NO_FREE = -1;
    public static final int HORN_NUM_ERROR_MAX_FREE = -2;

    public long horn_num;
    public long diamond;

    public long getDiamond() {
        return diamond;
    }

    public long getHorn_num() {
        return horn_num;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setHorn_num(long horn_num) {
        this.horn_num = horn_num;
    }
}
