/*
 * Holds one chat-room message parsed from a JSON string. The parent constructor receives the
 * string first. This constructor then copies the top-level liveid and the fields of the nested
 * extra object into public fields: some describe the sender, and those with an op_ prefix describe
 * a second user. The relateids text is kept raw and parsed only when containAtUser checks for a
 * mention. Predicates classify the message by conversation type and content type, and they drive
 * equality, public-area visibility and the colour picked in getContentColor.
 */
package com.zalnelor.im.been;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatRoomMessageBeen extends IMMessageBeen {

    public String liveId;
    public String senderName;
    public String senderAvatar;
    public String senderGender;
    public String senderToken;
    public int senderLevel;
    /**
     * Null when the payload has no medal array or the array is empty, so callers must check for
     * null rather than an empty list.
     */
    public List<Medal> medal;
    public int vip;
    public String rideUrl;
    public int isPatroller;//巡查员
    /**
     * Compared against GUARD_TYPE_MONTH and GUARD_TYPE_YEAR in getContentColor; the default zero
     * matches neither.
     */
    public int isGuard = 0;
    public String op_nickname;
    public String op_userid;
    public String op_avatar;
    public int op_level;
    public int opVip;
    public List<Medal> op_medal;
    /**
     * Raw JSON array text of objects carrying an id, left unparsed until containAtUser reads it;
     * stays null when the payload lacks it.
     */
    public String relateids;
    /**
     * Second identity key for gift messages in equals; a missing or empty value makes a gift
     * message unequal to every other message.
     */
    public String only_mark;
    /**
     * Neither this nor localMsgId is read from the payload; they start at false and zero and
     * change only through their setters.
     */
    public boolean needShowLast;
    public long localMsgId;

    public int getIsGuard() {
        return isGuard;
    }

    public void setIsGuard(int isGuard) {
        this.isGuard = isGuard;
    }

    /**
     * The isGuard values checked by getContentColor, where the year value is tested before the
     * month value and so outranks it.
     */
    public static final int GUARD_TYPE_MONTH = 5;
    public static final int GUARD_TYPE_YEAR = 10;

    public int getIsPatroller() {
        return isPatroller;
    }

    public void setIsPatroller(int isPatroller) {
        this.isPatroller = isPatroller;
    }

    public ChatRoomMessageBeen(String content) {
        super(content);

        try {
            // The same string given to the parent is parsed again here. Any exception is swallowed
            // and ends parsing, leaving every field not yet set at its default. That includes an
            // extra value that is not an object, whose null reference fails on its first has call.
            JSONObject req = new JSONObject(content);
            if (req.has("liveid")) {
                // The top-level liveid is read first, so a liveid inside extra, read later,
                // overrides it.
                liveId = req.optString("liveid", "");
            }
            if (req.has("extra")) {
                JSONObject extra = req.optJSONObject("extra");
                if (extra.has("userid")) {
                    // The sender id is kept by the parent through its setter; getUserId returns
                    // it.
                    setSenderId(extra.optString("userid", ""));
                }
                if (extra.has("nickname")) {
                    senderName = extra.optString("nickname", "");
                }
                if (extra.has("avatar")) {
                    senderAvatar = extra.optString("avatar", "");
                }
                if (extra.has("gender")) {
                    senderGender = extra.optString("gender", "");
                }
                if (extra.has("anchor_token")) {
                    senderToken = extra.optString("anchor_token", "");
                }
                if (extra.has("level")) {
                    senderLevel = extra.optInt("level", 0);
                }
                if (extra.has("medal")) {
                    // An empty medal array gives null rather than an empty list; see
                    // parseMedalList.
                    medal = parseMedalList(extra.optJSONArray("medal"));
                }
                if (extra.has("liveid")) {
                    liveId = extra.optString("liveid", "");
                }
                if (extra.has("op_nickname")) {
                    op_nickname = extra.optString("op_nickname", "");
                }
                if (extra.has("op_userid")) {
                    op_userid = extra.optString("op_userid", "");
                }
                if (extra.has("op_avatar")) {
                    op_avatar = extra.optString("op_avatar", "");
                }
                if (extra.has("op_level")) {
                    op_level = extra.optInt("op_level", 0);
                }
                if (extra.has("op_vip")) {
                    opVip = extra.optInt("op_vip", 0);
                }
                if (extra.has("op_medal")) {
                    op_medal = parseMedalList(extra.optJSONArray("op_medal"));
                }
                if (extra.has("isPatroller")) {
                    isPatroller = extra.optInt("isPatroller", 0);
                }
                if (extra.has("isGuard")) {
                    isGuard = extra.optInt("isGuard", 0);
                }
                if (extra.has("vip")) {
                    vip = extra.optInt("vip", 0);
                }
                if (extra.has("rideurl")) {
                    rideUrl = extra.optString("rideurl", "");
                }
                if (extra.has("relateids")) {
                    // A JSON null here comes back as the text null, which containAtUser treats as
                    // absent.
                    relateids = extra.optString("relateids", null);
                }
                if (extra.has("only_mark")) {
                    only_mark = extra.optString("only_mark","");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one Medal per element, in array order, in a list sized to the array; a null or empty
     * array gives null. Elements that are not objects reach the Medal constructor as null.
     */
    private List<Medal> parseMedalList(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        List<Medal> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); ++i) {
            list.add(new Medal(array.optJSONObject(i)));
        }
        return list;
    }

    /**
     * Parses relateids on every call and returns true once an element's non-empty id equals userId
     * exactly. For example, relateids [{"id":"7"},{"id":"42"}] with userId 42 matches on the
     * second element. An element that is not an object throws, which stops the scan and returns
     * false even if a later element would match; a null userId never matches.
     */
    public boolean containAtUser(String userId) {
        // Skips parsing when nothing was sent or when a JSON null in the payload came through as
        // the text null.
        if (TextUtils.isEmpty(relateids) || TextUtils.equals("null", relateids)) {
            return false;
        }

        try {
            JSONArray array = new JSONArray(relateids);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject != null && jsonObject.has("id")) {
                    String id = jsonObject.getString("id");
                    if (!TextUtils.isEmpty(id)) {
                        if (TextUtils.equals(userId, id)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A message without a liveId is never equal to anything, not even itself, nor is null or an
     * object of another type. Only this object's content type decides whether the gift rule applies.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChatRoomMessageBeen)) {
            return false;
        }
        if (TextUtils.isEmpty(liveId)) {
            return false;
        }
        ChatRoomMessageBeen other = (ChatRoomMessageBeen) obj;
        if (TextUtils.isEmpty(other.getLiveId())) {
            return false;
        }
        // Non-gift messages are equal whenever their liveIds match, so two different lines in one
        // live room compare as equal.
        if (!isGiftMessage()) {
            return other.getLiveId().equals(liveId);
        }
        // Gift messages also need the same non-empty only_mark on both sides: liveId a with marks
        // x and y gives false.
        if (TextUtils.isEmpty(only_mark)) {
            return false;
        }
        if (TextUtils.isEmpty(other.getOnly_mark())) {
            return false;
        }
        return other.getLiveId().equals(liveId) && other.getOnly_mark().equals(only_mark);
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderAvatar() {
        return senderAvatar;
    }

    @Override
    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    @Override
    public int getSenderLevel() {
        return senderLevel;
    }

    @Override
    public void setSenderLevel(int senderLevel) {
        this.senderLevel = senderLevel;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public void setMedal(List<Medal> medal) {
        this.medal = medal;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getRideUrl() {
        return rideUrl;
    }

    public void setRideUrl(String rideUrl) {
        this.rideUrl = rideUrl;
    }

    public String getOp_nickname() {
        return op_nickname;
    }

    public void setOp_nickname(String op_nickname) {
        this.op_nickname = op_nickname;
    }

    public String getOp_userid() {
        return op_userid;
    }

    public void setOp_userid(String op_userid) {
        this.op_userid = op_userid;
    }

    public String getOp_avatar() {
        return op_avatar;
    }

    public void setOp_avatar(String op_avatar) {
        this.op_avatar = op_avatar;
    }

    public int getOp_level() {
        return op_level;
    }

    public void setOp_level(int op_level) {
        this.op_level = op_level;
    }

    public int getOpVip() {
        return opVip;
    }

    public void setOpVip(int opVip) {
        this.opVip = opVip;
    }

    public List<Medal> getOp_medal() {
        return op_medal;
    }

    public void setOp_medal(List<Medal> op_medal) {
        this.op_medal = op_medal;
    }

    public String getSenderGender() {
        return senderGender;
    }

    public void setSenderGender(String senderGender) {
        this.senderGender = senderGender;
    }

    public String getSenderToken() {
        return senderToken;
    }

    public void setSenderToken(String senderToken) {
        this.senderToken = senderToken;
    }

    /**
     * Alias for the sender id kept by the parent and filled from extra.userid.
     */
    public String getUserId() {
        return getSenderId();
    }

    @Override
    public String toString() {
        return "ChatRoomMessageBeen{" +
                "liveId='" + liveId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", senderGender='" + senderGender + '\'' +
                ", senderToken='" + senderToken + '\'' +
                ", senderLevel=" + senderLevel +
                ", medal=" + medal +
                ", vip=" + vip +
                ", rideUrl='" + rideUrl + '\'' +
                ", isPatroller=" + isPatroller +
                ", isGuard=" + isGuard +
                ", op_nickname='" + op_nickname + '\'' +
                ", op_userid='" + op_userid + '\'' +
                ", op_avatar='" + op_avatar + '\'' +
                ", op_level=" + op_level +
                ", opVip=" + opVip +
                ", op_medal=" + op_medal +
                ", relateids='" + relateids + '\'' +
                ", only_mark='" + only_mark + '\'' +
                ", needShowLast=" + needShowLast +
                ", localMsgId=" + localMsgId +
                '}';
    }

    public boolean hasRide() {
        // Trims first, so a ride URL of only spaces counts as no ride.
        return rideUrl != null && !TextUtils.isEmpty(rideUrl.trim());
    }

    /**
     * 是否为连麦消息
     */
    public boolean isLinkMicMessage() {
        return getConversationType() == 11;
    }

    /**
     * 是否为 PK 消息
     */
    public boolean isPKMessage() {
        return getConversationType() == 9;
    }

    /**
     * 是否对所有主播广播
     */
    public boolean isAllRoomMessage() {
        // Content types 308 and 601 also count as warnings in isWarningMsg, and 603, 1003, 1004
        // and 1005 also appear in needShowUserLevel.
        return getContentType() == 308 ||
                getContentType() == 601 ||
                getContentType() == 603 ||
                getContentType() == 311 ||
                getContentType() == 1006 ||
                getContentType() == 1004 ||
                getContentType() == 1005 ||
                getContentType() == 1003;
    }

    public boolean needIgnoreLiveId() {
        // Includes every PK message through isPKMessage, so a change to the PK conversation type
        // there changes this result too.
        return getConversationType() == 6 ||
                getContentType() == 227 ||
                getContentType() == 233 ||
                getContentType() == 403 ||
                isPKMessage();
    }

    public boolean needShowUserLevel() {
        // Includes both gift content types, so every gift message reaches the public area through
        // showInPublicArea.
        return getContentType() == 300 ||
                getContentType() == 312 ||
                getContentType() == 101 ||
                getContentType() == 209 ||
                getContentType() == 219 ||
                getContentType() == 202 ||
                getContentType() == 301 ||
                getContentType() == 225 ||
                getContentType() == 218 ||
                getContentType() == 216 ||
                getContentType() == 217 ||
                getContentType() == 310 ||
                getContentType() == 213 ||
                getContentType() == 237 ||
                getContentType() == 603 ||
                getContentType() == 1003 ||
                getContentType() == 1004 ||
                getContentType() == 1005;
    }

    public boolean isGiftMessage() {
        // The content types for which equals also compares only_mark.
        return getContentType() == 209 ||
                getContentType() == 219;
    }

    public boolean isWarningMsg() {
        // Any warning reaches the public area through showInPublicArea, and getContentColor gives
        // it the value of its warning branch unless guard or VIP status is checked first and
        // matches.
        return getContentType() == 303 ||
                getContentType() == 304 ||
                getContentType() == 302 ||
                getContentType() == 306 ||
                getContentType() == 307 ||
                getContentType() == 221 ||
                getContentType() == 8 ||
                getContentType() == 9 ||
                getContentType() == 308 ||
                getContentType() == 601 ||
                getContentType() == 3002 ||
                getContentType() == 3004 ||
                getContentType() == 2002 ||
                getContentType() == 2004 ||
                getContentType() == 236 ||
                getContentType() == 222;
    }

    public boolean showInPublicArea() {
        // Types in neither list are left out, for example 311 and 1006, which appear only in
        // isAllRoomMessage.
        return needShowUserLevel() || isWarningMsg();
    }

    /**
     * 1秒之内发过的警告即有效
     *
     * @param curTime 当前时间
     */
    public boolean isEffectiveWarning(long curTime) {
        // Compares against the parent's send time in the same unit as curTime, milliseconds given
        // the one-second limit. A message sent at 5000 and checked at 5800 has a gap of 800 and is
        // valid; checked at 6001 the gap is 1001 and it has expired. A send time later than
        // curTime gives a negative gap and also counts as valid.
        return (curTime - getSendTime()) <= 1000;
    }

    /**
     * Checks run in a fixed order and the first match wins: first the non-VIP check on types 301,
     * 213 and 603, then types 8 and 310, then year guard, month guard, VIP (returning the caller's
     * vipColor), warning, and finally the default. For example, vip 2 with isGuard 5 on type 101
     * returns the month-guard value, not vipColor.
     */
    public int getContentColor(int vipColor) {
        int result = -9073665;
        // vip below 1 includes negative values, and this branch wins even over guard status.
        if (vip < 1 && (getContentType() == 301 ||
                getContentType() == 213 ||
                getContentType() == 603))
            return -1;
        // Type 8 is also a warning, but it returns here, before the guard and VIP branches, with
        // the same value as the default.
        if (getContentType() == 8)
            return -9073665;
        if (getContentType() == 310)
            return -39301;
        if (isGuard == GUARD_TYPE_YEAR) {
            result = -12736;
        } else if (isGuard == GUARD_TYPE_MONTH) {
            result = -16728833;
        } else if (vip > 0) {
            result = vipColor;
        } else if (isWarningMsg()) {
            result = -39301;
        }
        return result;
    }

    public String getRelateids() {
        return relateids;
    }

    public void setRelateids(String relateids) {
        this.relateids = relateids;
    }

    public boolean isNeedShowLast() {
        return needShowLast;
    }

    public void setNeedShowLast(boolean needShowLast) {
        this.needShowLast = needShowLast;
    }

    public String getOnly_mark() {
        return only_mark;
    }

    public void setOnly_mark(String only_mark) {
        this.only_mark = only_mark;
    }

    public long getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(long localMsgId) {
        this.localMsgId = localMsgId;
    }

    public String getWorldChatContent() {
        // Builds a new JSON string from the parent's content type and content, with an empty
        // description. A put that fails is logged, and the keys already added are still returned.
        JSONObject extra = new JSONObject();
        try {
            extra.put("contentType", getMsgContentType());
            extra.put("content", getContent());
            extra.put("description", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra.toString();
    }

    /**
     * Leaves every field at its default and parses nothing; the parent's no-argument constructor
     * runs implicitly.
     */
    public ChatRoomMessageBeen() {
    }

}
