/*
 * Holds one payment order's data as strings: the product's id, name and photo, its amounts in two
 * currencies, a star_diamond value, the order id, a notify URL and a payload. Every amount is kept
 * as text, so a caller must parse it before doing arithmetic, and a value that is not a number
 * will fail that parse. toString lists all nine fields in quotes.
 */
package com.torlavex.tv.data;

public class GooglePayBean {

    /**
     * All nine fields start as null; none has a default value.
     */
    public String product_id;
    public String product_name;
    public String product_photo;
    public String money_rmb;
    public String money_dollar;
    public String star_diamond;
    public String orderid;
    public String notify_url;
    public String payload;

    public String getMoney_dollar() {
        return money_dollar;
    }

    public String getMoney_rmb() {
        return money_rmb;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPayload() {
        return payload;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_photo() {
        return product_photo;
    }

    public String getStar_diamond() {
        return star_diamond;
    }

    public void setMoney_dollar(String money_dollar) {
        this.money_dollar = money_dollar;
    }

    public void setMoney_rmb(String money_rmb) {
        this.money_rmb = money_rmb;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_photo(String product_photo) {
        this.product_photo = product_photo;
    }

    public void setStar_diamond(String star_diamond) {
        this.star_diamond = star_diamond;
    }

    @Override
    public String toString() {
        // Each field is printed as name='value', and a null field shows as 'null', for example
        // product_id='null' before any setter runs.
        return "DataBean{" +
                "product_id='" + product_id + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_photo='" + product_photo + '\'' +
                ", money_rmb='" + money_rmb + '\'' +
                ", money_dollar='" + money_dollar + '\'' +
                ", star_diamond='" + star_diamond + '\'' +
                ", orderid='" + orderid + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", payload='" + payload + '\'' +
                '}';
    }
}
