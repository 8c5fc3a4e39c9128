/*
 * Serializable record holding a uid, display strings, two status flags and an
 * ApplyCallMessageBeen, read and written through plain accessors that do no checking.
 */
package com.calvafen.atlas.tv.po;

import com.zalnelor.im.been.ApplyCallMessageBeen;

import java.io.Serializable;

public class POConn implements Serializable {
    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check
     * until setUid(null) is called.
     */
    public String uid = "";
    public String nickname;
    public String avatar;
    public String videoId;
    public boolean isFriend = false;
    public boolean isConnecting = false;
    /**
     * Java serialization writes this field along with the rest, so its type must also be
     * serializable for a POConn to serialize.
     */
    public ApplyCallMessageBeen messageBeen;
    public boolean isFromAcceptDialog;
    public String diamond;

    public String getAvatar() {
        return avatar;
    }

    public String getDiamond() {
        return diamond;
    }

    public ApplyCallMessageBeen getMessageBeen() {
        return messageBeen;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Getters for the boolean fields follow the is-prefix bean style, so the field isConnecting is
     * read through isConnecting() and written through setConnecting.
     */
    public boolean isConnecting() {
        return isConnecting;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isFromAcceptDialog() {
        return isFromAcceptDialog;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setFromAcceptDialog(boolean fromAcceptDialog) {
        isFromAcceptDialog = fromAcceptDialog;
    }

    public void setMessageBeen(ApplyCallMessageBeen messageBeen) {
        this.messageBeen = messageBeen;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // The isFromAcceptDialog flag is printed under the label isSender, so log lines show that
        // name rather than the field's.
        return "POConn{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", videoId='" + videoId + '\'' +
                ", isFriend=" + isFriend +
                ", isConnecting=" + isConnecting +
                ", messageBeen=" + messageBeen +
                ", diamond='" + diamond + '\'' +
                ", isSender=" + isFromAcceptDialog +
                '}';
    }
}
