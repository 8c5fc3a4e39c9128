/*
 * One deposit record in which every field, amount included, is kept as a String, so any arithmetic
 * or date handling needs parsing by the caller. Under Gson each field maps to the JSON key of the
 * same name, except extendsX, whose key comes from the annotation. The getters and setters only
 * read and write the public fields.
 */
package com.torlavex.tv.data;

import com.google.gson.annotations.SerializedName;

public class DepositListBean {

    // "extends" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("extends")
    public String extendsX;
    public String status;
    /**
     * addtime and modtime are plain strings; nothing here parses or orders them.
     */
    public String addtime;
    /**
     * amount and currency are separate strings, and nothing here ties them together or checks
     * their format.
     */
    public String amount;
    public String currency;
    public String modtime;
    public String source;
    public String tradeid;
    public String orderid;
    public String id;
    public String uid;

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The accessor names follow the Java field extendsX, not the JSON key.
     */
    public String getExtendsX() {
        return extendsX;
    }

    public String getId() {
        return id;
    }

    public String getModtime() {
        return modtime;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTradeid() {
        return tradeid;
    }

    public String getUid() {
        return uid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtendsX(String extendsX) {
        this.extendsX = extendsX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
