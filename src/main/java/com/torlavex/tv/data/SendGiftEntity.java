package com.torlavex.tv.data;

/**
 * The sender's diamond balance after the gift.
 */
public class SendGiftEntity {
    public long diamond;

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }
}
