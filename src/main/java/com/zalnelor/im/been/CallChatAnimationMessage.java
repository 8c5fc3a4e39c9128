/*
 * Turns a raw message JSON string into a flat record of the values carried in its "extra" object:
 * gift, ticket, grading, user and link fields. The content constructor first lets the parent
 * constructor parse the same string for sender data and content unwrapping, then parses it again
 * and copies selected keys of "extra" into this class's public fields. A key is read only when it
 * is present, so absent keys leave the field at null or 0. Apart from that constructor, the
 * members are plain accessors and a toString that prints every field of this class.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

/**
 * Inherits the parent's sender fields and unwrapped content, so an instance holds both the
 * parent's view of "extra" and this class's copy of it.
 */
public class CallChatAnimationMessage extends CallChatMessageBeen {

    public String msg;
    public int num;
    public String name;
    public String image;
    /**
     * Filled from the "type" key of extra, not from a key named relateType.
     */
    public int relateType;
    /**
     * Parsed as an int here, so a non-numeric giftid value becomes 0, while the parent's gift
     * repack reads the same key as a string.
     */
    public int giftid;
    /**
     * Read from "gift_name", whereas name is read from "name"; the parent's 419 repack takes its
     * giftName from "name", so the two gift names can differ.
     */
    public String giftName;
    public String gameName;
    public String prizeName;
    public int doublehit;
    public long receiveTicket;
    public String giftUniTag;
    public long live_ticket;
    public long amount;
    public String consume;
    public long buyers;
    public int position;
    public int expires;
    /**
     * Read from the key "guard_type".
     */
    public int guardType;
    /**
     * Read from the key "short_ticket".
     */
    public long gapTicket;
    /**
     * Read from the key "match_score".
     */
    public long matchScore;

    /**
     * Text read from "next_level", not a number.
     */
    public String danGradingFloorDesc;
    /**
     * 进段之后显示的描述
     */
    public String danGradingUpDesc;
    /**
     * 段位等级
     */
    public int danGradingLevel;
    public String cover;

    /**
     * Kept as the raw string from "relateid"; it is never parsed to a number.
     */
    public String relateid;
    public String flv;
    public String uid;
    public String nickname;
    public String avatar;
    public int privacy;
    public int jmp;

    /**
     * Skips all JSON parsing and leaves every field at null or 0; values come only through the
     * public fields or setters.
     */
    public CallChatAnimationMessage() {
    }


    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(long matchScore) {
        this.matchScore = matchScore;
    }

    public long getGapTicket() {
        return gapTicket;
    }

    public void setGapTicket(long gapTicket) {
        this.gapTicket = gapTicket;
    }

    public String getDanGradingFloorDesc() {
        return danGradingFloorDesc;
    }

    public void setDanGradingFloorDesc(String danGradingFloorDesc) {
        this.danGradingFloorDesc = danGradingFloorDesc;
    }

    public String getDanGradingUpDesc() {
        return danGradingUpDesc;
    }

    public void setDanGradingUpDesc(String danGradingUpDesc) {
        this.danGradingUpDesc = danGradingUpDesc;
    }

    public int getDanGradingLevel() {
        return danGradingLevel;
    }

    public void setDanGradingLevel(int danGradingLevel) {
        this.danGradingLevel = danGradingLevel;
    }

