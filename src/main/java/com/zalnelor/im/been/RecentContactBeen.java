/*
 * Holds one row of a recent-contacts list: the other party of a conversation, the time and content
 * of the latest message, and flags that decide how the row is shown. Each of the two static
 * factories copies sender and message fields from an incoming message and marks the other party as
 * sender. getContentDisplay turns the stored content into preview text based on msgContentType.
 * isUnfollowMessage reads followFlag, and needShowRedPoint reads conversationType. Neither factory
 * sets unreadCount, so it stays 0 until a caller changes it.
 */
package com.zalnelor.im.been;

import android.content.Context;

import com.zalnelor.im.R;

import java.text.MessageFormat;

import org.json.JSONObject;

public class RecentContactBeen {

    /**
     * Builds a contact from a received private message. followFlag comes from the caller, not from
     * the message, and unreadCount stays at 0.
     */
    public static RecentContactBeen createByReceiveMessage(PrivateMessageBeen msg, int followFlag) {
        RecentContactBeen contact = new RecentContactBeen();
        contact.setSendTime(msg.getSendTime());
        contact.setContent(msg.getContent());
        contact.setContentType(msg.getContentType());
        contact.setDirection(DIRECTION_TARGET_IS_SENDER);
        contact.setFollowFlag(followFlag);
        contact.setTargetAvatar(msg.getSenderAvatar());
        contact.setTargetId(msg.getSenderId());
        contact.setTargetName(msg.getSenderName());
        contact.setTargetLevel(msg.getSenderLevel());
        contact.setConversationType(msg.getConversationType());
        contact.setMsgContentType(msg.getMsgContentType());

        return contact;
    }

    /**
     * Does the same copy as the private-message factory, but no follow flag is passed in.
     * followFlag therefore keeps its default of 0, which isUnfollowMessage reports as not
     * followed.
     */
    public static RecentContactBeen createByReceiveMessage(ApplyFriendMessageBeen msg) {
        RecentContactBeen contact = new RecentContactBeen();
        contact.setSendTime(msg.getSendTime());
        contact.setContent(msg.getContent());
        contact.setContentType(msg.getContentType());
        contact.setDirection(DIRECTION_TARGET_IS_SENDER);
        contact.setTargetAvatar(msg.getSenderAvatar());
        contact.setTargetId(msg.getSenderId());
        contact.setTargetName(msg.getSenderName());
        contact.setTargetLevel(msg.getSenderLevel());
        contact.setConversationType(msg.getConversationType());
        contact.setMsgContentType(msg.getMsgContentType());

        return contact;
    }

    /**
     * Values for direction: 0 means the local user sent the latest message, and 1 means the other
     * party did.
     */
    public static final int DIRECTION_SELF_IS_SENDER = 0;
    public static final int DIRECTION_TARGET_IS_SENDER = 1;
    /**
     * Starts at 0 on every new instance, and neither factory changes it, so unread counting is
     * left to callers through setUnreadCount.
     */
    public int unreadCount = 0;

    //最后更新时间(最新的消息时间)
    public long sendTime;
    //最后一条内容
    public String content;
    //0：本人是发送方 1：对方是发送方
    public int direction;
    //关注标志，0 和 3 表示未关注
    public int followFlag;
    //对方头像
    public String targetAvatar;
    //用户id
    public String targetId;
    //等级
    public int targetLevel;
    //对方名称
    public String targetName;
    //内容类型
    public int contentType;
    //会话类型，5 时不显示红点
    public int conversationType;
    //消息内容类型 1:图片 3:带 message 字段的 JSON 4:大表情 219:礼物
    public int msgContentType;
    //接收标志
    public int receivedFlag;

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Chooses the preview text by msgContentType. Image (1) and large emoji (4) return fixed
     * resource strings without reading content. Any exception, such as content that is not valid
     * JSON, is printed, and the method returns result as it stood at that point, usually the empty
     * string.
     */
    public String getContentDisplay(Context context) {
        String result = "";
        try {
            if (getMsgContentType() == 1) {
                return context.getString(R.string.display_message_image);
            } else if (getMsgContentType() == 4) {
                return context.getString(R.string.display_message_large_emoji);
            }
            if (getMsgContentType() == 3) {
                // Type 3 content is a JSON object. For {"message":"hi"} the preview is "hi", and a
                // missing message key gives the empty string from optString.
                JSONObject object = new JSONObject(getContent());
                result = object.optString("message");
            } else if (getMsgContentType() == 219) {
                JSONObject object = new JSONObject(getContent());
                String giftName = object.optString("giftName");
                int giftNum = object.optInt("giftNum");
                String gift = context.getString(R.string.im_content_gift_in_private_msg);
                // The gift template from resources gets giftName as argument 0 and giftNum as
                // argument 1, and a missing giftNum reads as 0. MessageFormat formats the number
                // for the default locale, so 1000 may show as 1,000.
                result = MessageFormat.format(gift, giftName, giftNum);
            } else {
                // Any other type shows the raw content unchanged, which is null if content was
                // never set.
                result = getContent();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    /**
     * followFlag values 0 and 3 both count as not followed, and every other value counts as
     * followed.
     */
    public boolean isUnfollowMessage() {
        return getFollowFlag() == 0 || getFollowFlag() == 3;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public int getReceivedFlag() {
        return receivedFlag;
    }

    public void setReceivedFlag(int receivedFlag) {
        this.receivedFlag = receivedFlag;
    }

    /**
     * Every conversation type except 5 shows the red point, including the default 0 of a fresh
     * instance.
     */
    public boolean needShowRedPoint() {
        return conversationType != 5;
    }
}
