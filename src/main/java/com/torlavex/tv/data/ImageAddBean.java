/*
 * Holds an image id and the time it was added, both as strings, through public fields plus getters
 * and setters.
 */
package com.torlavex.tv.data;

public class ImageAddBean {
    public String addtime;
    public String imageid;


    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }
}
