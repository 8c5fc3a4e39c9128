/*
 * Carries the text and ids of one share as eight public String fields. Each getter and setter
 * reads or writes its field as is, with no checks or defaults, so any field the source leaves out
 * stays null and callers must handle that.
 */
package com.torlavex.tv.data;

public class ShareEntity {
    /**
     * title and content are held exactly as given; nothing here trims them or limits their length.
     */
    public String title;
    public String content;
    public String shareid;
    public String type;
    public String relateid;
    public String target;
    public String userId;
    public String nickname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelateid() {
        return relateid;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
