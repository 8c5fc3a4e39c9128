/*
 * Holds one page of UserInfoBeen users together with a string offset and a boolean more flag for
 * paging. Nothing here initializes users, so it stays null until set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class FriendListBeen {
    public boolean more;
    public String offset;
    public List<UserInfoBeen> users;

    public String getOffset() {
        return offset;
    }

    public List<UserInfoBeen> getUsers() {
        return users;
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

    public void setUsers(List<UserInfoBeen> users) {
        this.users = users;
    }
}
