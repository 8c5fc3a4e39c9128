/*
 * Wraps the list in one public field. Each FriendsBean pairs a String fid with a boolean friend
 * flag, and a bean whose flag was never set reads false.
 */
package com.torlavex.tv.data;

import java.util.List;

/**
 * Answer of follow/isFriend: one entry per asked fid.
 */
public class FriendStatusEntity {
    public List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public static class FriendsBean {
        public String fid;
        public boolean friend;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public boolean isFriend() {
            return friend;
        }

        public void setFriend(boolean friend) {
            this.friend = friend;
        }
    }
}
