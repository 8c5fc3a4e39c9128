/*
 * A page of DepositListBean records with a more flag and a string offset. No field has a default,
 * so list and offset stay null and more stays false until set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class DepositListData {

    public String offset;
    public boolean more;
    public List<DepositListBean> list;

    public List<DepositListBean> getList() {
        return list;
    }

    public String getOffset() {
        return offset;
    }

    public boolean isMore() {
        return more;
    }

    public void setList(List<DepositListBean> list) {
        this.list = list;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
