/*
 * Carries counters and strings such as time, name, watchs, tickets, head, like and liveid, plus
 * isErrorPublish and the PrivacyDuration, payPeople, isPrivacy and startPayTime fields. It
 * implements Serializable, so an instance can be passed whole through Java serialization. Four
 * constructors fill progressively more fields, and any field a constructor leaves out keeps its
 * Java default of 0, null or false.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class LiveEndEntity implements Serializable {
    public long time;
    public String name;
    public long watchs;
    public long tickets;
    public String head;
    public long like;
    public String liveid;
    /**
     * 要发布动态时用到的数据
     */
    public int isErrorPublish;

    /**
     * Capitalised field name; setPrivacyDuration and the full constructor assign it without "this"
     * because the lower-case parameter is a different identifier.
     */
    public String PrivacyDuration;

    public String payPeople;

    /**
     * isPrivacy and startPayTime have no getters or setters, so they are set only through the
     * twelve-argument constructor or by direct field access.
     */
    public boolean isPrivacy;

    public long startPayTime;

    public String getHead() {
        return head;
    }

    public int getIsErrorPublish() {
        return isErrorPublish;
    }

    public long getLike() {
        return like;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getName() {
        return name;
    }

    public String getPayPeople() {
        return payPeople;
    }

    public String getPrivacyDuration() {
        return PrivacyDuration;
    }

    public long getTickets() {
        return tickets;
    }

    public long getTime() {
        return time;
    }

    public long getWatchs() {
        return watchs;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsErrorPublish(int isErrorPublish) {
        this.isErrorPublish = isErrorPublish;
    }

    public void setLike(long like) {
        this.like = like;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayPeople(String payPeople) {
        this.payPeople = payPeople;
    }

    public void setPrivacyDuration(String privacyDuration) {
        PrivacyDuration = privacyDuration;
    }

    public void setTickets(long tickets) {
        this.tickets = tickets;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWatchs(long watchs) {
        this.watchs = watchs;
    }

    public LiveEndEntity() {
    }

    /**
     * Leaves liveid null and every later field at its default value.
     */
    public LiveEndEntity(long time, String name, long watchs, long tickets, String head, long like) {
        this.time = time;
        this.name = name;
        this.watchs = watchs;
        this.tickets = tickets;
        this.head = head;
        this.like = like;
    }

    /**
     * Same as the six-argument form but also sets liveid; isErrorPublish stays 0 and the last four
     * fields stay null, false or 0.
     */
    public LiveEndEntity(String liveid, long time, String name, long watchs, long tickets, String head, long like) {
        this.liveid = liveid;
        this.time = time;
        this.name = name;
        this.watchs = watchs;
        this.tickets = tickets;
        this.head = head;
        this.like = like;
    }

    /**
     * Sets every field, and is the only constructor that reaches isPrivacy and startPayTime.
     */
    public LiveEndEntity(String liveid, long time, String name, long watchs, long tickets, String head, long like, int isErrorPublish, String privacyDuration, String payPeople, boolean isPrivacy, long startPayTime) {
        this.liveid = liveid;
        this.time = time;
        this.name = name;
        this.watchs = watchs;
        this.tickets = tickets;
        this.head = head;
        this.like = like;
        this.isErrorPublish = isErrorPublish;
        PrivacyDuration = privacyDuration;
        this.payPeople = payPeople;
        this.isPrivacy = isPrivacy;
        this.startPayTime = startPayTime;
    }
}
