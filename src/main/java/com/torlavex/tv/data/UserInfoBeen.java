/*
 * Holds one user's profile, wallet, verification and medal data as public fields with accessors,
 * and is Serializable so an instance can be stored or passed as a whole. Several lookups scan the
 * medal list by kind and colour, and each returns a fixed pick, or null or a new Medal when
 * nothing matches. compareTo first scores both users into compareLevel from guard status, the
 * medal picked by getFirstMedal and level. It then orders higher scores first and breaks ties by
 * uid. Equality rests on uid alone, and a stored score only ever rises, so an instance keeps its
 * highest score across repeated sorts.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoBeen implements Serializable, Comparable<UserInfoBeen> {

    /**
     * Starts as an empty string so compareLevel can compare it directly; setUid can still store
     * null, which compareLevel then replaces with an empty string.
     */
    public String uid = "";
    /**
     * getDisplayUserId shows this in place of uid whenever it holds something other than blank
     * text or exactly "0".
     */
    public String vid;
    public String nickname;

    public String avatar;
    public String signature;
    public String gender;
    public String birth;
    public String location;
    public String region;

    public boolean verified;
    public VerifiedInfo verifiedinfo;

    public long exp;
    /**
     * Base of every score that compareTo computes, and the only input to showWheatEdge.
     */
    public int level;
    public boolean founder;
    /**
     * Every medal lookup below treats a null or empty list as having no medals. Most of them
     * return the first match in list order, so the order in which the list was filled decides
     * ties.
     */
    public List<Medal> medal;

    public boolean followed;
    public String source;
    public String token;
    public String anchor_token;

    public int praises;
    public int followings;
    public int followers;

    public long ticket;
    public long diamond;

    public String url;

    public boolean isnew;
    public boolean newbie;
    public boolean kick;
    public int send_gift;
    public int receive_gift;
    public boolean L2_cached;
    public int score;
    public boolean notice;
    /**
     * Ranking score written by compareTo through setCompareLevel; it starts at 0 and can only
     * grow.
     */
    public int compareLevel;
    /**
     * -1 marks a balance not yet set. getCoin reports it as 0 and setCoin refuses negatives, so
     * once a value is set the field cannot return to -1.
     */
    public long coin = -1L; //咪港币
    public long star;//星星数
    public long loginTime;
    public boolean silence;//判断是否禁言
    public String rideurl;//坐骑的图片url
    public int rideid;
    public int vip; //0未购买，1未到期，2到期
    public int big_horn;
    public int small_horn;
    public int vs_status;
    public int va_status;
    public String va_reason;
    public String vs_school;
    public long addtime; //被禁言时间
    public boolean isLive;
    public String friends;    //互相关注
    public boolean permit;      //主播管理
    public String channel; // 该用户最后一次直播使用的频道(Channel)

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getVs_school() {
        return vs_school;
    }

    public void setVs_school(String vs_school) {
        this.vs_school = vs_school;
    }

    /**
     * Prefers a non-empty va_reason, and otherwise falls back to the credentials of verifiedinfo,
     * returning null when there is no verifiedinfo. An empty va_reason counts as absent, so ""
     * never comes back from the first branch.
     */
    public String getVDescribe() {
        if (!TextUtils.isEmpty(va_reason)) {
            return va_reason;
        }

        if (verifiedinfo == null) {
            return null;
        }
        return verifiedinfo.getCredentials();
    }

    public int getVs_status() {
        return vs_status;
    }

    public void setVs_status(int vs_status) {
        this.vs_status = vs_status;
    }

    public int getVa_status() {
        return va_status;
    }

    public void setVa_status(int va_status) {
        this.va_status = va_status;
    }

    public int getBig_horn() {
        return big_horn;
    }

    public void setBig_horn(int big_horn) {
        this.big_horn = big_horn;
    }

    public int getSmall_horn() {
        return small_horn;
    }

    public void setSmall_horn(int small_horn) {
        this.small_horn = small_horn;
    }

    /**
     * Exact, case-sensitive match: "m", null or any other value gives false.
     */
    public boolean isMale() {
        return TextUtils.equals("M", gender);
    }

    /**
     * 先按比较等级排序（等级高者在前），等级相同时按 uid 排序
     */
    private int compareLevel(UserInfoBeen been) {
        // -1 is the default answer, so this object sorts first both when its score is higher and
        // when an exception below is swallowed.
        int result = -1;
        try {
            // The argument's score, already raised by compareTo just before this call.
            int temp = been.getCompareLevel();
            // Scores differ: the result is 1 (this after o) when o's score is higher, else -1. For
            // example, this at 2030 against o at 150 gives -1, so the higher score comes first.
            if (temp != compareLevel) {
                if (temp >= compareLevel) {
                    result = 1;
                }
                return result;
            }
            // Null uids are replaced with "" on both objects before the tie-break, so comparing
            // can rewrite a user's uid. A user with a null uid then sorts before any non-empty uid
            // at the same score.
            if (uid == null) {
                Log.e("FAN", "uid  is null " + been.getNickname());
                uid = "";
            }
            if (been.getUid() == null) {
                been.setUid("");
            }
            // Equal scores fall back to lexicographic String order of the uids, so "10" sorts
            // before "9".
            result = uid.compareTo(been.getUid());
        } catch (Exception e) {
        }
        return result;
    }


    public String getRideurl() {
        return rideurl;
    }

    public void setRideurl(String rideurl) {
        this.rideurl = rideurl;
    }

    public int getRideid() {
        return rideid;
    }

    public void setRideid(int rideid) {
        this.rideid = rideid;
    }


    /**
     * @return 互相关注
     */
    public String getFriends() {
        return friends;
    }

    /**
     * @param friends 互相关注
     */
    public void setFriends(String friends) {
        this.friends = friends;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setSilence(boolean isPermitted) {
        this.silence = isPermitted;
    }

    public boolean isSilence() {
        return silence;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setIsLive(boolean islive) {
        this.isLive = islive;
    }

    public boolean isPermit() {
        return permit;
    }

    public void setPermit(boolean permit) {
        this.permit = permit;
    }


    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }


    public long getStar() {
        return star;
    }

    public void setStar(long star) {
        this.star = star;
    }

    public long getCoin() {
        if (coin >= 0) {
            return coin;
        }
        return 0;
    }

    public void setCoin(long coin) {
        if (coin >= 0) {
            this.coin = coin;
        }
    }


    public long getTicket() {
        return ticket;
    }

    public void setTicket(long ticket) {
        this.ticket = ticket;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getNickname() {

        // Never returns null, so the log line in compareLevel and other callers can concatenate it
        // without a check.
        return nickname == null ? "" : nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getVid() {
        return vid;
    }

    /**
     * Uses vid only when it has non-whitespace content and is not exactly "0". For example, vid "
     * " or "0" falls back to uid, while "0 " with a trailing space is returned as it is.
     */
    public String getDisplayUserId() {
        if (!TextUtils.isEmpty(vid) && !TextUtils.isEmpty(vid.trim()) && !TextUtils.equals("0", vid)) {
            return vid;
        }
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Compares uid against a fixed literal; a null uid gives false because the literal is the
     * receiver of equals.
     */
    public boolean isQAUser() {
        return "666666".equals(uid);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public VerifiedInfo getVerifiedinfo() {
        return verifiedinfo;
    }

    public void setVerifiedinfo(VerifiedInfo verifiedinfo) {
        this.verifiedinfo = verifiedinfo;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isFounder() {
        return founder;
    }

    public void setFounder(boolean founder) {
        this.founder = founder;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public void setMedal(List<Medal> medal) {
        this.medal = medal;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getPraises() {
        return praises;
    }

    public void setFollowings(int followings) {
        this.followings = followings;
    }

    public int getFollowings() {
        return followings;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowers() {
        return followers;
    }

    public int getSend_gift() {
        return send_gift;
    }

    public void setSend_gift(int send_gift) {
        this.send_gift = send_gift;
    }

    public int getReceive_gift() {
        return receive_gift;
    }

    public void setReceive_gift(int receive_gift) {
        this.receive_gift = receive_gift;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the medal value, not the kind, of whichever activity or skin_follow medal comes
     * first in the list, or "" when there is none.
     */
    public String getActivityIconUrl() {
        if (getMedal() == null || getMedal().size() == 0) {
            return "";
        }
        // 取第一个 activity 或 skin_follow 勋章
        for (Medal m : getMedal()) {
            if (TextUtils.equals("activity", m.getKind())) {
                return m.getMedal();
            }
            if (TextUtils.equals("skin_follow", m.getKind())) {
                return m.getMedal();
            }
        }
        return "";
    }

    /**
     * Unlike getActivityIconUrl, this returns the kind string itself, so its only possible results
     * are "skin_follow" and "".
     */
    public String getFollowIcon() {
        if (getMedal() == null || getMedal().size() == 0) {
            return "";
        }
        for (Medal m : getMedal()) {
            if (TextUtils.equals("skin_follow", m.getKind())) {
                return m.getKind();
            }
        }
        return "";
    }

    /**
     * Returns the first medal whose kind equals kind. Because TextUtils.equals treats two nulls as
     * equal, a null kind matches the first medal whose kind is null.
     */
    public Medal getMedalByKind(String kind) {
        if (getMedal() == null || getMedal().size() == 0) {
            return null;
        }
        for (Medal m : getMedal()) {
            if (TextUtils.equals(kind, m.getKind())) {
                return m;
            }
        }
        return null;
    }

    public boolean isNewbie() {
        return newbie;
    }

    public void setNewbie(boolean newbie) {
        this.newbie = newbie;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public boolean isnew() {
        return isnew;
    }

    public boolean isKick() {
        return kick;
    }

    public void setKick(boolean kick) {
        this.kick = kick;
    }

    /**
     * Gives the colour string of the highest-priority v medal chosen by getFirstVMedal, or "" when
     * there is none.
     */
    public String getFirstVString() {
        Medal medal = getFirstVMedal();
        if (medal != null) {
            return medal.getMedal();
        }
        return "";
    }

    /**
     * Any tuhao medal wins over a red v medal regardless of its position. Within each kind the
     * loop keeps overwriting, so the last match in the list is the one returned. The result is
     * never null: with no match it is a new Medal.
     */
    public Medal getFirstMedal4Rank() {
        if (getMedal() == null || getMedal().size() == 0) {
            return new Medal();
        }
        Medal tuhao = null;
        Medal verifyRed = null;
        for (Medal m : getMedal()) {
            if (TextUtils.equals("tuhao", m.getKind())) {
                tuhao = m;
            }
            if (TextUtils.equals("v", m.getKind()) && TextUtils.equals("red", m.getMedal())) {
                verifyRed = m;
            }
        }
        if (tuhao != null) {
            return tuhao;
        } else if (verifyRed != null) {
            return verifyRed;
        } else {
            return new Medal();
        }
    }

    /**
     * Same scheme as getFirstMedal4Rank, with vip in place of tuhao. compareTo reads getKind() of
     * this result to choose its scoring branch, so changing the picks here changes the sort order.
     */
    public Medal getFirstMedal() {
        if (getMedal() == null || getMedal().size() == 0) {
            return new Medal();
        }

        Medal vip = null;
        Medal verifyRed = null;
        for (Medal m : getMedal()) {
            if (TextUtils.equals("vip", m.getKind())) {
                vip = m;
            }
            if (TextUtils.equals("v", m.getKind()) && TextUtils.equals("red", m.getMedal())) {
                verifyRed = m;
            }
        }
        if (vip != null) {
            return vip;
        } else if (verifyRed != null) {
            return verifyRed;
        } else {
            return new Medal();
        }
    }

    /**
     * A king medal takes precedence; otherwise the best v medal is returned, so the result can be
     * null.
     */
    public Medal getFirstMedal4Anchor() {
        Medal dan = getDanGradingMedal();
        if (dan != null)
            return dan;

        return getFirstVMedal();
    }

    /**
     * Priority is purple, then yellow, then red, then blue, whatever their order in the list; v
     * medals of any other colour are ignored. Within one colour the last match wins. For example,
     * [v/blue, v/red] yields the red one.
     */
    public Medal getFirstVMedal() {
        if (getMedal() == null || getMedal().isEmpty()) {
            return null;
        }
        Medal blue = null, red = null, yellow = null, purple = null;

        for (Medal m : getMedal()) {
            if (TextUtils.equals("v", m.getKind())) {
                if (TextUtils.equals("blue", m.getMedal()))
                    blue = m;
                else if (TextUtils.equals("red", m.getMedal()))
                    red = m;
                else if (TextUtils.equals("yellow", m.getMedal()))
                    yellow = m;
                else if (TextUtils.equals("purple", m.getMedal()))
                    purple = m;
            }
        }

        if (purple != null)
            return purple;

        if (yellow != null)
            return yellow;

        if (red != null)
            return red;

        if (blue != null)
            return blue;

        return null;
    }

    /**
     * Returns the first king medal, or null.
     */
    public Medal getDanGradingMedal() {
        if (getMedal() == null || getMedal().size() == 0) {
            return null;
        }

        for (Medal m : getMedal()) {
            if (TextUtils.equals("king", m.getKind())) {
                return m;
            }
        }

        return null;
    }

    /**
     * Two separate passes let a king medal anywhere in the list beat a tuhao medal that appears
     * earlier in it.
     */
    public Medal getLinkMicMedal() {
        if (getMedal() == null || getMedal().size() == 0) {
            return null;
        }

        for (Medal m : getMedal()) {
            if (TextUtils.equals("king", m.getKind())) {
                return m;
            }
        }

        for (Medal m : getMedal()) {
            if (TextUtils.equals("tuhao", m.getKind())) {
                return m;
            }
        }

        return null;
    }

    /**
     * First medal of kind pk, or null.
     */
    public Medal getPKMedal() {
        if (getMedal() == null || getMedal().size() == 0) {
            return null;
        }

        for (Medal m : getMedal()) {
            if (TextUtils.equals("pk", m.getKind())) {
                return m;
            }
        }

        return null;
    }

    public boolean isL2_cached() {
        return L2_cached;
    }

    public void setL2_cached(boolean l2_cached) {
        L2_cached = l2_cached;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    /**
     * Verification details; getVDescribe reads credentials from here when va_reason is empty.
     */
    public static class VerifiedInfo implements Serializable {
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCredentials() {
            return credentials;
        }

        public void setCredentials(String credentials) {
            this.credentials = credentials;
        }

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

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public int type;
        public String credentials;
        public boolean official;
        public String realname;
        public List<String> label;
    }

    /**
     * 设置比较等级，只在新值不低于当前值时更新
     */
    public void setCompareLevel(int compareLevel) {
        // Keeps the higher value: with 2030 stored, a call with 150 changes nothing, while a call
        // with 2050 replaces it.
        if (this.compareLevel > compareLevel) {
            return;
        }
        this.compareLevel = compareLevel;
    }

    /**
     * 返回比较等级
     */
    public int getCompareLevel() {
        return this.compareLevel;
    }


    @Override
    public boolean equals(Object o) {
        // Only uid is compared. A null uid on the argument gives false even when o is this object;
        // otherwise the argument's uid decides through equals against this.uid.
        if (o == null) {
            return false;
        }
        if (o instanceof UserInfoBeen) {
            UserInfoBeen user = (UserInfoBeen) o;
            if (user.getUid() == null) {
                return false;
            }
            return user.getUid().equals(uid);
        }
        return false;
    }

    // uid 可变，因此返回常量
    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "UserInfoBeen{" +
                "uid='" + uid + '\'' +
                ", vid='" + vid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", signature='" + signature + '\'' +
                ", gender='" + gender + '\'' +
                ", birth='" + birth + '\'' +
                ", location='" + location + '\'' +
                ", region='" + region + '\'' +
                ", verified=" + verified +
                ", verifiedinfo=" + verifiedinfo +
                ", exp=" + exp +
                ", level=" + level +
                ", founder=" + founder +
                ", medal=" + medal +
                ", followed=" + followed +
                ", source='" + source + '\'' +
                ", token='" + token + '\'' +
                ", praises=" + praises +
                ", followings=" + followings +
                ", followers=" + followers +
                ", ticket=" + ticket +
                ", diamond=" + diamond +
                ", url='" + url + '\'' +
                ", isnew=" + isnew +
                ", newbie=" + newbie +
                ", send_gift=" + send_gift +
                ", receive_gift=" + receive_gift +
                ", L2_cached=" + L2_cached +
                ", score=" + score +
                ", notice=" + notice +
                ", vs_status=" + vs_status +
                ", va_status=" + va_status +
                ", va_reason='" + va_reason + '\'' +
                ", vs_school='" + vs_school + '\'' +
                ", compareLevel=" + compareLevel +
                ", coin=" + coin +
                ", star=" + star +
                ", loginTime=" + loginTime +
                ", rideurl='" + rideurl + '\'' +
                ", vip=" + vip +
                ", big_horn=" + big_horn +
                ", small_horn=" + small_horn +
                ", isLive=" + isLive +
                ", channel='" + channel + '\'' +
                '}';
    }

    @Override
    public int compareTo(UserInfoBeen o) {
        // Scores this object first. A guard value above 0 dominates as level + isGuard*2000 +
        // 50000, so level 20 with isGuard 1 gives 52020. Otherwise the kind of getFirstMedal picks
        // the formula.
        if (this instanceof AudienceInfo) {
            AudienceInfo audienceInfo = (AudienceInfo) this;
            if (audienceInfo.getIsGuard() > 0) {
                // Every branch for this object goes through setCompareLevel and so cannot
                // lower an earlier score, the same as for the argument.
                setCompareLevel(getLevel() + (audienceInfo.getIsGuard() * 2000) + 50000);
            } else if (getFirstMedal().getKind().equals("vip")) {
                // vip*2000 + level: vip 1 at level 30 gives 2030, and vip 2 at the same level
                // gives 4030.
                setCompareLevel(vip * 2000 + level);
            } else if (getFirstMedal().getKind().equals("tuhao")) {
                int temp = 1;
                try {
                    temp = Integer.parseInt(getFirstMedal().getMedal());
                } catch (Exception e) {
                }
                setCompareLevel(level + temp * 200);
            } else if (getFirstMedal().getKind().equals("v")) {
                // compareLevel starts at 0 and never drops, so a negative score such as level 30 -
                // 10000 = -9970 leaves the stored value at 0, or at any higher earlier score.
                setCompareLevel(level - 10000);
            } else {
                setCompareLevel(level);
            }
        } else if (getFirstMedal().getKind().equals("vip")) {
            // Objects that are not AudienceInfo use the same medal-based formulas, without the
            // guard branch.
            setCompareLevel(vip * 2000 + level);
        } else if (getFirstMedal().getKind().equals("tuhao")) {
            int temp = 1;
            try {
                temp = Integer.parseInt(getFirstMedal().getMedal());
            } catch (Exception e) {
            }
            setCompareLevel(level + temp * 200);
        } else if (getFirstMedal().getKind().equals("v")) {
            setCompareLevel(level - 10000);
        } else {
            setCompareLevel(level);
        }

        // The argument is scored the same way through its getters, so both sides are raised before
        // they are compared.
        if (o instanceof AudienceInfo) {
            AudienceInfo audienceInfo = (AudienceInfo) o;
            if (audienceInfo.getIsGuard() > 0) {
                // A guard score outranks a vip score as long as vip*2000 stays below isGuard*2000
                // + 50000; for example, vip 2 (4000) is well under isGuard 1 (52000) at equal
                // levels.
                o.setCompareLevel(o.getLevel() + (audienceInfo.getIsGuard() * 2000) + 50000);
            } else if (o.getFirstMedal().getKind().equals("vip")) {
                o.setCompareLevel(o.getLevel() + o.getVip() * 2000);
            } else if (o.getFirstMedal().getKind().equals("tuhao")) {
                int temp = 1;
                try {
                    temp = Integer.parseInt(o.getFirstMedal().getMedal());
                } catch (Exception e) {
                }
                o.setCompareLevel(o.getLevel() + temp * 200);
            } else if (o.getFirstMedal().getKind().equals("v")) {
                o.setCompareLevel(o.getLevel() - 10000);
            } else {
                o.setCompareLevel(o.getLevel());
            }
        } else if (o.getFirstMedal().getKind().equals("vip")) {
            o.setCompareLevel(o.getLevel() + o.getVip() * 2000);
        } else if (o.getFirstMedal().getKind().equals("tuhao")) {
            int temp = 1;
            try {
                temp = Integer.parseInt(o.getFirstMedal().getMedal());
            } catch (Exception e) {
            }
            o.setCompareLevel(o.getLevel() + temp * 200);
        } else if (o.getFirstMedal().getKind().equals("v")) {
            o.setCompareLevel(o.getLevel() - 10000);
        } else {
            o.setCompareLevel(o.getLevel());
        }

        // Compares the two scores just stored, and uses uid as the tie-break.
        return this.compareLevel(o);
    }

    /**
     * True from level 80 upward: 79 gives false and 80 gives true.
     */
    public boolean showWheatEdge() {
        return level >= 80;
    }

    public String getAnchor_token() {
        return anchor_token;
    }

    public void setAnchor_token(String anchor_token) {
        this.anchor_token = anchor_token;
    }

    public String getVa_reason() {
        return va_reason;
    }

    public void setVa_reason(String va_reason) {
        this.va_reason = va_reason;
    }

    public static final int USER_AUTHENTICATION_NEVER = 0;
    public static final int USER_AUTHENTICATION_ING = 1;
    public static final int USER_AUTHENTICATION_FAIL = 2;
    public static final int USER_AUTHENTICATION_SUCCESS = 3;
    public static final int USER_AUTHENTICATION_AGAINFAIL = 4;
    public static final int USER_AUTHENTICATION_AGAINFING = 5;
    public static final int USER_AUTHENTICATION_AGAINSUCCESS = 6;
    public static final int USER_AUTHENTICATION_TWOFAIL = 7;
    public static final int USER_AUTHENTICATION_TWOSUCCESS = 8;
    public static final int USER_AUTHENTICATION_THREESUCCESS = 9;

    public static final int STUDENT_AUTH_FAILED = -1;
    public static final int STUDENT_AUTH_NEVER = 0;
    public static final int STUDENT_AUTH_ING = 1;
    public static final int STUDENT_AUTH_SUCCESS = 2;
    public static final int STUDENT_USER_SUCCESS = 3;
}
