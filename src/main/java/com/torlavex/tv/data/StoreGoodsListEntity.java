/*
 * Wraps one list of GoodsEntity items in the public field list, which is null until set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class StoreGoodsListEntity {
    public List<GoodsEntity> list;

    public List<GoodsEntity> getList() {
        return list;
    }

    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }
}
