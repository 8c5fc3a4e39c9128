/*
 * Holds application configuration as public fields, mostly int switches and string values, with
 * plain accessors and a toString that prints all 22 fields. The only logic sits in the two
 * getRckey overloads, which substitute a built-in constant when rckey is null or empty and log
 * that case. Callers that need the key should read it through getRckey rather than the public
 * field, since the field keeps the raw, possibly empty value.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;
import android.util.Log;

public class AppConfig {
    public int rankList;
    public int otherRecharge;
    public int billRecord;
    public int findOldUser;
    public int networkErrShow;
    public int publishErrShowTimeout;
    public int liveErrShowTimeout;
    public int mediaErrReport;
    public int gameToggle;
    public String gold;
    public String silver;
    public String gold_jc;
    public String silver_jc;
    /**
     * Raw key as set; the public field and toString show it unchanged, while both getRckey
     * overloads replace a null or empty value with a built-in constant.
     */
    public String rckey;
    public int exchange_switch;
    /**
     * The only long among the numeric settings; its getter and setter use long too, so a width
     * change must be made in all three places together.
     */
    public long liveHornPrice;
    public int v_show;
    /**
     * The explicit 0 equals Java's default for int and, like the initializer on rankStarSwitch,
     * runs at construction, so any later setter call or field write replaces it.
     */
    public int https = 0;
    public int rankStarSwitch = 0;
    public String attention_notice;
    public String smallprogram_originid;
    public String smallprogram_path;

    public String getAttention_notice() {
        return attention_notice;
    }

    public int getBillRecord() {
        return billRecord;
    }

    public int getExchange_switch() {
        return exchange_switch;
    }

    public int getFindOldUser() {
        return findOldUser;
    }

    public int getGameToggle() {
        return gameToggle;
    }

    public String getGold() {
        return gold;
    }

    public String getGold_jc() {
        return gold_jc;
    }


    /**
     * Returned as an int, not a boolean; nothing in this class maps the value to a meaning.
     */
    public int getHttps() {
        return https;
    }

    public int getLiveErrShowTimeout() {
        return liveErrShowTimeout;
    }

    public long getLiveHornPrice() {
        return liveHornPrice;
    }

    public int getMediaErrReport() {
        return mediaErrReport;
    }

    public int getNetworkErrShow() {
        return networkErrShow;
    }

    public int getOtherRecharge() {
        return otherRecharge;
    }

    public int getPublishErrShowTimeout() {
        return publishErrShowTimeout;
    }

    public int getRankList() {
        return rankList;
    }

    public int getRankStarSwitch() {
        return rankStarSwitch;
    }

    /**
     * 未配置融云key时返回内置的key
     */
    public String getRckey() {
        // TextUtils.isEmpty is true for both null and a zero-length string. Example: rckey null
        // gives a log line and the built-in constant; rckey "k1" returns "k1" with no log.
        if (TextUtils.isEmpty(rckey)) {
            // Written on every call that finds the key empty, not only the first, so repeated
            // calls repeat this log line.
            Log.e("FAN", " 第一次拿到错误的融云key!!!");
            return "YOUR_RONGCLOUD_APP_KEY";
        }
        return rckey;
    }

    /**
     * 未配置融云key时按参数返回内置的key
     */
    public String getRckey(boolean advance) {
        if (TextUtils.isEmpty(rckey)) {
            Log.e("FAN", " 第一次拿到错误的融云key!!!");
            if (advance)
                return "YOUR_RONGCLOUD_APP_KEY";
            else return "YOUR_RONGCLOUD_APP_KEY_ALT";
        }
        return rckey;
    }

    public String getSilver() {
        return silver;
    }

    public String getSilver_jc() {
        return silver_jc;
    }

    public String getSmallprogram_originid() {
        return smallprogram_originid;
    }

    public String getSmallprogram_path() {
        return smallprogram_path;
    }

    public int getV_show() {
        return v_show;
    }

    public void setAttention_notice(String attention_notice) {
        this.attention_notice = attention_notice;
    }

    public void setBillRecord(int billRecord) {
        this.billRecord = billRecord;
    }

    public void setExchange_switch(int exchange_switch) {
        this.exchange_switch = exchange_switch;
    }

    public void setFindOldUser(int findOldUser) {
        this.findOldUser = findOldUser;
    }

    public void setGameToggle(int gameToggle) {
        this.gameToggle = gameToggle;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGold_jc(String gold_jc) {
        this.gold_jc = gold_jc;
    }

    public void setHttps(int https) {
        this.https = https;
    }

    public void setLiveErrShowTimeout(int liveErrShowTimeout) {
        this.liveErrShowTimeout = liveErrShowTimeout;
    }

    public void setLiveHornPrice(long liveHornPrice) {
        this.liveHornPrice = liveHornPrice;
    }

    public void setMediaErrReport(int mediaErrReport) {
        this.mediaErrReport = mediaErrReport;
    }

    public void setNetworkErrShow(int networkErrShow) {
        this.networkErrShow = networkErrShow;
    }

    public void setOtherRecharge(int otherRecharge) {
        this.otherRecharge = otherRecharge;
    }

    public void setPublishErrShowTimeout(int publishErrShowTimeout) {
        this.publishErrShowTimeout = publishErrShowTimeout;
    }

    public void setRankList(int rankList) {
        this.rankList = rankList;
    }

    public void setRankStarSwitch(int rankStarSwitch) {
        this.rankStarSwitch = rankStarSwitch;
    }

    public void setRckey(String rckey) {
        this.rckey = rckey;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public void setSilver_jc(String silver_jc) {
        this.silver_jc = silver_jc;
    }

    public void setSmallprogram_originid(String smallprogram_originid) {
        this.smallprogram_originid = smallprogram_originid;
    }

    public void setSmallprogram_path(String smallprogram_path) {
        this.smallprogram_path = smallprogram_path;
    }

    public void setV_show(int v_show) {
        this.v_show = v_show;
    }

    /**
     * Prints rckey as stored, so an empty key shows here even though getRckey would return a
     * fallback; string fields are single-quoted and numbers are not.
     */
    @Override
    public String toString() {
        return "AppConfig{" +
                "rankList=" + rankList +
                ", otherRecharge=" + otherRecharge +
                ", billRecord=" + billRecord +
                ", findOldUser=" + findOldUser +
                ", networkErrShow=" + networkErrShow +
                ", publishErrShowTimeout=" + publishErrShowTimeout +
                ", liveErrShowTimeout=" + liveErrShowTimeout +
                ", mediaErrReport=" + mediaErrReport +
                ", gameToggle=" + gameToggle +
                ", gold='" + gold + '\'' +
                ", silver='" + silver + '\'' +
                ", gold_jc='" + gold_jc + '\'' +
                ", silver_jc='" + silver_jc + '\'' +
                ", rckey='" + rckey + '\'' +
                ", exchange_switch=" + exchange_switch +
                ", liveHornPrice=" + liveHornPrice +
                ", v_show=" + v_show +
                ", https=" + https +
                ", rankStarSwitch=" + rankStarSwitch +
                ", attention_notice='" + attention_notice + '\'' +
                ", smallprogram_originid='" + smallprogram_originid + '\'' +
                ", smallprogram_path='" + smallprogram_path + '\'' +
                '}';
    }
}
