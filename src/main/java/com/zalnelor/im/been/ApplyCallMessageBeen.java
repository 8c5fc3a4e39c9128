/*
 * Builds an IM message that carries call details (link id, diamond count, deadline, link type,
 * reason) and the sender's relation, and decides when it has expired. The base IMMessageBeen
 * constructor handles the raw string first. This constructor may then unwrap a JSON envelope held
 * in the content, and reads the call fields from the "extra" object. getSendContent rebuilds that
 * envelope, getRelationFlag turns the relation string into an int code, and equals prefers rowId
 * when both sides have one.
 */
package com.zalnelor.im.been;

import android.text.TextUtils;

import app.im.client.ServerTime;

import java.io.Serializable;

import org.json.JSONObject;

public class ApplyCallMessageBeen extends IMMessageBeen implements Serializable {

    /**
     * String forms of the relation field as read from extra; getRelationFlag maps them to the int
     * codes below.
     */
    public static final String FRIEND = "friend";
    public static final String STRANGER = "stranger";
    public static final String FOLLOWING = "following";
    public static final String FOLLOWER = "follower";

    /**
     * Codes returned by getRelationFlag; RELATION_STRANGER is also the result for a null or
     * unrecognised relation string.
     */
    public static final int RELATION_STRANGER = 3;
    public static final int RELATION_FRIEND = 2;
    public static final int RELATION_FOLLOWING = 1;
    public static final int RELATION_FOLLOWER = 0;

    /**
     * rowId is never set by the constructor. It stays 0 until setRowId is called, and only values
     * above 0 take part in equals.
     */
    public long rowId;
    public long id;
    public String targetName;
    public String targetAvatar;
    public int targetLevel;
    public String relation;// 发消息人与对方关系：stranger|follower|following|friend
    public String contentDescription;
    public int receivedFlag;

    public String unit;//钻石单位
    public int linkid;//流水id
    public long deadline;//截止时间（毫秒）
    public int diamond;
    public int reason;//扣费原因
    public int linkType;//通话方式

    public ApplyCallMessageBeen() {

    }

