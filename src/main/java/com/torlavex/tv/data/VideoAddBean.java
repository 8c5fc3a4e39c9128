/*
 * Pairs a video id with an add time, both kept as strings exactly as they are set, with no parsing
 * or checks.
 */
package com.torlavex.tv.data;

public class VideoAddBean {
    public String addtime;
    public String videoid;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
