/*
 * Holds a list of UserInfoBeen with an int offset and two flags, more and is_remind_forbidden, all
 * public and defaulting to null, 0 and false.
 */
package com.calvafen.atlas.tv.po;

import com.torlavex.tv.data.UserInfoBeen;

import java.util.List;

public class POUserList {
    public int offset;
    public List<UserInfoBeen> users;
    public boolean is_remind_forbidden;
    public boolean more;

    public int getOffset() {
        return offset;
    }

    public List<UserInfoBeen> getUsers() {
        return users;
    }

    /**
     * Bean naming adds an is prefix to a field that already has one, giving isIs_remind_forbidden.
     */
    public boolean isIs_remind_forbidden() {
        return is_remind_forbidden;
    }

    public boolean isMore() {
        return more;
    }

    public void setIs_remind_forbidden(boolean is_remind_forbidden) {
        this.is_remind_forbidden = is_remind_forbidden;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUsers(List<UserInfoBeen> users) {
        this.users = users;
    }
}
