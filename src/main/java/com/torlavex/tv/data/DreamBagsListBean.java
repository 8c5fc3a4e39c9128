/*
 * Wrapper for a list of DreamBagEntity items; the list stays null until set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class DreamBagsListBean {
    public List<DreamBagEntity> list;

    public List<DreamBagEntity> getList() {
        return list;
    }

    public void setList(List<DreamBagEntity> list) {
        this.list = list;
    }
}
