/*
 * Holds one instant message, either filled field by field through setters or parsed from a JSON
 * string by the String constructor. Parsing copies top-level keys (user id, time, text, type,
 * trace id) and sender details from the nested extra object. It then derives conversationType from
 * contentType through getConversationTypeByMessageType. Display, classification and equality
 * methods read these public fields afterwards, and nothing recomputes conversationType when
 * contentType later changes. Equality and hashing use the traceId when both sides have one and
 * otherwise compare five content fields.
 */
package com.zalnelor.im.been;

import android.content.Context;
import android.text.TextUtils;

import com.zalnelor.im.R;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;

import org.json.JSONObject;

public class IMMessageBeen implements Serializable {

    /**
     * Filled from extra.userid during parsing; the top-level userid goes to targetId instead.
     */
    public String senderId;
    /**
     * Milliseconds after parsing, because the JSON value is read as seconds and multiplied by
     * 1000.
     */
    public long sendTime;
    public String content;
    public int contentType;
    /**
     * Derived from contentType in the parsing constructor and holds one of the CONVERSATION_TYPE_
     * values; stays 0 (CONVERSATION_TYPE_PRIVATE) when parsing stops before the mapping step.
     */
    public int conversationType;
    /**
     * When non-empty on both compared messages, this alone decides equals, and when non-empty it
     * alone decides hashCode.
     */
    public String traceId;
    public boolean historyFlag;
    /**
     * Raw text of the extra value, kept alongside the sender fields that are extracted from it.
     */
    public String extraJson;
    /**
     * One of the STATUS_ constants; stays STATUS_INIT (0) when the message was built from an empty
     * string or with the no-argument constructor.
     */
    public int status;
    /**
     * Separate from contentType and never set by the parsing constructor; getContentDisplay
     * switches on this field, so its default 0 (CONTENT_TYPE_TEXT) makes the preview show the raw
     * content.
     */
    public int msgContentType;

    // sender extra params
    public String senderName;
    public String senderAvatar;
    public int senderLevel;
    /**
     * Filled from the top-level userid key; getTargetId turns a null value into an empty string.
     */
    public String targetId;

    public IMMessageBeen() {
    }

