/*
 * Holds one match entry: uid, nickname, avatar, vip level, match id, start time, type, duration
 * and medal list. It can pick out the entry's king medal. Lists of entries sort by ascending type
 * through compareTo, while equals stays identity-based.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.util.List;

public class MatchItemEntity implements Comparable<MatchItemEntity> {

    public String avatar;
    public String uid;
    public String nickname;
    public int vip;
    public long matchid;
    public long startime;
    //1 主播发起 2 邀请 3 房间pk
    public int type;
    public int duration;
    public List<Medal> medal;
    /**
     * Names for the type values; they are static but not final, so they are read at run time
     * rather than inlined.
     */
    public static int SELF_START_PK = 1;
    public static int INVITED_PK = 2;
    public static int COMMON_PK = 3;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the first medal whose kind equals Medal.KING, or null when the list is null, empty
     * or has no such medal. TextUtils.equals tolerates a null kind.
     */
    public Medal getDanGradingMedal() {
        if (getMedal() == null || getMedal().size() == 0) {
            return null;
        }
        for (Medal medal : getMedal()) {
            if (TextUtils.equals(Medal.KING, medal.getKind())) {
                return medal;
            }
        }
        return null;
    }

    public int getDuration() {
        return duration;
    }

    public long getMatchid() {
        return matchid;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public String getNickname() {
        return nickname;
    }

    public long getStartime() {
        return startime;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getVip() {
        return vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMatchid(long matchid) {
        this.matchid = matchid;
    }

    public void setMedal(List<Medal> medal) {
        this.medal = medal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStartime(long startime) {
        this.startime = startime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public int compareTo(MatchItemEntity another) {
        // Ascending order by type: with this.type 1 and another.type 3, 3 > 1 gives -1, so this
        // item sorts first; equal types give 0.
        int type = another.getType();
        return type > this.type ? -1 : (type == this.type ? 0 : 1);
    }

    @Override
    public boolean equals(Object o) {
        // Defers to Object identity, so two items with the same matchid are still unequal.
        return super.equals(o);
    }
}
