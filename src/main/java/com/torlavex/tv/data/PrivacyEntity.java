/*
 * Holds a private live setting: free time, live and replay prices, a preview flag and whether
 * access was bought, along with the bought record's start time, end time and id. It implements
 * Serializable so it can be passed by Java serialization, for example as an Intent extra; every
 * field is a primitive or a string.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

/**
 * 私密直播实体类
 */
public class PrivacyEntity implements Serializable {

    public long freetime;
    public long live_price;
    public long replay_price;
    /**
     * preview and buyed start false, and the price and free time fields start at 0, until the
     * setters or deserialization fill them in.
     */
    public boolean preview;
    public boolean buyed;
    public String startime;//购买的私密设置的开始时间
    public String endtime;//购买的私密设置的结束时间
    public String privacyid;//购买的私密设置的记录id
    public boolean previewed;//是否试看过了
    /**
     * Leaves every field at its default value.
     */
    public PrivacyEntity() {
    }

    public String getEndtime() {
        return endtime;
    }

    public long getFreetime() {
        return freetime;
    }

    public long getLive_price() {
        return live_price;
    }

    public String getPrivacyid() {
        return privacyid;
    }

    public long getReplay_price() {
        return replay_price;
    }

    public String getStartime() {
        return startime;
    }

    public boolean isBuyed() {
        return buyed;
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isPreviewed() {
        return previewed;
    }

    public void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFreetime(long freetime) {
        this.freetime = freetime;
    }

    public void setLive_price(long live_price) {
        this.live_price = live_price;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setPreviewed(boolean previewed) {
        this.previewed = previewed;
    }

    public void setPrivacyid(String privacyid) {
        this.privacyid = privacyid;
    }

    public void setReplay_price(long replay_price) {
        this.replay_price = replay_price;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }
}
