/*
 * Request data for sending a gift, either an ordinary one or one from the bag, chosen by isBag.
 * The eight-argument constructor leaves isBag false and bagId null, while the nine-argument
 * constructor, which takes a bagId, sets isBag to true. Neither constructor sets giftName, which
 * only a direct write can fill.
 */
package com.torlavex.tv.data;

public class DreamSendBean {

    public boolean isBag() {
        return isBag;
    }

    public void setBag(boolean bag) {
        isBag = bag;
    }

    /**
     * isBag defaults to false, and the no-argument constructor leaves it that way until
     * setBag(true) is called.
     */
    public boolean isBag = false;
    public String giftName;
    public String giftId;
    public String receiverId;
    public String senderId;
    public String liveId;
    /**
     * num and doublehit are ints stored as given, with no range check.
     */
    public int num;
    public String uniTag;
    public int doublehit;
    /**
     * loc is stored and returned as the same array object, so changes made through the caller's
     * array show up here and the reverse.
     */
    public int[] loc;
    public String bagId;

    public DreamSendBean() {}

    /**
     * 背包礼物发送
     */
    public DreamSendBean(String giftId, String receiverId, String senderId, String liveId, int num, String uniTag, int doublehit, String bagId, int[] loc) {
        // The argument order differs from the other constructor: bagId comes after doublehit and
        // before loc.
        this.giftId = giftId;
        this.receiverId = receiverId;
        this.senderId = senderId;
        this.liveId = liveId;
        this.num = num;
        this.uniTag = uniTag;
        this.doublehit = doublehit;
        this.bagId = bagId;
        this.isBag = true;
        this.loc = loc;
    }

    public String getBagId() {
        return bagId;
    }

    public int getDoublehit() {
        return doublehit;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getLiveId() {
        return liveId;
    }

    public int[] getLoc() {
        return loc;
    }

    public int getNum() {
        return num;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getUniTag() {
        return uniTag;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public void setDoublehit(int doublehit) {
        this.doublehit = doublehit;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLoc(int[] loc) {
        this.loc = loc;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setUniTag(String uniTag) {
        this.uniTag = uniTag;
    }

    /**
     * 礼物发送
     */
    public DreamSendBean(String giftId, String receiverId, String senderId, String liveId, int num, String uniTag, int doublehit, int[] loc) {
        this.giftId = giftId;
        this.receiverId = receiverId;
        this.senderId = senderId;
        this.liveId = liveId;
        this.num = num;
        this.uniTag = uniTag;
        this.doublehit = doublehit;
        this.loc = loc;
    }

}
