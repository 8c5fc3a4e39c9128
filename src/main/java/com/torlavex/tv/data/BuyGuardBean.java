/*
 * Holds an endtime string and a receiveTicket long, each with a getter and setter; the sample
 * shows endtime as a numeric string that must be parsed before any comparison.
 */
package com.torlavex.tv.data;

public class BuyGuardBean {


    /**
     * endtime : 1489919545
     * receiveTicket : 90000
     */
    public String endtime;
    public long receiveTicket;

    public String getEndtime() {
        return endtime;
    }

    public long getReceiveTicket() {
        return receiveTicket;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setReceiveTicket(long receiveTicket) {
        this.receiveTicket = receiveTicket;
    }
}
