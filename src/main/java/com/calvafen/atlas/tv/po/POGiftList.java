/*
 * Groups gifts three ways: a flat gift list, a list of tags, and a map from string keys to gift
 * lists. All three are public, start null and are returned as-is by the getters.
 */
package com.calvafen.atlas.tv.po;

import java.util.List;
import java.util.Map;

public class POGiftList {
    public List<POGift> gift_list;
    public List<POGiftTage> tag_list;
    public Map<String, List<POGift>> break_list;

    public Map<String, List<POGift>> getBreak_list() {
        return break_list;
    }

    public List<POGift> getGift_list() {
        return gift_list;
    }

    public List<POGiftTage> getTag_list() {
        return tag_list;
    }

    public void setBreak_list(Map<String, List<POGift>> break_list) {
        this.break_list = break_list;
    }

    public void setGift_list(List<POGift> gift_list) {
        this.gift_list = gift_list;
    }

    public void setTag_list(List<POGiftTage> tag_list) {
        this.tag_list = tag_list;
    }
}
