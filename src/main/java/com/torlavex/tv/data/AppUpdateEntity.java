/*
 * Holds an app-update record: a version code and name, a message, a popup flag, a download url, an
 * md5 string and an add time, with plain getters and setters and a toString for logging. It
 * extends the raw BaseEntity, so an instance also carries errno, errmsg, consume, time and data.
 */
package com.torlavex.tv.data;

public class AppUpdateEntity extends BaseEntity {

    /**
     * Kept as a String, so any newer-or-older check against another version must parse it first;
     * compared as strings, "10" sorts before "9".
     */
    public String versioncode;
    public String versionname;
    public String message;
    //时间
    public long addtime;
    public int popup;
    public String url;
    public String md5;

    public long getAddtime() {
        return addtime;
    }

    public String getMd5() {
        return md5;
    }

    public String getMessage() {
        return message;
    }

    public int getPopup() {
        return popup;
    }

    public String getUrl() {
        return url;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    /**
     * Prints only this class's fields; the inherited errno, errmsg, consume, time and data are
     * left out.
     */
    @Override
    public String toString() {
        return "AppUpdateEntity{" +
                "versioncode='" + versioncode + '\'' +
                ", versionname='" + versionname + '\'' +
                ", message='" + message + '\'' +
                ", popup=" + popup +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", addtime=" + addtime +
                '}';
    }
}
