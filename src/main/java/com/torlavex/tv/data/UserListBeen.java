/*
 * Holds a list of UserInfoBeen entries together with an offset string and a more flag. It has no
 * logic beyond plain field access, and the list stays null until it is set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class UserListBeen {

    public String offset;
    public boolean more;
    public List<UserInfoBeen> users;

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<UserInfoBeen> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfoBeen> users) {
        this.users = users;
    }
}
