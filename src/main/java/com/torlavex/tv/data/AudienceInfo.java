/*
 * Extends UserInfoBeen with audience status: an online state, a guard level, a time value and a
 * patroller role, each a plain int or long with a getter and setter.
 */
package com.torlavex.tv.data;

public class AudienceInfo extends UserInfoBeen {

    /**
     * 0：非守护者
     * 5：包月守护者
     * 10：包年守护者
     */
    public static final int GUARD_TYPE_NONE = 0;
    /**
     * Compare isGuard against these three values; setIsGuard accepts any int without checking, so
     * other values pass through unchanged.
     */
    public static final int GUARD_TYPE_MONTH = 5;
    public static final int GUARD_TYPE_YEAR = 10;

    public int isOnline; //1 在线，2离线
    public int isGuard;  // 0非守护  5包月守护 10 包年守护
    public long time;
    public int isPatroller; //1 运营 2巡查员

    public int getIsGuard() {
        return isGuard;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsPatroller() {
        return isPatroller;
    }

    public long getTime() {
        return time;
    }

    public void setIsGuard(int isGuard) {
        this.isGuard = isGuard;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsPatroller(int isPatroller) {
        this.isPatroller = isPatroller;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Both overrides defer straight to UserInfoBeen, so equality and ordering come entirely from
     * that class's versions.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int compareTo(UserInfoBeen another) {
        return super.compareTo(another);
    }

}
