/*
 * Holds a list of UsersBean entries, each with a fid, a uid and two flags, followed and living.
 * The outer toString prints the list through the list's own toString, which calls
 * UsersBean.toString for each entry, so the whole structure comes out on one line.
 */
package com.torlavex.tv.data;

import java.util.List;

public class FollowedEntity {

    public List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "FollowedEntity{" +
                "users=" + users +
                '}';
    }

    /**
     * A plain holder. fid and uid are strings even though the sample record below shows
     * numeric-looking values.
     */
    public static class UsersBean {
        @Override
        public String toString() {
            // fid and uid are quoted and the booleans are not, so the sample entry prints as
            // UsersBean{fid='131', followed=true, living=true, uid='320'}.
            return "UsersBean{" +
                    "fid='" + fid + '\'' +
                    ", followed=" + followed +
                    ", living=" + living +
                    ", uid='" + uid + '\'' +
                    '}';
        }

        /**
         * fid : 131
         * followed : true
         * living : true
         * uid : 320
         */

        public String fid;
        public boolean followed;
        public boolean living;
        public String uid;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public boolean isLiving() {
            return living;
        }

        public void setLiving(boolean living) {
            this.living = living;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
