/*
 * Holds the reply to a PK application, a matchid and a wating_duration, plus eight numeric error
 * codes from 210000 to 210007 that callers can compare against.
 */
package com.torlavex.tv.data;

public class PKApplyEntity {

    /**
     * These are static but not final, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static int ERROR_PUBLISHER_IN_BLACK = 210000;
    public static int ERROR_NO_DURATION = 210001;
    public static int ERROR_INVITATION_IN_BLACK = 210002;
    public static int ERROR_PUBLISHER_IS_PK = 210003;
    public static int ERROR_INVITATION_IS_PK = 210004;
    public static int ERROR_NO_PUBLISH = 210005;
    public static int ERROR_INVITATION_NOT_LIVE = 210006;
    public static int ERROR_START_PK = 210007;


    public long matchid;
    public int wating_duration;

    public long getMatchid() {
        return matchid;
    }

    public int getWating_duration() {
        return wating_duration;
    }

    public void setMatchid(long matchid) {
        this.matchid = matchid;
    }

    public void setWating_duration(int wating_duration) {
        this.wating_duration = wating_duration;
    }

}
