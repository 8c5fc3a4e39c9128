/*
 * An item in a user's bag, with rules that decide how it may be sent. canChangeGiftNum reads
 * is_msend, canSendGroup maps type through DreamGiftBeen.GiftTyle, and canSendInPrivateMsg and
 * needInputMessage compare cateid with BagType values. Identity comes from bagid alone, matched
 * regardless of case, and hashCode folds case the same way so instances work as hash keys.
 */
package com.torlavex.tv.data;

public class DreamBagEntity {

    /**
     * Category codes 1 to 8 that cateid is compared against, plus ERROR_TYPE at -1.
     */
    public enum BagType {
        BEAUTY(1), FILTER(2), FACE_U(3), CAR(4), GUARD(5), WORLD_MESSAGE(6),
        GIFT(7), DAN_MU(8), ERROR_TYPE(-1);
        public int value;

        private BagType(int value) {
            this.value = value;
        }

        /**
         * Maps 1 to 8 to their constants. Any other int, -1 included, falls through to ERROR_TYPE,
         * so getType(0) and getType(9) both give ERROR_TYPE.
         */
        public static BagType getType(int value) {
            switch (value) {
                case 1:
                    return BagType.BEAUTY;
                case 2:
                    return BagType.FILTER;
                case 3:
                    return BagType.FACE_U;
                case 4:
                    return BagType.CAR;
                case 5:
                    return BagType.GUARD;
                case 6:
                    return BagType.WORLD_MESSAGE;
                case 7:
                    return BagType.GIFT;
                case 8:
                    return BagType.DAN_MU;
            }
            return ERROR_TYPE;
        }

        public int getValue() {
            return value;
        }
    }

    public String name;
    public String time_str;
    public int price;
    /**
     * num starts at 1 rather than 0, so an item whose count is never set reads as one.
     */
    public long num = 1;

    public String consume;
    public String bagid;
    public long expire;
    public String is_msend;
    public int ticket;
    public String itag;
    public int type;
    public String status;
    /**
     * cateid defaults to 7, which is BagType.GIFT's value, so an entity whose cateid is never set
     * passes canSendInPrivateMsg and fails needInputMessage.
     */
    public int cateid = 7;
    public String relateid;
    public String image;

    /**
     * True only for the exact string "Y"; "y", null and every other value give false.
     */
    public boolean canChangeGiftNum() {
        return "Y".equals(is_msend);
    }

    /**
     * GiftTyle.getType maps unknown values to NORMAL. So besides 1 and 2, any type outside 1 to 6
     * (0, for example) also returns true, while 3 to 6 return false.
     */
    public boolean canSendGroup() {
        return DreamGiftBeen.GiftTyle.getType(getType()) == DreamGiftBeen.GiftTyle.COMBO ||
                DreamGiftBeen.GiftTyle.getType(getType()) == DreamGiftBeen.GiftTyle.NORMAL;
    }

    public boolean canSendInPrivateMsg() {
        return cateid == BagType.GIFT.getValue();
    }

    /**
     * True only for cateid 6 or 8, the WORLD_MESSAGE and DAN_MU values.
     */
    public boolean needInputMessage() {
        return (cateid == BagType.WORLD_MESSAGE.getValue() || cateid == BagType.DAN_MU.getValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (DreamBagEntity.class != obj.getClass())
            return false;
        DreamBagEntity other = (DreamBagEntity) obj;
        // Two entities are equal when their bagid strings match ignoring case, so "AB12" equals
        // "ab12"; no other field is compared.
        if (this.getBagid().equalsIgnoreCase(other.getBagid())) {
            return true;
        }
        return false;
    }

    /**
     * Uses the String.hashCode formula, but on each character after upper-casing and then
     * lower-casing it, the same fold equalsIgnoreCase uses, so ids that are equal here hash alike.
     * For example, "Ab" and "aB" both give 31*97+98 = 3105. A null bagid hashes to 0.
     */
    @Override
    public int hashCode() {
        if (bagid == null)
            return 0;
        int h = 0;
        for (int i = 0; i < bagid.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(bagid.charAt(i)));
        }
        return h;
    }

    public String getBagid() {
        return bagid;
    }

    public int getCateid() {
        return cateid;
    }

    public String getConsume() {
        return consume;
    }

    public long getExpire() {
        return expire;
    }

    public String getImage() {
        return image;
    }

    public String getIs_msend() {
        return is_msend;
    }

    public String getItag() {
        return itag;
    }

    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getRelateid() {
        return relateid;
    }

    public String getStatus() {
        return status;
    }

    public int getTicket() {
        return ticket;
    }

    public String getTime_str() {
        return time_str;
    }

    public int getType() {
        return type;
    }

    public void setBagid(String bagid) {
        this.bagid = bagid;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_msend(String is_msend) {
        this.is_msend = is_msend;
    }

    public void setItag(String itag) {
        this.itag = itag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public void setType(int type) {
        this.type = type;
    }
}