    /**
     * The parent constructor runs first, so sender fields, content unwrapping and the type 419
     * gift repack are done before this body reads the string a second time. Only the "extra"
     * object is used here.
     */
    public CallChatAnimationMessage(String content) {
        super(content);
        try {
            // Parsed independently of the parent; invalid JSON throws here and is caught below,
            // leaving every field of this class at its default.
            JSONObject jsonObject = new JSONObject(content);
            // Without an "extra" key nothing is assigned, so content {"type":1} leaves msg null
            // and num 0.
            if (jsonObject.has("extra")) {
                JSONObject extra = jsonObject.optJSONObject("extra");
                // The has() guard means a missing key keeps the field's default rather than the
                // opt fallback: with extra {"num":3}, msg stays null, not "". The fallback applies
                // only when the key exists but its value cannot be converted, so "num":"x" gives
                // num 0.
                if (extra.has("msg")) {
                    this.msg = extra.optString("msg", "");
                }
                if (extra.has("name")) {
                    this.name = extra.optString("name", "");
                }
                if (extra.has("num")) {
                    this.num = extra.optInt("num", 0);
                }
                if (extra.has("image")) {
                    this.image = extra.optString("image", "");
                }
                if (extra.has("type")) {
                    this.relateType = extra.optInt("type", 0);
                }
                if (extra.has("giftid")) {
                    this.giftid = extra.optInt("giftid", 0);
                }
                if (extra.has("doublehit")) {
                    this.doublehit = extra.optInt("doublehit", 0);
                }
                if (extra.has("giftUniTag")) {
                    this.giftUniTag = extra.optString("giftUniTag", "");
                }
                if (extra.has("live_ticket")) {
                    this.live_ticket = extra.optLong("live_ticket", 0);
                }
                if (extra.has("receiveTicket")) {
                    this.receiveTicket = extra.optLong("receiveTicket", 0);
                }
                if (extra.has("consume")) {
                    this.consume = extra.optString("consume", "");
                }
                if (extra.has("gift_name")) {
                    this.giftName = extra.optString("gift_name", "");
                }
                if (extra.has("game_name")) {
                    this.gameName = extra.optString("game_name", "");
                }
                if (extra.has("buyers")) {
                    this.buyers = extra.optLong("buyers", 0);
                }
                if (extra.has("position")) {
                    this.position = extra.optInt("position", 0);
                }
                if (extra.has("expires")) {
                    this.expires = extra.optInt("expires", 0);
                }
                if (extra.has("guard_type")) {
                    this.guardType = extra.optInt("guard_type", 0);
                }
                // The grading keys map to differently named fields: next_level to
                // danGradingFloorDesc, reach_level_name to danGradingUpDesc and reach_level to
                // danGradingLevel.
                if (extra.has("next_level")) {
                    this.danGradingFloorDesc = extra.optString("next_level", "");
                }
                if (extra.has("reach_level_name")) {
                    this.danGradingUpDesc = extra.optString("reach_level_name", "");
                }
                if (extra.has("reach_level")) {
                    this.danGradingLevel = extra.optInt("reach_level", 0);
                }
                if (extra.has("short_ticket")) {
                    this.gapTicket = extra.optLong("short_ticket", 0);
                }
                if (extra.has("amount")) {
                    this.amount = extra.optLong("amount", 0);
                }
                if (extra.has("prize_name")) {
                    this.prizeName = extra.optString("prize_name", "");
                }
                if (extra.has("match_score")) {
                    this.matchScore = extra.optLong("match_score", 0);
                }
                if (extra.has("cover")) {
                    this.cover = extra.optString("cover", "");
                }
                // relateid, nickname and avatar pass "0" as the fallback where the other strings
                // pass "".
                if (extra.has("relateid")) {
                    this.relateid = extra.optString("relateid", "0");
                }
                if (extra.has("flv")) {
                    this.flv = extra.optString("flv", "");
                }
                if (extra.has("uid")) {
                    this.uid = extra.optString("uid", "");
                }
                // The parent constructor already stored these same keys in senderName and
                // senderAvatar, so nickname and avatar hold a second copy of those values.
                if (extra.has("nickname")) {
                    this.nickname = extra.optString("nickname", "0");
                }
                if (extra.has("avatar")) {
                    this.avatar = extra.optString("avatar", "0");
                }
                if (extra.has("privacy")) {
                    this.privacy = extra.optInt("privacy", 0);
                }
                if (extra.has("jmp")) {
                    this.jmp = extra.optInt("jmp", 0);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the object is still built: fields
            // assigned before the failure keep their values and the rest stay at their defaults.
            e.printStackTrace();
        }
    }


    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public int getJmp() {
        return jmp;
    }

    public void setJmp(int jmp) {
        this.jmp = jmp;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    /**
     * Prints every field declared in this class but none inherited, under the label
     * AnimationMessage; unset strings appear as 'null' inside quotes.
     */
    @Override

    public String toString() {
        return "AnimationMessage{" +
                "msg='" + msg + '\'' +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", relateType=" + relateType +
                ", giftid=" + giftid +
                ", giftName='" + giftName + '\'' +
                ", gameName='" + gameName + '\'' +
                ", prizeName='" + prizeName + '\'' +
                ", doublehit=" + doublehit +
                ", receiveTicket=" + receiveTicket +
                ", giftUniTag='" + giftUniTag + '\'' +
                ", live_ticket=" + live_ticket +
                ", amount=" + amount +
                ", consume='" + consume + '\'' +
                ", buyers=" + buyers +
                ", position=" + position +
                ", expires=" + expires +
                ", guardType=" + guardType +
                ", gapTicket=" + gapTicket +
                ", matchScore=" + matchScore +
                ", danGradingFloorDesc='" + danGradingFloorDesc + '\'' +
                ", danGradingUpDesc='" + danGradingUpDesc + '\'' +
                ", danGradingLevel=" + danGradingLevel +
                ", cover='" + cover + '\'' +
                ", relateid='" + relateid + '\'' +
                ", flv='" + flv + '\'' +
                ", uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", privacy=" + privacy +
                ", jmp=" + jmp +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRelateType() {
        return relateType;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    public int getGiftid() {
        return giftid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public int getDoublehit() {
        return doublehit;
    }

    public void setDoublehit(int doublehit) {
        this.doublehit = doublehit;
    }

    public long getReceiveTicket() {
        return receiveTicket;
    }

    public void setReceiveTicket(long receiveTicket) {
        this.receiveTicket = receiveTicket;
    }

    public String getGiftUniTag() {
        return giftUniTag;
    }

    public void setGiftUniTag(String giftUniTag) {
        this.giftUniTag = giftUniTag;
    }

    /**
     * The accessor keeps the underscore of the field and of its JSON key live_ticket.
     */
    public long getLive_ticket() {
        return live_ticket;
    }

    public void setLive_ticket(long live_ticket) {
        this.live_ticket = live_ticket;
    }

    public long getBuyers() {
        return buyers;
    }

    public void setBuyers(long buyers) {
        this.buyers = buyers;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRelateid() {
        return relateid;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }
}
