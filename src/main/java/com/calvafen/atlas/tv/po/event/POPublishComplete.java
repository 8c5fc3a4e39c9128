package com.calvafen.atlas.tv.po.event;

/**
 * 视频发布完成，关闭预览页面
 * */
public class POPublishComplete {

}
