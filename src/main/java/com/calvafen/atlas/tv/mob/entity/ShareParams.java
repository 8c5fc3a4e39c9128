package com.calvafen.atlas.tv.mob.entity;

/**
 * 分享参数
 */
public class ShareParams {
    public static final int TYPE_IMAGE = 1;            //图片
    public static final int TYPE_WEB_PAGE = 2;         //网页

    public String title;
    public String content;
    public String shareUrl;
    public String imageUrl;
    /**
     * 1 图片，2 网页
     */
    public int shareType;
    /**
     * 同一平台内的分享目标：微信 0 好友 / 1 朋友圈；QQ 1 好友 / 2 空间
     */
    public int subType;
}
