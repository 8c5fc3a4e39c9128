/*
 * Holds one page of JournalListBean records together with a more flag and an offset string. The
 * code here only stores these values, and list stays null when it is not set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class JournalListData {


    public boolean more;
    public String offset;
    public List<JournalListBean> list;

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<JournalListBean> getList() {
        return list;
    }

    public void setList(List<JournalListBean> list) {
        this.list = list;
    }


}
