/*
 * Builds and parses instant-message objects whose concrete class is chosen from an integer type
 * code. create and createCallChatMessageBeen assemble outgoing messages from IMUser data, and
 * create first gets an empty subclass from createChatRoomMessage. parseMessage reads the type
 * field of incoming JSON and passes the whole string to the matching class's constructor, falling
 * back to a generic IMMessageBeen when parsing throws or no branch returns. transferMsgBeen
 * recasts a PK result as an animation message. The outgoing and incoming type tables are kept
 * separately and do not agree for every code.
 */
package com.zalnelor.im.factory;

import android.text.TextUtils;

import com.zalnelor.im.been.AnimationMessage;
import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.zalnelor.im.been.CallChatAnimationMessage;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.zalnelor.im.been.ChatRoomMessageBeen;
import com.zalnelor.im.been.ChatRoomNormalMessage;
import com.zalnelor.im.been.GameMessageEntity;
import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.LinkMicMessage;
import com.zalnelor.im.been.LivePlayMessageBeen;
import com.zalnelor.im.been.LiveQAMessage;
import com.zalnelor.im.been.NotifyPushMessageBeen;
import com.zalnelor.im.been.OfficialMessageBeen;
import com.zalnelor.im.been.PKMessage;
import com.zalnelor.im.been.PrivacyMessage;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.been.RedPackageMessage;
import com.zalnelor.im.been.StreamMessage;
import com.zalnelor.im.been.TaskMessageBeen;
import com.zalnelor.im.been.TestNetworkMessageBeen;
import com.zalnelor.im.been.base.IMUser;

import org.json.JSONObject;

public class IMMessageFactory {

    /**
     * sender must be non-null since its fields are read directly; anyone is optional. type both
     * picks the subclass and is stored as the content type, so create with type 226 yields a
     * RedPackageMessage with content type 226 and conversation type 2.
     */
    public static ChatRoomMessageBeen create(String text, String channelId, int type, IMUser sender, IMUser anyone, long sendTime) {
        ChatRoomMessageBeen message = createChatRoomMessage(type);
        message.setContent(text);
        message.setSenderId(sender.getUid());
        message.setLiveId(channelId);
        message.setSenderName(sender.getNickname());
        message.setSenderAvatar(sender.getAvatar());
        message.setSenderLevel(sender.getLevel());
        message.setSenderGender(sender.getGender());
        message.setVip(sender.getVip());
        // Without a second user the op_* fields keep whatever the new instance holds.
        if (anyone != null) {
            message.setOp_nickname(anyone.getNickname());
            message.setOp_userid(anyone.getUid());
            message.setOp_avatar(anyone.getAvatar());
            message.setOp_level(anyone.getLevel());
        }
        // 2: chat room conversation
        message.setConversationType(2);
        message.setContentType(type);
        message.setSendTime(sendTime);
        message.setNeedShowLast(true);
        message.setHistoryFlag(false);
        return message;
    }

    /**
     * Both sender and target are read directly and must be non-null. Unlike create, this sets no
     * conversation type, send time, gender or vip, and it builds a CallChatMessageBeen whatever
     * contentType is.
     */
    public static CallChatMessageBeen createCallChatMessageBeen(String content, int contentType, IMUser sender, IMUser target) {
        CallChatMessageBeen callChatMessageBeen = new CallChatMessageBeen();
        callChatMessageBeen.setContent(content);
        callChatMessageBeen.setContentType(contentType);
        callChatMessageBeen.setSenderId(sender.getUid());
        callChatMessageBeen.setSenderAvatar(sender.getAvatar());
        callChatMessageBeen.setSenderLevel(sender.getLevel());
        callChatMessageBeen.setSenderName(sender.getNickname());
        callChatMessageBeen.setTargetId(target.getUid());
        callChatMessageBeen.setTargetName(target.getNickname());
        callChatMessageBeen.setTargetAvatar(target.getAvatar());
        callChatMessageBeen.setTargetLevel(target.getLevel());
        return callChatMessageBeen;

    }

