/*
 * Describes one selectable action item by an image id, a text id, a clickable flag and an
 * actionType code, with getters and setters that copy values directly.
 */
package com.torlavex.tv.data;

public class LiveControlMoreEntity {

    /**
     * The eleven ACTION_TYPE constants are distinct codes from 0 to 10 meant for actionType;
     * nothing here checks that actionType holds one of them.
     */
    public static final int ACTION_TYPE_RED_BAG = 0;
    //聊天
    public static final int ACTION_TYPE_CHAT = 1;
    //语言
    public static final int ACTION_TYPE_EASY_LANGUAGE = 2;
    //竞猜
    public static final int ACTION_TYPE_GAME = 3;
    //门票
    public static final int ACTION_TYPE_TICKET = 4;
    //粉丝通知
    public static final int ACTION_TYPE_FANS_INFORM = 5;
    //连麦
    public static final int ACTION_TYPE_MIC = 6;
    //摄像头
    public static final int ACTION_TYPE_CAMERA = 7;
    //镜面翻转
    public static final int ACTION_TYPE_MIRROR = 8;
    //闪光灯
    public static final int ACTION_TYPE_FLASH = 9;
    //分享
    public static final int ACTION_TYPE_SHARE = 10;

    /**
     * 是否能点击
     */
    public boolean isCanClick = true;
    //图
    public int imageId;
    //文字
    public int textId;

    //不同的对应类型
    public int actionType;

    public int getActionType() {
        return actionType;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTextId() {
        return textId;
    }

    /**
     * The field starts true, so an item counts as clickable until setCanClick(false) is called.
     */
    public boolean isCanClick() {
        return isCanClick;
    }

    /**
     * Stores any int, including values outside 0 to 10.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    @Override
    public String toString() {
        return "LiveControlMoreEntity{" +
                "imageId=" + imageId +
                ", textId=" + textId +
                ", isCanClick=" + isCanClick +
                ", actionType=" + actionType +
                '}';
    }
}
