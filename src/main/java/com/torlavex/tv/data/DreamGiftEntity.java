/*
 * Pairs a list of DreamGiftBeen gifts with a list of DreamGiftTagBeen tags. Both lists are null
 * until set, and nothing here links gifts to tags.
 */
package com.torlavex.tv.data;

import java.util.List;

public class DreamGiftEntity {

    public List<DreamGiftBeen> gift_list;
    public List<DreamGiftTagBeen> tag_list;

    public List<DreamGiftBeen> getGift_list() {
        return gift_list;
    }

    public List<DreamGiftTagBeen> getTag_list() {
        return tag_list;
    }

    public void setGift_list(List<DreamGiftBeen> gift_list) {
        this.gift_list = gift_list;
    }

    public void setTag_list(List<DreamGiftTagBeen> tag_list) {
        this.tag_list = tag_list;
    }
}
