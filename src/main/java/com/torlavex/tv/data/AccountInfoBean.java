/*
 * Holds one account's balances as public fields with plain getters and setters: cash and diamond
 * as int, coin, star and ticket as long, plus an int type code that no code here interprets.
 */
package com.torlavex.tv.data;

public class AccountInfoBean {
    /**
     * Every field is public, so it can be read or written without the accessors, and the accessors
     * add no checks or bounds.
     */
    public int cash;

    public long coin;

    public int diamond;

    public long star;

    public long ticket;

    public int type;

    public int getCash() {
        return cash;
    }

    public long getCoin() {
        return coin;
    }

    public int getDiamond() {
        return diamond;
    }

    public long getStar() {
        return star;
    }

    public long getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setStar(long star) {
        this.star = star;
    }

    public void setTicket(long ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }
}
