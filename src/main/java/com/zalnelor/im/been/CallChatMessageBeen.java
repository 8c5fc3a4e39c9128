/*
 * Builds a chat message from a raw JSON string on top of IMMessageBeen's parsing. The content
 * constructor unwraps a nested content object into content, description and message content type.
 * It then reads sender details from "extra" and rewrites content type 419 messages into gift JSON
 * content. getSendContent rebuilds the nested shape, and equals and hashCode rest on rowId alone.
 */
package com.zalnelor.im.been;

import android.text.TextUtils;

import org.json.JSONObject;

public class CallChatMessageBeen extends IMMessageBeen {

    /**
     * The only key for equals and hashCode; id takes no part in identity.
     */
    public long rowId;
    public long id;
    public String senderName;
    public String senderAvatar;
    public int senderLevel;
    public int vip;
    public String contentDescription;
    public String targetName;
    public String targetAvatar;
    public int targetLevel;

    public CallChatMessageBeen() {
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    @Override
    public void setSenderLevel(int senderLevel) {
        this.senderLevel = senderLevel;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public String getSenderAvatar() {
        return senderAvatar;
    }

    @Override
    public int getSenderLevel() {
        return senderLevel;
    }

    public long getRowId() {
        return rowId;
    }

    public long getId() {
        return id;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public CallChatMessageBeen(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            // For custom-content messages other than type 219, the inherited content is itself
            // JSON. So {"content":"hi","description":"d","contentType":1} leaves content "hi",
            // description "d" and message content type 1. Empty content skips this step.
            if (!TextUtils.isEmpty(getContent()) && isCustomContentMessage() && getContentType() != 219) {
                JSONObject contentObject = new JSONObject(getContent());
                if (contentObject.has("content")) {
                    setContent(contentObject.getString("content"));
                }
                if (contentObject.has("description")) {
                    setContentDescription(contentObject.getString("description"));
                }
                if (contentObject.has("contentType")) {
                    // If contentType is not numeric, getInt throws and the catch skips the whole
                    // extra block below.
                    setMsgContentType(contentObject.getInt("contentType"));
                }
            }
            if (jsonObject.has("extra")) {
                JSONObject extra = jsonObject.optJSONObject("extra");
                if (extra.has("userid")) {
                    setSenderId(extra.optString("userid", ""));
                }
                if (extra.has("nickname")) {
                    senderName = extra.optString("nickname", "");
                }
                if (extra.has("avatar")) {
                    senderAvatar = extra.optString("avatar", "");
                }
                if (extra.has("level")) {
                    senderLevel = extra.optInt("level", 0);
                }
                if (extra.has("vip")) {
                    vip = extra.optInt("vip", 0);
                }
                // Runs after the unwrap, so for type 419 the gift JSON replaces any unwrapped
                // content. Extra {"name":"Rose","giftid":12,"num":3} gives giftName "Rose", giftId
                // "12" as a string, giftNum 3, and "" or 0 for absent keys.
                if (getContentType() == 419) {
                    // Repack the gift fields from "extra" into the gift content format
                    JSONObject giftSend = new JSONObject();
                    giftSend.put("giftName", extra.optString("name", ""));
                    giftSend.put("giftImage", extra.optString("image", ""));
                    giftSend.put("giftType", extra.optInt("type", 0));
                    giftSend.put("giftId", extra.optString("giftid", ""));
                    giftSend.put("giftNum", extra.optInt("num", 0));
                    giftSend.put("giftDoubleHit", extra.optInt("doublehit", 0));
                    giftSend.put("giftUniTag", extra.optString("giftUniTag", ""));
                    giftSend.put("giftConsume", extra.optString("consume", ""));
                    setContent(giftSend.toString());
                    setMsgContentType(419);
                    setConversationType(16);
                }
            }
        } catch (Exception e) {
            // A malformed string still yields an object holding whatever was set before the
            // exception.
            e.printStackTrace();
        }
    }

    /**
     * Every conversation type except 5 gets the red point, unknown types included.
     */
    public boolean needShowRedPoint() {
        return getConversationType() != 5;
    }

    /**
     * Uses the keys the constructor unwraps. JSONObject.put with a null value removes the mapping,
     * so a null content or description leaves that key out.
     */
    public String getSendContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentType", getMsgContentType());
            jsonObject.put("content", getContent());
            jsonObject.put("description", getContentDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Accepts subclasses, so a CallChatAnimationMessage equals a plain message with the same
        // rowId; two messages both at rowId 0 are also equal.
        if (!(o instanceof CallChatMessageBeen)) {
            return false;
        }
        CallChatMessageBeen old = (CallChatMessageBeen) o;
        return old.getRowId() == rowId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit rowId into an int the way Long.hashCode does, so equal rowIds always
        // hash alike.
        return (int) (rowId ^ (rowId >>> 32));
    }

    public boolean isSystemTipMessage() {
        return getContentType() == 7;
    }

    public boolean isGiftMessage() {
        return getContentType() == 419;
    }

    /**
     * These are ARGB values: type 419 gets opaque 0xFFFFCF27, while type 418 and every other type
     * get opaque white.
     */
    public int getContentColor() {
        if (getContentType() == 418) {
            return 0xFFFFFFFF;
        }
        if (getContentType() == 419) {
            return 0xFFFFCF27;
        }
        return 0xFFFFFFFF;
    }
}
