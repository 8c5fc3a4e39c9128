/*
 * Plain holder for a user's uid, exp, level, starttime, amount and ticket. It has getters and
 * setters and no logic linking these values.
 */
package com.torlavex.tv.data;

public class UserExpEntity {

    public String uid;

    public int exp;

    public int level;

    /**
     * The only long field, so it can hold values past the int range that limits exp, level and
     * amount.
     */
    public long starttime;

    public int amount;

    public String ticket;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
