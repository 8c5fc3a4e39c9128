/*
 * Holds one entry with a user id, nickname, level, avatar path, guard flag and type code. The
 * level is kept as a string and isGuard as an int, and neither value is interpreted here.
 */
package com.torlavex.tv.data;

public class InterStackBeen {

    /**
     * Reached only as a public field, since it has no getter or setter; the five-argument
     * constructor fills it.
     */
    public String Uid;
    public String nickName;
    public String level;
    public String head_photo;
    public int isGuard;
    public int type;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsGuard() {
        return isGuard;
    }

    public void setIsGuard(int isGuard) {
        this.isGuard = isGuard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InterStackBeen() {
    }

    /**
     * Sets every field except isGuard, which keeps its default 0 until setIsGuard is called.
     */
    public InterStackBeen(String uid, String nickName, String level, String head_photo, int type) {
        Uid = uid;
        this.nickName = nickName;
        this.level = level;
        this.head_photo = head_photo;
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all six fields, including Uid, which has no getter.
        return "InterStackBeen{" +
                "Uid='" + Uid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", level='" + level + '\'' +
                ", head_photo='" + head_photo + '\'' +
                ", isGuard=" + isGuard +
                ", type=" + type +
                '}';
    }
}