    /**
     * Returns an empty instance; the caller fills in content and content type. This table differs
     * from parseMessage: 233 and 234 fall to ChatRoomNormalMessage here but parse as
     * AnimationMessage, and 219 is always an AnimationMessage here while parseMessage decides by
     * the extra live id.
     */
    public static ChatRoomMessageBeen createChatRoomMessage(int type) {
        ChatRoomMessageBeen message;
        switch (type) {

            case 209:
            case 219:
            case 308:
            case 310:
            case 601:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
                message = new AnimationMessage();
                break;

            case 212:
            case 214:
            case 223:
            case 232:
                message = new StreamMessage();
                break;

            case 226:
                message = new RedPackageMessage();
                break;

            // Any unlisted code, including 0 or a negative value, gets the plain chat room class.
            default:
                message = new ChatRoomNormalMessage();
                break;
        }

        return message;
    }

    /**
     * Any exception inside the try, whether from malformed JSON or from a subclass constructor, is
     * caught, so callers receive an IMMessageBeen built from the same string instead of an
     * exception.
     */
    public static IMMessageBeen parseMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing type reads as 0, which no case lists, so such JSON becomes a
            // ChatRoomNormalMessage.
            int type = object.optInt("type", 0);
            switch (type) {
                case 400:
                case 402:
                    return new PrivateMessageBeen(json);

                case 411:
                case 420:
                    return new ApplyFriendMessageBeen(json);

                case 226:
                    return new RedPackageMessage(json);

                case 200:
                    return new LivePlayMessageBeen(json);

                case 212:
                case 214:
                case 223:
                case 232:
                    return new StreamMessage(json);

                case 412:
                case 413:
                case 414:
                case 415:
                case 416:
                case 417:
                case 1011:
                case 1012:
                case 1013:
                    return new ApplyCallMessageBeen(json);

                case 103:
                case 311:
                case 700:
                    return new NotifyPushMessageBeen(json);

                case 235:
                case 236:
                case 237:
                case 238:
                    return new PKMessage(json);

                case 502:
                    return new TaskMessageBeen(json);

                case 209:
                case 233:
                case 234:
                case 308:
                case 310:
                case 601:
                case 1003:
                case 1004:
                case 1005:
                case 1006:
                    return new AnimationMessage(json);

                case 418:
                    return new CallChatMessageBeen(json);
                case 419:
                    return new CallChatAnimationMessage(json);
                case 219:
                    // shown in the live room when it carries a live id, otherwise handled as a private message
                    if (object.has("extra")) {
                        // optJSONObject returns null when extra is not an object; the resulting
                        // exception is caught below and the generic IMMessageBeen is returned. A
                        // missing liveid becomes the empty string.
                        String liveId = object.optJSONObject("extra").optString("liveid", "");
                        // Example: liveid "8812" gives an AnimationMessage, while "0" or an empty
                        // value gives a PrivateMessageBeen.
                        if (!TextUtils.isEmpty(liveId) && !TextUtils.equals("0", liveId)) {
                            return new AnimationMessage(json);
                        }
                        return new PrivateMessageBeen(json);
                    }
                    // Reached only when a 219 message has no extra key; it leaves the switch and
                    // takes the generic fallback after the catch.
                    break;
                case 2000:
                case 2001:
                case 2002:
                case 2003:
                case 2004:
                case 2005:
                case 2006:
                case 2008:
                case 2009:
                case 3000:
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                case 3005:
                case 3008:
                case 3009:
                    return new GameMessageEntity(json);
                case 901:
                case 902:
                case 903:
                case 904:
                case 905:
                case 906:
                    return new LinkMicMessage(json);
                case 800:
                case 801:
                case 802:
                    return new LiveQAMessage(json);
                case 500:
                case 501:
                    return new OfficialMessageBeen(json);
                case 229:
                case 231:
                    return new TestNetworkMessageBeen(json);
                case 228:
                    return new PrivacyMessage(json);
                default:
                    return new ChatRoomNormalMessage(json);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a caught exception or the 219 break; every other path returns inside the
        // switch.
        return new IMMessageBeen(json);
    }

    /**
     * Pk礼物消息结果转化为AnimationMessage
     */
    public static AnimationMessage transferMsgBeen(PKMessage pkMessage) {
        AnimationMessage animationMessage = new AnimationMessage();
        animationMessage.setContentType(236);
        animationMessage.setContent(pkMessage.getPkResultContent());
        animationMessage.setMsg(pkMessage.getPkResultContent());
        animationMessage.setSenderName(pkMessage.getSenderName());
        animationMessage.setSenderAvatar(pkMessage.getSenderAvatar());
        return animationMessage;
    }
}
