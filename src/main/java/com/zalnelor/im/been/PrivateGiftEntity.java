/*
 * Plain holder for one gift in a private message. Its field names are exactly the keys that
 * PrivateMessageBeen writes into the content of a type-219 message, so that content's JSON lines
 * up with these fields by name. giftConsume and giftUniTag are strings, while the counts and the
 * type are ints.
 */
package com.zalnelor.im.been;

public class PrivateGiftEntity {

    public String giftName;
    /**
     * Copied from the extra "doublehit" value, and 0 when that key was absent.
     */
    public int giftDoubleHit;
    public String giftImage;
    public String giftId;
    public String giftUniTag;
    public String giftConsume;
    public int giftNum;
    public int giftType;

    public String getGiftConsume() {
        return giftConsume;
    }

    public void setGiftConsume(String giftConsume) {
        this.giftConsume = giftConsume;
    }

    public String getGiftUniTag() {
        return giftUniTag;
    }

    public void setGiftUniTag(String giftUniTag) {
        this.giftUniTag = giftUniTag;
    }

    public int getGiftDoubleHit() {
        return giftDoubleHit;
    }

    public void setGiftDoubleHit(int giftDoubleHit) {
        this.giftDoubleHit = giftDoubleHit;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
