/*
 * Holds one search result: avatar, nickname, uid, level, gender and an is_follow boolean that
 * starts false. The accessor names differ from the field names: getHead_photo and setHead_photo
 * read and write avatar, and getUser_id and setUser_id read and write uid. A rename on either side
 * must keep these pairs matched.
 */
package com.torlavex.tv.data;

/**
 * 搜索结果数据整合类
 *
 */

public class HomeSearchBean {

    public String avatar;
    public String nickname;
    public String uid;
    public String level;
    public String gender;
    public boolean is_follow = false;

    public String getHead_photo() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return uid;
    }

    public String getVcloud_id() {
        return gender;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setHead_photo(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_id(String uid) {
        this.uid = uid;
    }

    public void setVcloud_id(String gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        // Prints fields under the accessor names, for example head_photo= for avatar and user_id=
        // for uid.
        return "HomeSearchBean{" +
                "head_photo='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", user_id='" + uid + '\'' +
                ", level='" + level + '\'' +
                ", vcloud_id='" + gender + '\'' +
                ", is_follow=" + is_follow +
                '}';
    }
}
