/*
 * Holds one user record: identity strings, level, vip and exp numbers, a medal list, verification
 * info and an attached PersonalDynamic feed. Every field is public and also reachable through a
 * getter and setter, so callers may read it either way. getFirstMedal and getFirstVMedal scan the
 * same medal list under different priority rules, one returning a Medal object and the other a
 * color string. getDisplayUserId chooses between vid and uid. The class and its nested
 * VerifiedInfo implement Serializable.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HotInfoBeen implements Serializable {

    /**
     * Fallback identifier that getDisplayUserId returns when vid is unusable.
     */
    public String uid;
    /**
     * Preferred display id; getDisplayUserId skips it when it is null, empty, whitespace-only or
     * exactly "0".
     */
    public String vid;
    public String nickname;
    public boolean founder;
    public String gender;
    public String avatar;
    public String title;
    public String watches;
    /**
     * Compared against 80 by showWheatEdge.
     */
    public int level;
    public String liveid;
    public String anchor_token;
    public int vip;
    public long exp;
    /**
     * May be null or empty, in which case getFirstMedal returns an empty Medal and getFirstVMedal
     * returns null.
     */
    public List<Medal> medal;
    public String distance;
    public VerifiedInfo verifiedinfo;
    public int onliveing;
    public boolean followed;
    public PersonalDynamic feed;

    public PersonalDynamic getFeed() {
        return feed;
    }

    public void setFeed(PersonalDynamic feed) {
        this.feed = feed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAnchor_token() {
        return anchor_token;
    }

    public void setAnchor_token(String anchor_token) {
        this.anchor_token = anchor_token;
    }

    public VerifiedInfo getVerifiedinfo() {
        return verifiedinfo;
    }

    public void setVerifiedinfo(VerifiedInfo verifiedinfo) {
        this.verifiedinfo = verifiedinfo;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public void setMedal(List<Medal> medal) {
        this.medal = medal;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isFounder() {
        return founder;
    }

    public void setFounder(boolean founder) {
        this.founder = founder;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWatches() {
        return watches;
    }

    public void setWatches(String watches) {
        this.watches = watches;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getOnliveing() {
        return onliveing;
    }

    public void setOnliveing(int onliveing) {
        this.onliveing = onliveing;
    }

    /**
     * Priority: vip medal, then tuhao medal, then red v medal.
     *
     * @return the first matching medal, or an empty Medal
     */
    public Medal getFirstMedal() {
        if (getMedal() != null && getMedal().size() != 0) {
            Medal vipMedal = null;
            Medal tuhaoMedal = null;
            Medal VMedal = null;
            // A later medal of the same kind overwrites an earlier one, so the last match per kind
            // is kept. The priority order is applied only after the whole list is scanned, so a
            // list of tuhao then vip still yields the vip medal.
            for (Medal medal : getMedal()) {
                if (TextUtils.equals("vip", medal.getKind())) {
                    vipMedal = medal;
                }
                if (TextUtils.equals("tuhao", medal.getKind())) {
                    tuhaoMedal = medal;
                }
                if (TextUtils.equals("v", medal.getKind()) && TextUtils.equals("red", medal.getMedal())) {
                    VMedal = medal;
                }
            }
            if (vipMedal != null) {
                return vipMedal;
            }
            if (tuhaoMedal != null) {
                return tuhaoMedal;
            }
            if (VMedal != null) {
                return VMedal;
            }
            // Reached when the list has medals but none matches. Here and in the empty-list branch
            // callers get a fresh Medal rather than null, so the result can be used without a null
            // check.
            return new Medal();
        } else {
            return new Medal();
        }
    }


    public String getDisplayUserId() {
        // Example: vid "123" returns "123", while vid null, "", "   " or "0" returns uid. The
        // trimmed form is only tested and never returned, so a vid such as " 123 " comes back with
        // its spaces.
        if (!TextUtils.isEmpty(getVid()) && !TextUtils.isEmpty(getVid().trim()) && !TextUtils.equals("0", getVid())) {
            return getVid();
        } else {
            return uid;
        }
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    /**
     * The threshold is inclusive: level 80 gives true and 79 gives false.
     */
    public boolean showWheatEdge() {
        return getLevel() >= 80;
    }

    /**
     * Only medals of kind "v" count. Among them purple beats yellow, then red, then blue, wherever
     * each sits in the list, so v/blue followed by v/yellow gives "yellow". The result is the
     * matched color string itself. It is null for a null or empty list, or when no v medal has one
     * of these four colors.
     */
    public String getFirstVMedal() {
        if (getMedal() != null && !getMedal().isEmpty()) {
            String purple = null;
            String yellow = null;
            String red = null;
            String blue = null;
            for (Medal medal : getMedal()) {
                if (TextUtils.equals("v", medal.getKind())) {
                    if (TextUtils.equals("blue", medal.getMedal())) {
                        blue = medal.getMedal();
                    } else if (TextUtils.equals("red", medal.getMedal())) {
                        red = medal.getMedal();
                    } else if (TextUtils.equals("yellow", medal.getMedal())) {
                        yellow = medal.getMedal();
                    } else if (TextUtils.equals("purple", medal.getMedal())) {
                        purple = medal.getMedal();
                    }
                }
            }
            if (purple != null) {
                return purple;
            } else if (yellow != null) {
                return yellow;
            } else if (red != null) {
                return red;
            } else if (blue != null) {
                return blue;
            }
        }
        return null;

    }

    /**
     * Verification details: real name, credentials, a type code, a label list and an official
     * flag, all stored as given with no checks.
     */
    public static class VerifiedInfo implements Serializable {
        public String realname;
        public String credentials;
        public int type;
        public List<String> label;
        public boolean official;

        public boolean isOfficial() {
            return official;
        }

        public void setOfficial(boolean official) {
            this.official = official;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
