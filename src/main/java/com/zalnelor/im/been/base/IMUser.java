/*
 * Plain profile holder: public fields with matching getters and setters, so it can be filled
 * either way. Strings start as null and level and vip as 0 until set.
 */
package com.zalnelor.im.been.base;

/**
 * The profile fields that outgoing chat room and call messages carry for their sender and target.
 */
public class IMUser {

    public String uid;
    public String avatar;
    public String gender;
    public String nickname;
    public int level;
    public int vip;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
