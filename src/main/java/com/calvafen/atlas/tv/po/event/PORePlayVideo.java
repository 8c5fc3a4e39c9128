package com.calvafen.atlas.tv.po.event;

/**
 * 重新播放视频
 * */
public class PORePlayVideo {
}
