/*
 * Holds artist verification details: artist_img, contact, openid, reason and supplementary, all
 * strings with plain getters and setters and no checks.
 */
package com.torlavex.tv.data;

public class ArtistVerifiedBean {

    /**artist_img : 1473766203.jpg
     * reason : 外露显示拍照
     * supplementary : 认证成功
     */

    public String artist_img;
    public String contact;
    public String openid;
    public String reason;
    public String supplementary;

    /**
     * The sample value of artist_img is a bare file name, not a full URL, so it is returned
     * exactly as stored.
     */
    public String getArtist_img() {
        return artist_img;
    }

    public String getContact() {
        return contact;
    }

    public String getOpenid() {
        return openid;
    }

    public String getReason() {
        return reason;
    }

    public String getSupplementary() {
        return supplementary;
    }

    public void setArtist_img(String artist_img) {
        this.artist_img = artist_img;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSupplementary(String supplementary) {
        this.supplementary = supplementary;
    }
}
