/*
 * Pairs an order id with the alipayStr string as public fields with plain accessors; unlike some
 * entities here it does not extend BaseEntity.
 */
package com.torlavex.tv.data;

/**
 * 支付宝下单数据实体类
 */

public class AliPayEntity {
    public String alipayStr;
    public String orderid;


    public String getAlipayStr() {
        return alipayStr;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setAlipayStr(String alipayStr) {
        this.alipayStr = alipayStr;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
