package com.torlavex.tv.data;

/**
 * 小视频上传成功后的事件实体类
 */

public class ClipVideoUploadSuccessEvent {

    //上传成功的视频id
    public String videoId;

    //上传成功的视频封面地址
    public String coverUrl;

    //添加时间
    public String addTime;
}
