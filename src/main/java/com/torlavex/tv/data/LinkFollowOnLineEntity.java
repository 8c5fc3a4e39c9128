/*
 * Wraps a list of UserInfoBeen entries. toString prints the list through its own toString, so a
 * null list shows as null.
 */
package com.torlavex.tv.data;

import java.util.List;

public class LinkFollowOnLineEntity {

    public List<UserInfoBeen> list;

    public List<UserInfoBeen> getList() {
        return list;
    }

    public void setList(List<UserInfoBeen> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        return "LinkFollowOnLineEntity{" +
                "list=" + list +
                '}';
    }
}
