/*
 * Wraps a list of PK match records; the list is null until it is set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class PkRecordEntity {

    public List<PkRecordBean> list;

    public List<PkRecordBean> getList() {
        return list;
    }

    public void setList(List<PkRecordBean> list) {
        this.list = list;
    }


}
