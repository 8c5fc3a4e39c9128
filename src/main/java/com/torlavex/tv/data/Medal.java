/*
 * Describes one badge as a kind string plus a medal string and a show flag, with helpers that test
 * the kind against the shared constants. It is Serializable, so it can be passed inside serialized
 * objects.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class Medal implements Serializable{
    public static final String FOLLOWSKIN_FOLLOW = "skin_follow";
    /**
     * Unlike the other constants, this one is a numeric string rather than a word.
     */
    public static final String SKIN_FOLLOW = "1";
    public static final String ARTIST = "artist";
    public static final String STUDENT = "student";
    public static final String VIP = "vip";
    public static final String KING = "king";
    public static final String FOUNDER = "founder";
    public static final String GAME = "game";
    public static final String TU_HAO = "tuhao";
    public static final String SKIN_COVER = "skin_cover";
    public static final String V= "v";
    public static final String V_RED = "red";
    public static final String V_YELLOW = "yellow";
    public static final String V_PURPLE = "purple";
    public static final String V_BLUE = "blue";
    public static final String ACTIVITY = "activity";
    public static final String PK = "pk";

    /**
     * Starts as an empty string, so the is-methods below return false instead of throwing. They
     * throw a NullPointerException only if setKind(null) was called.
     */
    public String kind = "";
    public String medal = "";
    /**
     * Defaults to true, so a medal is shown unless setNeedToShow(false) is called.
     */
    public boolean isNeedToShow = true;

    public String getKind() {
        return kind;
    }

    public String getMedal() {
        return medal;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public boolean isNeedToShow()
    {
        return isNeedToShow;
    }

    public void setNeedToShow(boolean needToShow)
    {
        isNeedToShow=needToShow;
    }

    public boolean isDanGrading() {
        return kind.equals(KING);
    }

    /**
     * True for either VIP or TU_HAO, whereas isVip matches VIP alone.
     */
    public boolean isVipAndTuHao() {
        return kind.equals(VIP) || kind.equals(TU_HAO);
    }

    public boolean isVip() {
        return kind.equals(VIP);
    }

    public boolean isFounder() {
        return kind.equals(FOUNDER);
    }
}
