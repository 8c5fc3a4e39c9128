/*
 * Gift description whose type code is read through GiftTyle and whose tag setTag limits to "1"
 * through "6". canSendGroup and canSendInPrivateMsg decide where the gift may be sent from type
 * alone. MONEY_TYPE_COIN and MONEY_TYPE_DIAMOND are string constants that nothing in this class
 * reads.
 */
package com.torlavex.tv.data;

public class DreamGiftBeen {

    public static final String MONEY_TYPE_COIN = "COIN";
    public static final String MONEY_TYPE_DIAMOND = "DIAMOND";

    public static enum GiftTyle {
        NORMAL(1), COMBO(2), DYNAMIC(3), FACEU(4), ERROR_TYPE(5), GOODS(6);
        public int value;

        private GiftTyle(int value) {
            this.value = value;
        }

        /**
         * Maps 1 to 6 to their constants. Every other int returns NORMAL, not ERROR_TYPE, so
         * getType(0) and getType(99) give NORMAL and only 5 gives ERROR_TYPE.
         */
        public static GiftTyle getType(int value) {
            switch (value) {
                case 1:
                    return GiftTyle.NORMAL;
                case 2:
                    return GiftTyle.COMBO;
                case 3:
                    return GiftTyle.DYNAMIC;
                case 4:
                    return GiftTyle.FACEU;
                case 5:
                    return GiftTyle.ERROR_TYPE;
                case 6:
                    return GiftTyle.GOODS;
            }
            return GiftTyle.NORMAL;
        }

        public int getValue() {
            return value;
        }
    }

    public String image;
    public String consume;
    public int score;
    public int price;
    public String label;
    public int ticket;
    /**
     * giftid and zip_md5 start as empty strings and tag as "1", so their getters return non-null
     * until a setter or direct write stores null. The tag initializer does not pass through
     * setTag's check.
     */
    public String giftid = "";
    public int type;
    public String url;
    public String zip_md5 = "";
    public String name;
    public String tag = "1";

    /**
     * Returns true for every gift, whatever its type.
     */
    public boolean canSendGroup() {
        return true;
    }

    /**
     * Compares the raw type field rather than going through GiftTyle.getType, so types 1 to 4 pass
     * while 5, 6 and any unknown value such as 0 fail.
     */
    public boolean canSendInPrivateMsg() {
        return type == GiftTyle.NORMAL.getValue()
                || type == GiftTyle.COMBO.getValue()
                || type == GiftTyle.DYNAMIC.getValue()
                || type == GiftTyle.FACEU.getValue();
    }

    public String getConsume() {
        return consume;
    }

    public String getGiftid() {
        return giftid;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }

    public int getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getZip_md5() {
        return zip_md5;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setScore(int score) {
        this.score = score;
    }

    // Tags outside 1..6 or not numeric fall back to "1"
    public void setTag(String tag) {
        // A numeric string is normalized through the int, so "03" and "+3" are both stored as "3".
        // "9", "0", "abc", " 3" and null all end as "1", because either parseInt throws or the
        // range check resets the value.
        int tagInt = 1;
        try {
            tagInt = Integer.parseInt(tag);
            if (tagInt > 6 || tagInt < 1) {
                tagInt = 1;
            }
        } catch (Exception e) {
            tagInt = 1;
        }

        this.tag = tagInt + "";
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZip_md5(String zip_md5) {
        this.zip_md5 = zip_md5;
    }
}
