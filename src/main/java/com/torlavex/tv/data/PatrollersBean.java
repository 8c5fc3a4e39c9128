/*
 * Holds one batch of AudienceInfo entries together with an offset string and a more flag. All
 * three are public fields with pass-through accessors, and nothing here reads or changes them.
 */
package com.torlavex.tv.data;

import java.util.List;

public class PatrollersBean {

    public String offset;
    public boolean more;
    public List<AudienceInfo> patrollers;

    public String getOffset() {
        return offset;
    }

    public List<AudienceInfo> getPatrollers() {
        return patrollers;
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

    public void setPatrollers(List<AudienceInfo> patrollers) {
        this.patrollers = patrollers;
    }

}
