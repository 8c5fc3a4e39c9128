/*
 * Turns a chat room message string into flat gift, ranking, grading and room-link fields read from
 * its "extra" object. The base constructor receives the same raw string first. This constructor
 * then parses it again with org.json and copies each known key into a public field. A key that is
 * absent leaves its field at the Java default (null or 0). The no-argument constructor and the
 * setters build an instance by hand instead. Parsing never throws to the caller: a failure is
 * printed and the instance keeps whatever had been set.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class AnimationMessage extends ChatRoomMessageBeen {
    public String msg; // 送礼的消息体
    public int num; // 数量
    public String name; // 主播名
    public String image; // 礼物图片地址
    /**
     * Filled from the "type" key of extra, not from a key of its own name.
     */
    public int relateType;
    public int giftid;// 礼物id
    public String giftName; // 礼物名
    public String gameName; // 游戏名
    public String prizeName; // 抽奖活动名称
    public int doublehit;
    public long receiveTicket;// 收到钻石数
    public String giftUniTag;// 礼物唯一标识
    /**
     * Read from the "live_ticket" key, separately from receiveTicket and amount, which come from
     * their own keys.
     */
    public long live_ticket;
    public long amount; //明星收到钻石总数
    public String consume;
    public long buyers; // 购票人数
    public int position; // 排名
    public int expires;
    public int guardType;//开通的守护类型
    public long gapTicket;// 距离下一个等级的差值
    public long matchScore;// 达成战报差值
    public String danGradingFloorDesc;// (语音房)本轮战绩：恭喜你获得 xxx ，还差 xxx 分晋级
    public String danGradingUpDesc;// (语音房) 最终战绩：恭喜你， 升级为 xxx
    public int danGradingLevel;//等级阶段
    public String cover;//专享私密直播间图标
    public String relateid;//跳转房间号
    public String flv;//手游直播流地址

    /**
     * These five come from keys of the same names. nickname and avatar use "0" as their optString
     * fallback, where most other strings use "".
     */
    public String uid;
    public String nickname;
    public String avatar;
    public int privacy;
    public int jmp;
    /**
     * Runs no parsing: every field starts null or 0 until a setter or direct assignment fills it.
     */
    public AnimationMessage() {

    }

    public AnimationMessage(String extra) {
        super(extra);
        try {
            // The raw string is parsed again here. A malformed string throws JSONException at this
            // line, and the catch below absorbs it, so every field of this class keeps its
            // default.
            final JSONObject json = new JSONObject(extra);
            // Without an "extra" key nothing below runs. If "extra" holds something other than an
            // object, optJSONObject returns null and the next has() call throws
            // NullPointerException, which the same catch absorbs.
            if (json.has("extra")) {
                final JSONObject extraObject = json.optJSONObject("extra");
                // Each key is checked with has() first, so an absent key never overwrites a value;
                // a present key whose value can't be converted gets the opt fallback instead.
                // Example: {"extra":{"num":3,"type":2}} leaves num=3 and relateType=2, with every
                // other field null or 0.
                if (extraObject.has("msg")) {
                    msg = extraObject.optString("msg","");
                }
                if (extraObject.has("name")) {
                    name = extraObject.optString("name","");
                }
                if (extraObject.has("num")) {
                    num = extraObject.optInt("num",0);
                }
                if (extraObject.has("image")) {
                    image = extraObject.optString("image","");
                }
                if (extraObject.has("type")) {
                    relateType = extraObject.optInt("type",0);
                }
                if (extraObject.has("giftid")) {
                    giftid = extraObject.optInt("giftid",0);
                }
                if (extraObject.has("doublehit")) {
                    doublehit = extraObject.optInt("doublehit",0);
                }
                if (extraObject.has("giftUniTag")) {
                    giftUniTag = extraObject.optString("giftUniTag","");
                }
                if (extraObject.has("live_ticket")) {
                    live_ticket = extraObject.optLong("live_ticket",0);
                }
                if (extraObject.has("receiveTicket")) {
                    receiveTicket = extraObject.optLong("receiveTicket",0);
                }
                if (extraObject.has("consume")) {
                    consume = extraObject.optString("consume","");
                }
                // Snake-case keys are renamed on the way in: gift_name fills giftName, game_name
                // fills gameName, and guard_type below fills guardType.
                if (extraObject.has("gift_name")) {
                    giftName = extraObject.optString("gift_name", "");
                }
                if (extraObject.has("game_name")) {
                    gameName = extraObject.optString("game_name", "");
                }
                if (extraObject.has("buyers")) {
                    buyers = extraObject.optLong("buyers", 0);
                }
                if (extraObject.has("position")) {
                    position = extraObject.optInt("position", 0);
                }
                if (extraObject.has("expires")) {
                    expires = extraObject.optInt("expires", 0);
                }
                if (extraObject.has("guard_type")) {
                    guardType = extraObject.optInt("guard_type", 0);
                }
                // The grading fields do not share their field names: next_level fills
                // danGradingFloorDesc, reach_level_name fills danGradingUpDesc, reach_level fills
                // danGradingLevel, and short_ticket fills gapTicket.
                if (extraObject.has("next_level")) {
                    danGradingFloorDesc = extraObject.optString("next_level", "");
                }
                if (extraObject.has("reach_level_name")) {
                    danGradingUpDesc = extraObject.optString("reach_level_name", "");
                }
                if (extraObject.has("reach_level")) {
                    danGradingLevel = extraObject.optInt("reach_level", 0);
                }
                if (extraObject.has("short_ticket")) {
                    gapTicket = extraObject.optLong("short_ticket", 0);
                }
                if (extraObject.has("amount")) {
                    amount = extraObject.optLong("amount",0);
                }
                // prize_name and match_score map to prizeName and matchScore.
                if (extraObject.has("prize_name")){
                    prizeName = extraObject.optString("prize_name", "");
                }
                if (extraObject.has("match_score")) {
                    matchScore = extraObject.optLong("match_score",0);
                }
                if (extraObject.has("cover")) {
                    cover = extraObject.optString("cover", "");
                }
                if (extraObject.has("relateid")) {
                    // relateid is kept as a String with "0" as its fallback, unlike the "" used
                    // for most string fields.
                    relateid = extraObject.optString("relateid", "0");
                }
                if (extraObject.has("flv")) {
                    flv = extraObject.optString("flv", "");
                }
                if (extraObject.has("uid")) {
                    uid = extraObject.optString("uid", "");
                }
                if (extraObject.has("nickname")) {
                    nickname = extraObject.optString("nickname", "0");
                }
                if (extraObject.has("avatar")) {
                    avatar = extraObject.optString("avatar", "0");
                }
                if (extraObject.has("privacy")) {
                    privacy = extraObject.optInt("privacy", 0);
                }
                if (extraObject.has("jmp")) {
                    jmp = extraObject.optInt("jmp", 0);
                }
            }
        } catch (Exception e) {
            // Every parsing failure ends here. Fields assigned before the throw keep their values,
            // so a partly filled message is possible.
            e.printStackTrace();
        }
    }

    /**
     * Plain accessors with no checks. The fields are public, so code can also read and write them
     * directly, and the setters are not the only way a value changes.
     */
    public long getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBuyers() {
        return buyers;
    }

    public String getConsume() {
        return consume;
    }

    public String getCover() {
        return cover;
    }

    public String getDanGradingFloorDesc() {
        return danGradingFloorDesc;
    }

    public int getDanGradingLevel() {
        return danGradingLevel;
    }

    public String getDanGradingUpDesc() {
        return danGradingUpDesc;
    }

    public int getDoublehit() {
        return doublehit;
    }

    public int getExpires() {
        return expires;
    }

    public String getFlv() {
        return flv;
    }

    public String getGameName() {
        return gameName;
    }

    public long getGapTicket() {
        return gapTicket;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUniTag() {
        return giftUniTag;
    }

    public int getGiftid() {
        return giftid;
    }

    public int getGuardType() {
        return guardType;
    }

    public String getImage() {
        return image;
    }

    public int getJmp() {
        return jmp;
    }

    public long getLive_ticket() {
        return live_ticket;
    }

    public long getMatchScore() {
        return matchScore;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public int getPosition() {
        return position;
    }

    public int getPrivacy() {
        return privacy;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public long getReceiveTicket() {
        return receiveTicket;
    }

    public int getRelateType() {
        return relateType;
    }

    public String getRelateid() {
        return relateid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters store the argument as given, including null or negative numbers; nothing checks it
     * against the parsing rules of the constructor.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuyers(long buyers) {
        this.buyers = buyers;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDanGradingFloorDesc(String danGradingFloorDesc) {
        this.danGradingFloorDesc = danGradingFloorDesc;
    }

    public void setDanGradingLevel(int danGradingLevel) {
        this.danGradingLevel = danGradingLevel;
    }

    public void setDanGradingUpDesc(String danGradingUpDesc) {
        this.danGradingUpDesc = danGradingUpDesc;
    }

    public void setDoublehit(int doublehit) {
        this.doublehit = doublehit;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGapTicket(long gapTicket) {
        this.gapTicket = gapTicket;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUniTag(String giftUniTag) {
        this.giftUniTag = giftUniTag;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJmp(int jmp) {
        this.jmp = jmp;
    }

    public void setLive_ticket(long live_ticket) {
        this.live_ticket = live_ticket;
    }

    public void setMatchScore(long matchScore) {
        this.matchScore = matchScore;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setReceiveTicket(long receiveTicket) {
        this.receiveTicket = receiveTicket;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Lists only the fields declared in this class, in declaration order, without any base
        // class fields. Unset strings print as 'null'.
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
}
