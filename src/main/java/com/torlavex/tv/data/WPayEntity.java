/*
 * Holds the order as seven public String fields that their getters and setters read and write
 * unchanged. Nothing is parsed or computed here, so an absent field stays null.
 */
package com.torlavex.tv.data;

/**
 * A prepared WeChat Pay order: the order id and the fields the pay request needs.
 */
public class WPayEntity {
    public String orderid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String s;
    /**
     * sign is stored as received; this class neither computes it nor checks it against the other
     * fields.
     */
    public String sign;
    /**
     * timestamp is kept as a String, so any numeric use needs parsing by the caller.
     */
    public String timestamp;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
