/*
 * Plain mutable holder for integer gift, user and video ids, with matching getters and setters;
 * values are stored as given, and each field defaults to zero.
 */
package com.calvafen.atlas.tv.connection.entity;

/**
 * 申请发起聊天请求实体
 */
public class ApplyReqEntity {

    public int giftid;
    public int uid;
    public int videoid;

    public int getGiftid() {
        return giftid;
    }

    public int getUid() {
        return uid;
    }

    public int getVideoid() {
        return videoid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }
}
