/*
 * Holds one page of MatchItemEntity results: the list, a more flag, an offset string and a total
 * count. All of them are set directly or through plain setters, and the list stays null until
 * assigned.
 */
package com.torlavex.tv.data;

import java.util.List;

public class MatchListEntity {

    public List<MatchItemEntity> lists;
    public boolean more;
    public String offset;
    public long total;


    public List<MatchItemEntity> getLists() {
        return lists;
    }

    public String getOffset() {
        return offset;
    }

    public long getTotal() {
        return total;
    }

    public boolean isMore() {
        return more;
    }

    public void setLists(List<MatchItemEntity> lists) {
        this.lists = lists;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
