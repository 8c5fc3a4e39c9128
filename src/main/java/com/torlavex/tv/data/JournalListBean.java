/*
 * Holds one journal record: ids, type, currency, amount, direct flag, order id, remark and add
 * time, all as strings, plus an optional Extend carrying numeric detail. The outer class does not
 * implement Serializable, but the nested Extend does, and the Serializable import is used only by
 * Extend. Nothing here parses or validates amount or addtime, so callers convert them.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class JournalListBean {


    public String id;
    public String uid;
    public String type;
    public String currency;
    /**
     * Kept as text and null unless set, so a caller must parse it before doing arithmetic.
     */
    public String amount;
    public String direct;
    public String orderid;
    public String remark;
    public String addtime;
    /**
     * Null unless the record carries extra detail, so readers must check it before use.
     */
    public Extend extend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    /**
     * Numeric extras for a record: a user id, a transfer percent, and diamond and ticket amounts,
     * mixing int and float fields.
     */
    public static class Extend implements Serializable {

        public int userid;
        /**
         * Stored as a float; this class does not fix whether it holds a fraction or a whole
         * percent.
         */
        public float transfer_percent;
        public int increase_diamond;
        public float damage_diamond;
        public int decrease_ticket;
        public float company_diamond;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public float getTransfer_percent() {
            return transfer_percent;
        }

        public void setTransfer_percent(float transfer_percent) {
            this.transfer_percent = transfer_percent;
        }

        public int getIncrease_diamond() {
            return increase_diamond;
        }

        public void setIncrease_diamond(int increase_diamond) {
            this.increase_diamond = increase_diamond;
        }

        public float getDamage_diamond() {
            return damage_diamond;
        }

        public void setDamage_diamond(float damage_diamond) {
            this.damage_diamond = damage_diamond;
        }

        public int getDecrease_ticket() {
            return decrease_ticket;
        }

        public void setDecrease_ticket(int decrease_ticket) {
            this.decrease_ticket = decrease_ticket;
        }

        public float getCompany_diamond() {
            return company_diamond;
        }

        /**
         * Takes an int and widens it into the float field, so a fractional value can be stored
         * only through the public field.
         */
        public void setCompany_diamond(int company_diamond) {
            this.company_diamond = company_diamond;
        }
    }


}
