/*
 * Builds an IM message that carries a sender profile and relation read from its "extra" object. It
 * keeps its own copies of sender name, avatar and level. The base IMMessageBeen constructor
 * handles the raw string first. This constructor may then unwrap a JSON envelope held in the
 * content before reading extra. getSendContent rebuilds that envelope, and equality rests on rowId
 * alone.
 */
package com.zalnelor.im.been;

import android.text.TextUtils;

import org.json.JSONObject;

public class ApplyFriendMessageBeen extends IMMessageBeen {

    /**
     * rowId is never set by the constructor and stays 0 until setRowId is called; equals depends
     * on it.
     */
    public long rowId;
    public long id;
    public String targetName;
    public String targetAvatar;
    public int targetLevel;
    public String relation;// 发消息人与对方关系：stranger|follower|following|friend
    public String contentDescription;

    /**
     * Not read from the message; it changes only through setAddedFlag.
     */
    public int addedFlag;

    public String senderName;
    public String senderAvatar;
    public int senderLevel;

    public ApplyFriendMessageBeen() {

    }

    public ApplyFriendMessageBeen(String text) {
        super(text);
        try {
            final JSONObject json = new JSONObject(text);
            // Same envelope unwrapping as the call message. It is skipped for empty content,
            // non-custom content or content type 219, and a type error here ends parsing before
            // extra is read.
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
                    setSenderId(extraObject.optString("userid", ""));
                }
                // nickname, avatar and level fill this class's own sender fields, which the
                // overridden sender getters below return.
                if (extraObject.has("nickname")) {
                    senderName = extraObject.optString("nickname", "");
                }
                if (extraObject.has("avatar")) {
                    senderAvatar = extraObject.optString("avatar", "");
                }
                if (extraObject.has("level")) {
                    senderLevel = extraObject.optInt("level", 0);
                }
                if (extraObject.has("relation")) {
                    relation = extraObject.optString("relation", "");
                } else {
                    // A missing relation defaults to the literal "stranger".
                    relation = "stranger";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean equals(Object o) {
        // Compares rowId alone, with no fallback to the base class, so any two instances whose
        // rowId is still 0 are equal.
        if (!(o instanceof ApplyFriendMessageBeen)) {
            return false;
        }
        return ((ApplyFriendMessageBeen) o).getRowId() == rowId;
    }

    public int getAddedFlag() {
        return addedFlag;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public long getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public long getRowId() {
        return rowId;
    }

    public String getSendContent() {
        // Same envelope the constructor unwraps; org.json leaves out a null description.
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

    @Override
    public String getSenderAvatar() {
        return senderAvatar;
    }

    @Override
    public int getSenderLevel() {
        return senderLevel;
    }

    @Override
    public String getSenderName() {
        return senderName;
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

    public void setAddedFlag(int addedFlag) {
        this.addedFlag = addedFlag;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    @Override
    public void setSenderLevel(int senderLevel) {
        this.senderLevel = senderLevel;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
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

}
