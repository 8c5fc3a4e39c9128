/*
 * Payment order holder with notifyurl, orderid and amount, all strings set and read as they are.
 * amount is not parsed here, so any numeric use needs conversion by the caller.
 */
package com.torlavex.tv.data;

public class EasebuzzPayEntity {
    public String notifyurl;
    public String orderid;
    public String amount;

    public String getAmount() {
        return amount;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
