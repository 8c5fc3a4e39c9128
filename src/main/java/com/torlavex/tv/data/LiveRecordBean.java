/*
 * One past broadcast row with start and end time strings, amount, longtime, liveid and uid,
 * exposed through plain getters and setters that store values unchanged.
 */
package com.torlavex.tv.data;

public class LiveRecordBean {

    public String addtime;//开播时间
    public long amount;//流水
    public String endtime;//关播时间
    public long liveid;
    /**
     * amount and longtime are long while uid is int, so large amounts fit, but the two ids use
     * different widths.
     */
    public long longtime;//直播时长
    public int uid;//用户id

    public String getAddtime() {
        return addtime;
    }

    public long getAmount() {
        return amount;
    }

    public String getEndtime() {
        return endtime;
    }

    public long getLiveid() {
        return liveid;
    }

    public long getLongtime() {
        return longtime;
    }

    public int getUid() {
        return uid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setLiveid(long liveid) {
        this.liveid = liveid;
    }

    public void setLongtime(long longtime) {
        this.longtime = longtime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
