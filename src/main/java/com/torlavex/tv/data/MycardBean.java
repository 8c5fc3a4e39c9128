/*
 * Holds the values of one payment order: order id, amount, AuthCode, TradeSeq and two URL strings.
 * All of them are unchecked strings with plain accessors.
 */
package com.torlavex.tv.data;

public class MycardBean {

    public String orderid;
    public String amount;
    /**
     * Field names start with a capital here, so their setters assign without this., because the
     * parameter names differ in case.
     */
    public String AuthCode;
    public String TradeSeq;
    public String notify_url;
    public String mycard_url;

    public String getAmount() {
        return amount;
    }

    public String getAuthCode() {
        return AuthCode;
    }

    public String getMycard_url() {
        return mycard_url;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTradeSeq() {
        return TradeSeq;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        AuthCode = authCode;
    }

    public void setMycard_url(String mycard_url) {
        this.mycard_url = mycard_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setTradeSeq(String tradeSeq) {
        TradeSeq = tradeSeq;
    }

    @Override
    public String toString() {
        // The printed label is DataBean rather than the class name, and every field is printed
        // quoted, with 'null' shown for unset ones.
        return "DataBean{" +
                "orderid='" + orderid + '\'' +
                ", amount='" + amount + '\'' +
                ", AuthCode='" + AuthCode + '\'' +
                ", TradeSeq='" + TradeSeq + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", mycard_url='" + mycard_url + '\'' +
                '}';
    }
}
