/*
 * Holds four string values (appid, orderid, signValue and tokenid) as public fields with getters
 * and setters, and prints all of them through toString.
 */
package com.torlavex.tv.data;

/**
 * 第三方支付跳转网页
 */
public class GoPayEntity {
    public String appid;
    public String orderid;
    public String signValue;
    public String tokenid;

    public String getAppid() {
        return appid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getSignValue() {
        return signValue;
    }

    public String getTokenid() {
        return tokenid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public void setTokenid(String tokenid) {
        this.tokenid = tokenid;
    }

    @Override
    public String toString() {
        // Prints every field's raw value in single quotes; a null field prints as 'null' inside
        // the quotes.
        return "GoPayEntity{" +
                "appid='" + appid + '\'' +
                ", orderid='" + orderid + '\'' +
                ", signValue='" + signValue + '\'' +
                ", tokenid='" + tokenid + '\'' +
                '}';
    }
}