    public ApplyCallMessageBeen(String text) {
        super(text);
        try {
            final JSONObject json = new JSONObject(text);
            // Runs only when the base class found non-empty content, flags it as custom, and its
            // content type is not 219. The content is then treated as a JSON envelope whose
            // "content" value replaces the content itself. getString and getInt throw on a wrong
            // type, and because this block shares the try with the extra block, such a throw also
            // skips every extra field.
            if (!TextUtils.isEmpty(getContent()) && isCustomContentMessage() && getContentType() != 219) {
                final JSONObject contentJson = new JSONObject(getContent());
                if (contentJson.has("content")) {
                    setContent(contentJson.getString("content"));
                }
                if (contentJson.has("description")) {
                    setContentDescription(contentJson.getString("description"));
                }
                if (contentJson.has("contentType")) {
                    setMsgContentType(contentJson.getInt("contentType"));
                }
            }
            if (json.has("extra")) {
                final JSONObject extraObject = json.optJSONObject("extra");
                if (extraObject.has("userid")) {
                    // A "userid" key overrides the sender id set by the base class.
                    setSenderId(extraObject.optString("userid", ""));
                }
                if (extraObject.has("linkid")) {
                    linkid = extraObject.optInt("linkid", 0);
                }
                if (extraObject.has("relation")) {
                    relation = extraObject.optString("relation", "");
                } else {
                    // A missing "relation" key defaults to STRANGER, so outside conversation types
                    // 1, 5 and 7 getRelationFlag gives code 3.
                    relation = STRANGER;
                }
                if (extraObject.has("diamond")) {
                    diamond = extraObject.optInt("diamond", 0);
                }
                if(extraObject.has("deadline")){
                    // Multiplied by 1000 to turn seconds into the milliseconds that deadline
                    // holds; for example, 120 becomes 120000.
                    deadline = extraObject.optLong("deadline", 0) * 1000;
                }
                if(extraObject.has("link_type")){
                    linkType = extraObject.optInt("link_type", 0);
                }
                if(extraObject.has("reason")){
                    reason = extraObject.optInt("reason", 0);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and the object keeps whatever was set before
            // the failure.
            e.printStackTrace();
        }

    }

    @Override
    public boolean equals(Object o) {
        // When both rowIds are positive, they alone decide equality; if either is 0 or below, the
        // base class decides. Example: rowId 5 against rowId 5 is equal even if the content
        // differs, while rowId 0 against rowId 5 falls back to super.equals.
        if (!(o instanceof ApplyCallMessageBeen)) {
            return false;
        }
        ApplyCallMessageBeen  applyMessageBeen = (ApplyCallMessageBeen) o;
        if(rowId > 0 && applyMessageBeen.rowId > 0){
            return applyMessageBeen.getRowId() == rowId;
        }
        return super.equals(o);
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getDiamond() {
        return diamond;
    }

    public long getId() {
        return id;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getLinkid() {
        return linkid;
    }

    public int getReason() {
        return reason;
    }

    public int getReceivedFlag() {
        return receivedFlag;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * 相对于用户自己来说的关系，0：粉丝 1：关注 2：好友  3：陌生
     */
    public int getRelationFlag() {
        // Conversation types 1, 5 and 7 always count as friend, whatever relation says. Otherwise
        // the relation string is compared with TextUtils.equals, which accepts null. For example,
        // conversation type 3 with relation "follower" gives 0, and with a null relation it gives
        // 3.
        if (ApplyCallMessageBeen.this.getConversationType() == 1
                || ApplyCallMessageBeen.this.getConversationType() == 5
                || ApplyCallMessageBeen.this.getConversationType() == 7) {
            return RELATION_FRIEND;
        } else {
            if (TextUtils.equals(FOLLOWING, getRelation())) {
                return RELATION_FOLLOWING;
            } else if (TextUtils.equals(FRIEND, getRelation())) {
                return RELATION_FRIEND;
            } else if (TextUtils.equals(FOLLOWER, getRelation())) {
                return RELATION_FOLLOWER;
            } else if (TextUtils.equals(FRIEND, getRelation())) {
                return RELATION_FRIEND;
            }
            return RELATION_STRANGER;
        }
    }

    public long getRowId() {
        return rowId;
    }

    public String getSendContent() {
        // Builds the same envelope the constructor unwraps. org.json drops a key whose value is
        // null, so an unset description is left out.
        final JSONObject json = new JSONObject();
        try {
            json.put("contentType", getMsgContentType());
            json.put("content", getContent());
            json.put("description", getContentDescription());
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public boolean isExpired() {
        // Without a deadline (0) the request does not expire; otherwise it does at the deadline.
        if(getDeadline() > 0 && ServerTime.getInstance().getCurrentTime() >= getDeadline()){
            return  true;
        }
        return super.isExpired();
    }

    public boolean isFollowed() {
        // isFollowed and isFriend test only the raw relation string, so unlike getRelationFlag
        // they ignore the conversation type.
        return TextUtils.equals(relation, FOLLOWING);
    }

    public boolean isFriend() {
        return TextUtils.equals(relation, FRIEND);
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkid(int linkid) {
        this.linkid = linkid;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setReceivedFlag(int receivedFlag) {
        this.receivedFlag = receivedFlag;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Prints this class's fields, then appends the base class's toString right after the
        // closing brace.
        return "ApplyCallMessageBeen{" +
                "rowId=" + rowId +
                ", id=" + id +
                ", targetName='" + targetName + '\'' +
                ", targetAvatar='" + targetAvatar + '\'' +
                ", targetLevel=" + targetLevel +
                ", relation='" + relation + '\'' +
                ", contentDescription='" + contentDescription + '\'' +
                ", receivedFlag=" + receivedFlag +
                ", unit='" + unit + '\'' +
                ", linkid=" + linkid +
                ", deadline=" + deadline +
                ", reason=" + reason +
                ", linkType=" + linkType +
                ", diamond='" + diamond + '\'' +
                '}'  +
                super.toString();
    }

    /**
     * Named codes for linkType. The linkType field holds a raw int from "link_type", so matching
     * it against a constant means comparing with value.
     */
    public enum LINK_TYPE{
        TIME(1),
        PRIVACY(2);
        public int value;
        LINK_TYPE(int value){
            this.value = value;
        }
    }

    /**
     * Named codes for reason, which is read as a raw int from the "reason" key; the values start
     * at 3.
     */
    public enum REASON{
        ACTIVE(3),                  //主动
        PASSIVE(4),                 //被动
        NO_HEARTBEAT(5),            //没有心跳
        TIME_OVER(6),               //时间到
        DIAMOND_OVER(7);            //钻石用完
        public int value;
        REASON(int value){
            this.value = value;
        }
    }

}