    /**
     * Null or empty input returns at once and leaves every field at its default, including status
     * STATUS_INIT. Any parse error is swallowed; because status is set first, a malformed string
     * still ends with STATUS_SUCCESS plus whatever fields were read before the failure, and
     * conversationType is derived only if parsing reaches the final step.
     */
    public IMMessageBeen(String msg) {

        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            status = STATUS_SUCCESS;
            JSONObject jsonObject = new JSONObject(msg);
            // Each key is read only when present, so absent keys keep the Java defaults (null
            // strings, zero numbers) rather than the fallbacks passed to the opt calls.
            if (jsonObject.has("userid")) {
                targetId = jsonObject.optString("userid", "");
            }
            if (jsonObject.has("time")) {
                // Example: "time": 1500 becomes sendTime 1500000.
                sendTime = jsonObject.optLong("time", 0) * 1000;
            }
            if (jsonObject.has("text")) {
                content = jsonObject.optString("text", "");
            }
            if (jsonObject.has("type")) {
                // A type that is present but not numeric falls back to CONTENT_TYPE_TEXT (0).
                contentType = jsonObject.optInt("type", CONTENT_TYPE_TEXT);
            }
            if (jsonObject.has("traceid")) {
                traceId = jsonObject.optString("traceid", "");
            }
            if (jsonObject.has("extra")) {
                extraJson = jsonObject.optString("extra", "");
                // The string form is checked first, so an empty extra value skips the nested
                // object lookup entirely.
                if (!TextUtils.isEmpty(extraJson)) {
                    JSONObject extraObj = jsonObject.optJSONObject("extra");
                    if (extraObj.has("userid")) {
                        // The sender id comes only from the nested extra object, never from the
                        // top level.
                        setSenderId(extraObj.optString("userid", ""));
                    }
                    if (extraObj.has("nickname")) {
                        senderName = extraObj.optString("nickname", "");
                    }
                    if (extraObj.has("avatar")) {
                        senderAvatar = extraObj.optString("avatar", "");
                    }
                    if (extraObj.has("level")) {
                        senderLevel = extraObj.optInt("level", 0);
                    }
                }
            }
            // Runs last so the mapping sees the parsed contentType; example: type 2005 gives
            // CONVERSATION_TYPE_GAME (6), while type 301 has no case and falls to
            // CONVERSATION_TYPE_CHAT_ROOM (2).
            this.conversationType = getConversationTypeByMessageType(this.contentType);
        } catch (Exception e) {
        }
    }

    /**
     * Pure lookup from a CONTENT_TYPE_ code to a CONVERSATION_TYPE_ code that reads no fields, so
     * it works for any code. Codes without a case, including text, image and most live-room
     * events, map to CONVERSATION_TYPE_CHAT_ROOM. CONVERSATION_TYPE_UNFOLLOW_MESSAGE and
     * CONVERSATION_TYPE_WORLD_CHAT are never returned here.
     */
    public int getConversationTypeByMessageType(int messageType) {
        switch (messageType) {
            case IMMessageBeen.CONTENT_TYPE_SYSTEM_MESSAGE_ALL:
                return CONVERSATION_TYPE_OFFICIAL;
            case IMMessageBeen.CONTENT_TYPE_SYSTEM_MESSAGE_FEW:
                return CONVERSATION_TYPE_SYSTEM;
            case IMMessageBeen.CONTENT_TYPE_TASK_SYSTEM:
                return CONVERSATION_TYPE_TASK_SYSTEM;
            case IMMessageBeen.CONTENT_TYPE_BROADCAST_CHAT:
            case IMMessageBeen.CONTENT_TYPE_BROADCAST_END:
                return CONVERSATION_TYPE_BROADCAST;
            // Only the live-play code goes to notifications; other live events such as live end
            // (201) fall to the chat-room default.
            case IMMessageBeen.CONTENT_TYPE_LIVE_PLAY:
                return CONVERSATION_TYPE_NOTIFICATION;
            // Follow and publish-error notices share the broadcast conversation with broadcast
            // chat and broadcast end above.
            case IMMessageBeen.CONTENT_TYPE_BE_FOLLOWED_BY_USER:
            case IMMessageBeen.CONTENT_TYPE_PUBLISH_ERROR:
                return CONVERSATION_TYPE_BROADCAST;
            case IMMessageBeen.CONTENT_TYPE_APPLY_FRIEND:
            case IMMessageBeen.CONTENT_TYPE_APPLY_FRIEND_CANCEL:
                return CONVERSATION_TYPE_FRIEND;
            case IMMessageBeen.CONTENT_TYPE_QA_ANSWER:
            case IMMessageBeen.CONTENT_TYPE_QA_QUESTION:
            case IMMessageBeen.CONTENT_TYPE_QA_AMOUNT:
                return CONVERSATION_TYPE_QA;
            case IMMessageBeen.CONTENT_TYPE_APPLY_CALL:
            case IMMessageBeen.CONTENT_TYPE_REFUSE_CALL:
            case IMMessageBeen.CONTENT_TYPE_CANCEL_CALL:
            case IMMessageBeen.CONTENT_TYPE_FINISH_CALL:
            case IMMessageBeen.CONTENT_TYPE_ACCEPT_CALL:
            case IMMessageBeen.CONTENT_TYPE_CALL_DIAMOND_CHANGE:
            case IMMessageBeen.CONTENT_TYPE_CALL_DECREASE_DIAMOND:
            case CONTENT_TYPE_CALL_INCREASE_DIAMOND:
            case CONTENT_TYPE_CALL_APPLY_FAILED:
                return CONVERSATION_TYPE_CALL;
            case IMMessageBeen.CONTENT_TYPE_CALL_CHAT_TEXT:
            case IMMessageBeen.CONTENT_TYPE_CALL_CHAT_GIFT:
                return CONVERSATION_TYPE_CALL_CHAT;
            case IMMessageBeen.CONTENT_TYPE_LINK_MIC_REQUEST:
            case IMMessageBeen.CONTENT_TYPE_LINK_MIC_REQUEST_CANCEL:
            case IMMessageBeen.CONTENT_TYPE_LINK_MIC_RESPONSE_ACCEPT:
            case IMMessageBeen.CONTENT_TYPE_LINK_MIC_RESPONSE_REFUSE:
            case IMMessageBeen.CONTENT_TYPE_LINK_MIC_PERMISSION_SWITCH:
            case IMMessageBeen.CONTENT_TYPE_LINK_MIC_DISCONNECT:
                return CONVERSATION_TYPE_LINK_MIC;
            case IMMessageBeen.CONTENT_TYPE_TEXT_PRIVATE_CHAT:
            case IMMessageBeen.CONTENT_TYPE_WITHDRAW_PRIVATE_CHAT:
                return CONVERSATION_TYPE_PRIVATE;
            case IMMessageBeen.CONTENT_TYPE_CUSTOMER_SERVICE:
                return CONVERSATION_TYPE_CUSTOMER_SERVICE;
            case IMMessageBeen.CONTENT_TYPE_GAME_BEFORE_START:
            case IMMessageBeen.CONTENT_TYPE_GAME_RESULT:
            case IMMessageBeen.CONTENT_TYPE_GAME_TOP_USER:
            case IMMessageBeen.CONTENT_TYPE_GAME_PRIVATE_MSG:
            case IMMessageBeen.CONTENT_TYPE_GAME_WON_MORE:
            case IMMessageBeen.CONTENT_TYPE_GAME_BECAME_BANKER:
            case IMMessageBeen.CONTENT_TYPE_GAME_OPEN_GAME:
            case IMMessageBeen.CONTENT_TYPE_GAME_STAR_STAKE:
            case IMMessageBeen.CONTENT_TYPE_GAME_STAKE:
            case IMMessageBeen.CONTENT_TYPE_GAME_LOST_BANKER:
            case CONTENT_TYPE_GAME_STAR_BEFORE_START:
            case CONTENT_TYPE_GAME_STAR_RESULT:
            case CONTENT_TYPE_GAME_STAR_TOP_USER:
            case CONTENT_TYPE_GAME_STAR_PRIVATE_MSG:
            case CONTENT_TYPE_GAME_STAR_WON_MORE:
            case CONTENT_TYPE_GAME_STAR_BECAME_BANKER:
            case CONTENT_TYPE_GAME_STAR_LOST_BANKER:
                return CONVERSATION_TYPE_GAME;
            case IMMessageBeen.CONTENT_TYPE_PK_SCORE_SYNC:
            case IMMessageBeen.CONTENT_TYPE_PK_FINISH:
            // CONTENT_TYPE_FOLLOW_ANCHOR_AUTO_RESPONSE has the same value 237, so it also lands in
            // CONVERSATION_TYPE_PK.
            case IMMessageBeen.CONTENT_TYPE_PK_ARRIVE:
            case IMMessageBeen.CONTENT_TYPE_PK_RECEIVE:
                return CONVERSATION_TYPE_PK;
            default:
                return CONVERSATION_TYPE_CHAT_ROOM;
        }
    }

    /**
     * Send states stored in status; the parsing constructor sets STATUS_SUCCESS, and only
     * setStatus sets the others.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_BE_BLACKED = 4;

    // conversationType
    public static final int CONVERSATION_TYPE_NOTIFICATION = 3;
    /**
     * Values are not declared in numeric order; each must stay distinct because the mapping and
     * the isXxx checks compare them with ==.
     */
    public static final int CONVERSATION_TYPE_TASK_SYSTEM = 5;
    public static final int CONVERSATION_TYPE_GAME = 6;
    public static final int CONVERSATION_TYPE_CUSTOMER_SERVICE = 7;
    public static final int CONVERSATION_TYPE_BROADCAST = 4;
    public static final int CONVERSATION_TYPE_CHAT_ROOM = 2;
    public static final int CONVERSATION_TYPE_UNFOLLOW_MESSAGE = 8;
    public static final int CONVERSATION_TYPE_PRIVATE = 0;
    public static final int CONVERSATION_TYPE_OFFICIAL = 1;
    public static final int CONVERSATION_TYPE_SYSTEM = 15;
    public static final int CONVERSATION_TYPE_CALL = 13;
    public static final int CONVERSATION_TYPE_CALL_CHAT = 16;
    public static final int CONVERSATION_TYPE_LINK_MIC = 11;
    public static final int CONVERSATION_TYPE_QA = 10;
    public static final int CONVERSATION_TYPE_WORLD_CHAT = 12;
    public static final int CONVERSATION_TYPE_FRIEND = 14;
    public static final int CONVERSATION_TYPE_PK = 9;

    // content type
    public static final int CONTENT_TYPE_TEXT = 0;
    /**
     * Codes from the type key; IMAGE, LARGE_EMOJI, PERSONAL_PAGE and GIFT_PRIVATE_MSG are also
     * compared against msgContentType in getContentDisplay.
     */
    public static final int CONTENT_TYPE_IMAGE = 1;
    public static final int CONTENT_TYPE_AUDIO = 2;//语音
    public static final int CONTENT_TYPE_PERSONAL_PAGE = 3; // 根据extra.type type= 1 上播通知 type = 2 下播通知
    public static final int CONTENT_TYPE_LARGE_EMOJI = 4;//大表情
    public static final int CONTENT_TYPE_WEB_PAGE = 5;//网页链接
    public static final int CONTENT_TYPE_OTHER_PLATFORM_LINK = 6;//外站链接
    public static final int CONTENT_TYPE_STRANGER_TIPS = 7;//陌生人对话时的提示语
    public static final int CONTENT_TYPE_SYSTEM_MESSAGE_CHAT_ROOM = 8;//聊天室中的系统消息
    public static final int CONTENT_TYPE_JOIN_ROOM_ERR = 9;//加入聊天室失败
    public static final int CONTENT_TYPE_LIVE_PLAY = 200;//直播间推流通知 (自己发送给自己的推流通知)
    public static final int CONTENT_TYPE_LIVE_END = 201;//直播间停播通知
    public static final int CONTENT_TYPE_LIVE_LIKE = 202;//直播间点赞推送
    public static final int CONTENT_TYPE_FORCE_END_LIVE = 204;//房间被强制下播以后的通知
    public static final int CONTENT_TYPE_BROADCAST_CHAT = 205;//广播消息
    public static final int CONTENT_TYPE_ADD_LIVE_CONTROLLER = 221;//主持人添加
    public static final int CONTENT_TYPE_CANCEL_LIVE_CONTROLLER = 222;//主持人撤销
    public static final int CONTENT_TYPE_CHANGE_PUSH_STREAM = 223;//推流切换通知
    public static final int CONTENT_TYPE_CHANGE_PULL_STREAM = 214;//拉流切换通知
    public static final int CONTENT_TYPE_CHANGE_PULL_STREAM_REPEAT = 232;//拉流切换(重试)通知
    public static final int CONTENT_TYPE_DAN_GRADING_FLOOR = 233;//直播间弹幕等级触顶
    public static final int CONTENT_TYPE_DAN_GRADING_UP = 234;//直播间弹幕等级升级

    public static final int CONTENT_TYPE_CHANGE_PRIVACY = 228; //房间私密处理
    public static final int CONTENT_TYPE_TEST_NETWORK_STREAM = 231;//检测网络信号(自动检测)

    public static final int CONTENT_TYPE_LIVE_RESTART = 212;//恢复直播
    public static final int CONTENT_TYPE_RESUME_LIVE = 211;//告诉主播可以切后台了
    public static final int CONTENT_TYPE_TEST_NETWORK = 229;//检测网络信号
    public static final int CONTENT_TYPE_VOTE = 220;//发起投票
    public static final int CONTENT_TYPE_OUT_LIVE = 210;//用户离开房间
    public static final int CONTENT_TYPE_GIFT = 209;//直播间送礼
    public static final int CONTENT_TYPE_ANCHOR_FOLLOW_USER = 217;//主播关注观众消息
    public static final int CONTENT_TYPE_SHARE_LIVE = 218;//分享链接
    public static final int CONTENT_TYPE_GIFT_PRIVATE_MSG = 219;//直播间送礼私信
    public static final int CONTENT_TYPE_JOIN_CHAT_ROOM = 300;//加入聊天室
    public static final int CONTENT_TYPE_SEND_MESSAGE_IN_CHAT_ROOM = 301;//在聊天室发送消息
    public static final int CONTENT_TYPE_KICK_CHAT_ROOM = 302; // 踢出房间
    public static final int CONTENT_TYPE_FORBID_CHAT = 303;// 禁言
    public static final int CONTENT_TYPE_CANCEL_FORBID_CHAT = 304;// 禁言取消
    public static final int CONTENT_TYPE_QUIT_CHAT_ROOM = 305;// 退出房间
    public static final int CONTENT_TYPE_ANCHOR_BLOCK_USER = 306;//主播屏蔽用户
    public static final int CONTENT_TYPE_ANCHOR_CANCEL_BLOCK_USER = 307;//主播取消屏蔽用户
    public static final int CONTENT_TYPE_ROOM_HOT_UP = 308;//房间热度+1

    public static final int CONTENT_TYPE_NOTIFY_ANCHOR_RESTART_LIVE = 215;//开通VIP或禁言通知主播重开播
    public static final int CONTENT_TYPE_FOLLOW_ANCHOR = 216;//关注主播
    /**
     * Shares the value 237 with CONTENT_TYPE_PK_ARRIVE, so the two codes cannot be told apart
     * after parsing.
     */
    public static final int CONTENT_TYPE_FOLLOW_ANCHOR_AUTO_RESPONSE = 237;//关注主播时后台自动回复

    public static final int CONTENT_TYPE_BUY_PRIVACY_ROOM = 310;//加入房间时判断是否已经付过费
    public static final int CONTENT_TYPE_HOT_POSITION_CHANGED = 311;//房间的热度位置发生变化（0-3）
    public static final int CONTENT_TYPE_JOIN_ROOM_BY_OTHER = 312;//他人加入房间的广播
    public static final int CONTENT_TYPE_WORLD_CHAT = 330;//世界广播


    public static final int CONTENT_TYPE_SEND_SYSTEM_MESSAGE_TO_ID = 1000;//发送系统消息到个人
    public static final int CONTENT_TYPE_ALL_ROOM_MSG_GIFT = 1003;//全房间送礼消息
    public static final int CONTENT_TYPE_ALL_ROOM_MSG_OPEN_GUARD = 1004;//全房间开守护消息
    public static final int CONTENT_TYPE_ALL_ROOM_MSG_GAME = 1005;//全房间游戏消息
    public static final int CONTENT_TYPE_ALL_ROOM_MSG_DEFAULT = 1006;//全房间默认消息

    public static final int CONTENT_TYPE_BROADCAST_END = 206; // 断开所有直播通道
    public static final int CONTENT_TYPE_BROADCAST_FOLLOW = 207;//广播关注

    public static final int CONTENT_TYPE_RED_PACKET = 226;//的发送红包
    public static final int CONTENT_TYPE_SHARE_MESSAGE = 225;//分享消息
    public static final int CONTENT_TYPE_WARN_ANCHOR = 227;//主播收到警告
    public static final int CONTENT_TYPE_LIVE_DAN_MU = 213; //直播间发弹幕

    public static final int CONTENT_TYPE_TEXT_PRIVATE_CHAT = 400;//陌生人消息
    public static final int CONTENT_TYPE_CUSTOMER_SERVICE = 402;//客服提示
    public static final int CONTENT_TYPE_WITHDRAW_PRIVATE_CHAT = 401;//陌生人消息撤回

    public static final int CONTENT_TYPE_APPLY_FRIEND = 411;//发送申请好友
    public static final int CONTENT_TYPE_APPLY_FRIEND_CANCEL = 420;//通知对方取消了申请好友
    public static final int CONTENT_TYPE_APPLY_CALL = 412;//发送申请语音编辑请求
    public static final int CONTENT_TYPE_REFUSE_CALL = 414;//通知用户：主播拒绝了编辑请求
    public static final int CONTENT_TYPE_CANCEL_CALL = 413;//通知：用户/主播取消请求
    public static final int CONTENT_TYPE_FINISH_CALL = 416;//通知双方结束语音编辑
    public static final int CONTENT_TYPE_ACCEPT_CALL = 415;//通知用户：主播接受了编辑请求
    public static final int CONTENT_TYPE_CALL_DIAMOND_CHANGE = 417;//语音编辑钻石变化通知
    public static final int CONTENT_TYPE_CALL_DECREASE_DIAMOND = 1011;//通知钻石数量减少
    public static final int CONTENT_TYPE_CALL_INCREASE_DIAMOND = 1012;//通知钻石数量增加
    public static final int CONTENT_TYPE_CALL_APPLY_FAILED = 1013;//发起编辑失败
    public static final int CONTENT_TYPE_CALL_CHAT_TEXT = 418;//语音编辑文字信息(银币不足后的)
    public static final int CONTENT_TYPE_CALL_CHAT_GIFT = 419;//语音编辑礼物信息(银币不足后的)

    public static final int CONTENT_TYPE_LINK_MIC_REQUEST = 901;//连麦申请
    public static final int CONTENT_TYPE_LINK_MIC_REQUEST_CANCEL = 902;//取消连麦申请
    public static final int CONTENT_TYPE_LINK_MIC_RESPONSE_REFUSE = 903;//连麦请求已拒绝
    public static final int CONTENT_TYPE_LINK_MIC_RESPONSE_ACCEPT = 904;//已允许连麦
    public static final int CONTENT_TYPE_LINK_MIC_PERMISSION_SWITCH = 905;//连麦粉丝等级权限变化
    public static final int CONTENT_TYPE_LINK_MIC_DISCONNECT = 906;//断开连麦

    public static final int CONTENT_TYPE_UPLOAD_LOG = 503;//上传日志
    public static final int CONTENT_TYPE_TASK_SYSTEM = 502; //任务系统通知
    public static final int CONTENT_TYPE_SYSTEM_MESSAGE_ALL = 500; //广播通知
    public static final int CONTENT_TYPE_SYSTEM_MESSAGE_FEW = 501; //系统消息个人通知

    public static final int CONTENT_TYPE_REMOVE_END_LIVE = 700;//账号被删除通知
    public static final int CONTENT_TYPE_QA_QUESTION = 800; //问答提问
    public static final int CONTENT_TYPE_QA_ANSWER = 801; //问答回答
    public static final int CONTENT_TYPE_QA_AMOUNT = 802; //微聊商品更新
    public static final int CONTENT_TYPE_WORLD_MESSAGE = 603;//世界聊天
    public static final int CONTENT_TYPE_OPEN_GUARD = 601;//开通守护
    public static final int CONTENT_TYPE_GAME_BEFORE_START = 2000;//开奖前5秒通知
    public static final int CONTENT_TYPE_GAME_RESULT = 2001;//开奖结果通知
    public static final int CONTENT_TYPE_GAME_TOP_USER = 2002;//游戏的推送
    public static final int CONTENT_TYPE_GAME_PRIVATE_MSG = 2003;//游戏的推送
    public static final int CONTENT_TYPE_GAME_WON_MORE = 2004;//游戏多倍精采获奖推送
    public static final int CONTENT_TYPE_GAME_BECAME_BANKER = 2005;//游戏上庄通知
    public static final int CONTENT_TYPE_GAME_OPEN_GAME = 2006;//游戏开始
    public static final int CONTENT_TYPE_GAME_LOST_BANKER = 2008;//下庄共通知
    public static final int CONTENT_TYPE_GAME_STAKE = 2009;//游戏下注总金额通知
    public static final int CONTENT_TYPE_GAME_STAR_BEFORE_START = 3000;//明星十局开奖前5秒通知
    public static final int CONTENT_TYPE_GAME_STAR_RESULT = 3001;//明星十局开奖结果通知
    public static final int CONTENT_TYPE_GAME_STAR_TOP_USER = 3002;//明星十局游戏的推送
    public static final int CONTENT_TYPE_GAME_STAR_PRIVATE_MSG = 3003;//明星十局游戏的推送
    public static final int CONTENT_TYPE_GAME_STAR_WON_MORE = 3004;//明星十局游戏多倍精采获奖推送
    public static final int CONTENT_TYPE_GAME_STAR_BECAME_BANKER = 3005;//明星十局游戏上庄通知
    public static final int CONTENT_TYPE_GAME_STAR_LOST_BANKER = 3008;//明星十局下庄共通知
    public static final int CONTENT_TYPE_GAME_STAR_STAKE = 3009;//游戏下注总金额通知
    public static final int CONTENT_TYPE_PK_SCORE_SYNC = 235;//同步分数
    public static final int CONTENT_TYPE_PK_FINISH = 236;//PK结果
    public static final int CONTENT_TYPE_PK_ARRIVE = 237;//PK到场
    public static final int CONTENT_TYPE_PK_RECEIVE = 238;//PK接待
    public static final int CONTENT_TYPE_ROOM_BAN_NOTIFICATION = 102; // 房间用户被踢出房间通知 给房间内所有用户
    public static final int CONTENT_TYPE_PRIVATE_BAN_NOTIFICATION = 103; // 房间用户被踢出房间通知 被踢出用户单独接收

    /**
     * Mapped to CONVERSATION_TYPE_BROADCAST, as is CONTENT_TYPE_PUBLISH_ERROR.
     */
    public static final int CONTENT_TYPE_BE_FOLLOWED_BY_USER = 100;

    public static final String CUSTOMER_SERVICE_ID = "30000000";
    public static final int CONTENT_TYPE_LEVEL_CHANGED = 101; // 用户等级变化

    public static final int CONTENT_TYPE_PUBLISH_ERROR = 104;

    public static final String STRANGER = "stranger";
    public static final String FRIEND = "friend";
    public static final String FOLLOWING = "following";
    public static final String FOLLOWER = "follower";




    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    /**
     * Null becomes an empty string so callers can compare or concatenate without a null check; the
     * field itself stays null.
     */
    public String getSenderId() {
        return senderId == null ? "" : senderId;
    }

    public int getSenderLevel() {
        return senderLevel;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Same null-to-empty rule as getSenderId.
     */
    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * True for private (0), official (1), task system (5), customer service (7), unfollow (8) and
     * system (15) conversations; every other type, including the chat-room default (2), gives
     * false.
     */
    public boolean isCustomContentMessage() {
        return conversationType == CONVERSATION_TYPE_PRIVATE || conversationType == CONVERSATION_TYPE_OFFICIAL ||
                conversationType == CONVERSATION_TYPE_CUSTOMER_SERVICE || conversationType == CONVERSATION_TYPE_UNFOLLOW_MESSAGE ||
                conversationType == CONVERSATION_TYPE_SYSTEM || conversationType == CONVERSATION_TYPE_TASK_SYSTEM;
    }

    public boolean isHistoryFlag() {
        return historyFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Does not recompute conversationType; when changing the code, also call setConversationType,
     * for example with the result of getConversationTypeByMessageType.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public void setHistoryFlag(boolean historyFlag) {
        this.historyFlag = historyFlag;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderLevel(int senderLevel) {
        this.senderLevel = senderLevel;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Chooses a preview from msgContentType, not contentType: image and large emoji give fixed
     * resource strings, personal page reads the message key of content parsed as JSON, and gift
     * private message formats giftName and giftNum into a resource pattern. Anything else returns
     * content unchanged. Any exception, such as content that is not JSON, is printed and yields an
     * empty string.
     */
    public String getContentDisplay(Context context) {
        try {
            if (getMsgContentType() == IMMessageBeen.CONTENT_TYPE_IMAGE) {
                return context.getString(R.string.display_message_image);
            } else if (getMsgContentType() == IMMessageBeen.CONTENT_TYPE_LARGE_EMOJI) {
                return context.getString(R.string.display_message_large_emoji);
            } else if (getMsgContentType() == IMMessageBeen.CONTENT_TYPE_PERSONAL_PAGE) {
                JSONObject jsonObject = new JSONObject(getContent());
                // optString gives an empty string when the message key is missing.
                return jsonObject.optString("message");
            } else if (getMsgContentType() == IMMessageBeen.CONTENT_TYPE_GIFT_PRIVATE_MSG) {
                JSONObject jsonObject = new JSONObject(getContent());
                String giftName = jsonObject.optString("giftName");
                int giftCount = jsonObject.optInt("giftNum");
                // MessageFormat fills {0} with the gift name and {1} with the count, formatting
                // the number for the default locale, so 1000 may appear as 1,000; a missing
                // giftNum gives 0.
                return MessageFormat.format(context.getString(R.string.im_content_gift_in_private_msg), giftName, giftCount);
            } else {
                return getContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isApplyFriendMessage() {
        return conversationType == CONVERSATION_TYPE_FRIEND;
    }

    public boolean isCallMessage() {
        return conversationType == CONVERSATION_TYPE_CALL;
    }

    public boolean isCallChatMessage() {
        return conversationType == CONVERSATION_TYPE_CALL_CHAT;
    }

    /**
     * Treats content starting with http as an already uploaded image; content must not be null,
     * since getContent returns the field as it is.
     */
    public boolean hasUploadImage() {
        String DREAMER_UPLOAD_IMAGE_CLOUD = "http";
        return getContent().startsWith(DREAMER_UPLOAD_IMAGE_CLOUD);
    }

    /**
     * Always false, so no message is ever treated as expired.
     */
    public boolean isExpired() {
        return false;
    }

    /**
     * Null or an object of another type is never equal.
     * When both sides carry a traceId, only the traceIds are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IMMessageBeen)) {
            return false;
        }
        IMMessageBeen anotherMessage = (IMMessageBeen) o;

        if (!TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(anotherMessage.traceId)) {
            return TextUtils.equals(traceId, anotherMessage.traceId);
        }

        // A message with a traceId and one without are never equal, even when every other field
        // matches.
        if (TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(anotherMessage.traceId)) {
            return false;
        }

        if (!TextUtils.isEmpty(traceId) && TextUtils.isEmpty(anotherMessage.traceId)) {
            return false;
        }

        // Without traceIds on both sides, a message is identified by sender, target, content, send
        // time and content type, while conversationType, status and sender display fields are
        // ignored. For example, two copies parsed from the same JSON without traceid are equal.
        return TextUtils.equals(senderId, anotherMessage.senderId) &&
                TextUtils.equals(targetId, anotherMessage.targetId) &&
                TextUtils.equals(content, anotherMessage.content) &&
                sendTime == anotherMessage.sendTime &&
                contentType == anotherMessage.contentType;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: two equal messages either share a non-empty traceId or both lack one and
        // match on the same five fields, so their hashes agree.
        if (!TextUtils.isEmpty(traceId)) {
            return traceId.hashCode();
        }
        // sendTime and contentType are boxed into the array, and null fields hash as 0.
        return Arrays.hashCode(new Object[]{senderId, targetId, content, sendTime, contentType});
    }

    @Override
    public String toString() {
        // Leaves out targetId and the sender name, avatar and level.
        return "IMMessageBeen{" +
                "senderId='" + senderId + '\'' +
                ", sendTime=" + sendTime +
                ", content='" + content + '\'' +
                ", contentType=" + contentType +
                ", conversationType=" + conversationType +
                ", traceId='" + traceId + '\'' +
                ", historyFlag=" + historyFlag +
                ", extraJson='" + extraJson + '\'' +
                ", status=" + status +
                ", msgContentType=" + msgContentType +
                '}';
    }
}
