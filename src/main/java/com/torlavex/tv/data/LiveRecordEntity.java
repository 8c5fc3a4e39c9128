/*
 * A page of LiveRecordBean rows with an offset string, a total count, and amount and longtime
 * fields that are stored as given rather than recomputed from the list.
 */
package com.torlavex.tv.data;

import java.util.List;

public class LiveRecordEntity {

    public long amount;//累积流水
    public long longtime;
    public String offset;
    public long total;//总数量
    /**
     * Null until set; the list reference is kept as passed, with no copy.
     */
    public List<LiveRecordBean> list;


    public long getAmount() {
        return amount;
    }

    public List<LiveRecordBean> getList() {
        return list;
    }

    public long getLongtime() {
        return longtime;
    }

    public String getOffset() {
        return offset;
    }

    public long getTotal() {
        return total;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setList(List<LiveRecordBean> list) {
        this.list = list;
    }

    public void setLongtime(long longtime) {
        this.longtime = longtime;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTotal(long total) {
        this.total = total;
    }


}
