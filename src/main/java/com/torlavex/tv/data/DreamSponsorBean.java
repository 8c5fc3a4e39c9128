/*
 * One page of a ranking: ranking holds UserInfoBeen entries, more is a flag and offset is a
 * string. All three are returned as set; by default the list and offset are null and more is
 * false.
 */
package com.torlavex.tv.data;

import java.util.List;

public class DreamSponsorBean {

    public String offset;
    public boolean more;
    public List<UserInfoBeen> ranking;

    public String getOffset() {
        return offset;
    }

    public List<UserInfoBeen> getRanking() {
        return ranking;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setRanking(List<UserInfoBeen> ranking) {
        this.ranking = ranking;
    }
}
