/*
 * Holds one guard entry: time strings, type and relation numbers, the owning uid and a nested
 * AudienceInfo user, each with a getter and a setter.
 */
package com.torlavex.tv.data;

/**
 * 守护信息
 */
public class GuardingListData {

    /**
     * The three time values are strings, so comparing or ordering them needs parsing by the
     * caller; this class does not convert them.
     */
    public String time;
    public String endtime;
    public String addtime;
    public int type;
    public int relateid;
    public int uid;
    public AudienceInfo user;
    /**
     * An int with no named values in this class; a new object holds 0.
     */
    public int isPatroller;

    public String getAddtime() {
        return addtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsPatroller() {
        return isPatroller;
    }

    public int getRelateid() {
        return relateid;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public AudienceInfo getUser() {
        return user;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIsPatroller(int isPatroller) {
        this.isPatroller = isPatroller;
    }

    public void setRelateid(int relateid) {
        this.relateid = relateid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser(AudienceInfo user) {
        this.user = user;
    }
}
