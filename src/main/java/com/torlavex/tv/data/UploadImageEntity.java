package com.torlavex.tv.data;

/**
 * Where an uploaded file is served.
 */
public class UploadImageEntity {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
