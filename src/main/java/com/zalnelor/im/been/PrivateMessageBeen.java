/*
 * Builds a private chat message from JSON and adds relation, identity and content helpers. The
 * constructor lets IMMessageBeen parse the common fields, then unwraps custom content. After that
 * it reads the sender and relation from "extra". For gift messages of content type 219, it
 * replaces the content with a gift JSON. getSendContent produces the same wrapper shape the
 * constructor unwraps, getSubObject reads content as a small user-page object, and equality and
 * hashing use rowId alone.
 */
package com.zalnelor.im.been;

import android.text.TextUtils;

import org.json.JSONObject;

public class PrivateMessageBeen extends IMMessageBeen {

    public long id;
    public long rowId;
    public String targetName;
    public String targetAvatar;
    public int targetLevel;
    public String relation;
    public String contentDescription;

    public static final String FRIEND = "friend";
    public static final String FOLLOWING = "following";
    public static final String FOLLOWER = "follower";
    public static final String STRANGER = "stranger";

    public static final int RELATION_FOLLOWER = 0;
    public static final int RELATION_FOLLOWING = 1;
    public static final int RELATION_FRIEND = 2;
    public static final int RELATION_STRANGER = 3;

    public PrivateMessageBeen() {
    }

    /**
     * Any PrivateMessageBeen, subclasses included, with the same rowId is equal regardless of
     * content. Two messages that never had rowId set both hold 0 and compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrivateMessageBeen)) {
            return false;
        }
        return ((PrivateMessageBeen) o).getRowId() == rowId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit rowId into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals.
        return (int) (rowId ^ (rowId >>> 32));
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * Conversation types 1, 5 and 7 map to friend whatever the relation is. Otherwise the relation
     * string decides, and null or any unlisted value maps to stranger. For example, relation
     * "follower" gives 0 in conversation type 0 but 2 in type 5.
     */
    public int getRelationFlag() {
        if (getConversationType() == 1 || getConversationType() == 5 || getConversationType() == 7) {
            return RELATION_FRIEND;
        } else if (TextUtils.equals(FOLLOWING, getRelation())) {
            return RELATION_FOLLOWING;
        } else if (TextUtils.equals(FRIEND, getRelation())) {
            return RELATION_FRIEND;
        } else if (TextUtils.equals(FOLLOWER, getRelation())) {
            return RELATION_FOLLOWER;
        } else if (TextUtils.equals(FRIEND, getRelation())) {
            return RELATION_FRIEND;
        } else {
            return RELATION_STRANGER;
        }
    }

    public boolean needShowRedPoint() {
        return getConversationType() != 5;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSystemTipMessage(){
        return getContentType()== 7;
    }

    public PrivateMessageBeen(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Custom content other than gifts arrives as a JSON wrapper with "content",
            // "description" and "contentType", and the inner content replaces the wrapper.
            // getString and getInt throw on mismatched types, which aborts the rest of the
            // constructor, including the extra block.
            if (!TextUtils.isEmpty(getContent()) && isCustomContentMessage()) {
                if (getContentType() != 219) {
                    JSONObject jsonObject1 = new JSONObject(getContent());
                    if (jsonObject1.has("content")) {
                        setContent(jsonObject1.getString("content"));
                    }
                    if (jsonObject1.has("description")) {
                        setContentDescription(jsonObject1.getString("description"));
                    }
                    if (jsonObject1.has("contentType")) {
                        setMsgContentType(jsonObject1.getInt("contentType"));
                    }
                }
            }


            if (jsonObject.has("extra")) {
                JSONObject extraObject = jsonObject.optJSONObject("extra");
                if (extraObject.has("userid")) {
                    setSenderId(extraObject.optString("userid", ""));
                }
                if (extraObject.has("relation")) {
                    relation = extraObject.optString("relation", "");
                } else {
                    // A missing "relation" key means stranger, but only when "extra" exists.
                    // Without "extra", relation stays null, which getRelationFlag also maps to
                    // stranger outside types 1, 5 and 7.
                    relation = "stranger";
                }

                // Gift data arrives in "extra" and is renamed into a new JSON object, so "name"
                // becomes giftName, "num" becomes giftNum and so on. That object is stored as the
                // content, and the conversation type is forced to 0.
                if (getContentType() == 219) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("giftName", extraObject.optString("name", ""));
                    jsonObject1.put("giftImage", extraObject.optString("image", ""));
                    jsonObject1.put("giftType", extraObject.optInt("type", 0));
                    jsonObject1.put("giftId", extraObject.optString("giftid", ""));
                    jsonObject1.put("giftNum", extraObject.optInt("num", 0));
                    jsonObject1.put("giftDoubleHit", extraObject.optInt("doublehit", 0));
                    jsonObject1.put("giftUniTag", extraObject.optString("giftUniTag", ""));
                    jsonObject1.put("giftConsume", extraObject.optString("consume", ""));
                    setContent(jsonObject1.toString());
                    setMsgContentType(219);
                    setConversationType(0);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing message; getSubObject
     * creates it.
     */
    public class UserPageBeen {

        public String message;

        public String userId;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    /**
     * Builds the wrapper the constructor unwraps. org.json's put removes a key whose value is
     * null, so a null content or description is left out of the output.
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

    public UserPageBeen getSubObject() {
        try {
            UserPageBeen pageBeen = new UserPageBeen();
            // Content that cannot be parsed as a JSON object makes this throw, so the method
            // returns null rather than an empty object.
            JSONObject jsonObject = new JSONObject(getContent());
            if (jsonObject.has("message")) {
                pageBeen.setMessage(jsonObject.optString("message", ""));
            }
            if (jsonObject.has("userid")) {
                pageBeen.setUserId(jsonObject.optString("userid", ""));
            }
            return pageBeen;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
