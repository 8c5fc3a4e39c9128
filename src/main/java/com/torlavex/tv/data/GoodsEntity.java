/*
 * Groups goods under one category name. It also defines the per-item resource type that Goods
 * refers to, and the activity entries that a resource lists. Resource and Active are inner, not
 * static, classes, so creating one in code needs an enclosing GoodsEntity, as in entity.new
 * Resource(). Java serialization of one of them also writes out that enclosing instance.
 */
package com.torlavex.tv.data;

import java.io.Serializable;
import java.util.List;

/**
 * 各类商品
 */
public class GoodsEntity implements Serializable {

    /**
     * 分类标志
     */
    public String name;

    /**
     * 商品列表
     */
    public List<Goods> list;

    public List<Goods> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<Goods> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 商品资源
     */
    public class Resource implements Serializable {
        /**
         * Activities attached to this resource. The list is null until it is set, and nothing here
         * sorts or filters it.
         */
        public List<Active> active;
        public String zipmd5; // 商品资源的加密字符串
        public String zipurl; // 商品资源zip文件的下载地址

        public List<Active> getActive() {
            return active;
        }

        public String getZipmd5() {
            return zipmd5;
        }

        public String getZipurl() {
            return zipurl;
        }

        public void setActive(List<Active> active) {
            this.active = active;
        }

        public void setZipmd5(String zipmd5) {
            this.zipmd5 = zipmd5;
        }

        public void setZipurl(String zipurl) {
            this.zipurl = zipurl;
        }
    }

    /**
     * Each entry carries both org_price and price, so the difference is org_price - price, for
     * example 500 - 300 = 200. Nothing here requires price to be the lower of the two.
     */
    public class Active implements Serializable {
        public long expire; // 有效时间
        public String expire_str; // 有效时间字符串
        public String id; // 活动id
        public String name; // 活动名
        public long org_price; // 原价
        public long price;  // 现价
        public String tag; // 活动折扣印章

        public long getExpire() {
            return expire;
        }

        public String getExpire_str() {
            return expire_str;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getOrg_price() {
            return org_price;
        }

        public long getPrice() {
            return price;
        }

        public String getTag() {
            return tag;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public void setExpire_str(String expire_str) {
            this.expire_str = expire_str;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrg_price(long org_price) {
            this.org_price = org_price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            // Uses the activity name as the object's text form, so a null name makes toString
            // return null instead of a string.
            return getName();
        }
    }
}
