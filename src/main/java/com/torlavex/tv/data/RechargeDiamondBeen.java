/*
 * Holds one option in three public fields with plain getters and setters: diamond and ticket as
 * long amounts, and is_convert as an int flag. Nothing here checks the flag.
 */
package com.torlavex.tv.data;

/**
 * One ticket-to-diamond exchange option; is_convert 0 means it cannot be chosen.
 */
public class RechargeDiamondBeen {
    public long diamond;
    public long ticket;
    public int is_convert;

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public long getTicket() {
        return ticket;
    }

    public void setTicket(long ticket) {
        this.ticket = ticket;
    }

    public int getIs_convert() {
        return is_convert;
    }

    public void setIs_convert(int is_convert) {
        this.is_convert = is_convert;
    }
}
