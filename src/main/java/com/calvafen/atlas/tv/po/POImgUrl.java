package com.calvafen.atlas.tv.po;

/**
 * Where an uploaded image is served.
 */
public class POImgUrl {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
