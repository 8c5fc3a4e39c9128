/*
 * Describes one past PK match record for a user: avatar, nickname, result, match id, duration and
 * a list of medals. Besides its accessors, the class offers getDanGradingMedal, which scans the
 * medals for the first one whose kind is "king".
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.util.List;

/**
 * Pk记录实体类
 */
public class PkRecordBean {

    public String avatar;
    public int uid;
    public String nickname;
    public String spacing;
    public boolean results;
    public int matchid;
    public int duration;
    public List<Medal> medal;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns null when the medal list is null, empty or has no entry of kind "king". For medals
     * of kinds "a", "king", "king", the first "king" medal is returned. TextUtils.equals treats a
     * null kind as not matching.
     */
    public Medal getDanGradingMedal() {
        if (getMedal() != null && getMedal().size() != 0) {
            for (Medal medal : getMedal()) {
                if (TextUtils.equals("king", medal.getKind())) {
                    return medal;
                }
            }
        }
        return null;
    }

    public int getDuration() {
        return duration;
    }

    public int getMatchid() {
        return matchid;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSpacing() {
        return spacing;
    }

    public int getUid() {
        return uid;
    }

    public boolean isResults() {
        return results;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }

    public void setMedal(List<Medal> medal) {
        this.medal = medal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResults(boolean results) {
        this.results = results;
    }

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
