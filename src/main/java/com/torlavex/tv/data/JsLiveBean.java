/*
 * Holds a message made of an integer type code and a DataBean payload for a live entry. The
 * payload carries a cover, live id, avatar, anchor id, name, a privacy flag and id, the liveK and
 * liveIv strings, a live URL and a medal list. Nothing here branches on type, so code reading data
 * decides from type how to use the payload. Both classes build a readable toString, with the outer
 * one nesting the inner.
 */
package com.torlavex.tv.data;

import java.util.List;

public class JsLiveBean {

    public int type;
    public DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data prints through DataBean.toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "JsLiveBean{" +
                "type=" + type +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String cover;
        public String liveid;
        public String avatar;
        public String anchorId;
        public String name;
        /**
         * Integer flag kept as received; this class defines no values for it.
         */
        public int isPrivacy;
        public String privacyId;
        public String liveK;
        public String liveIv;
        public String liveUrl;
        /**
         * Left out of DataBean.toString.
         */
        public List<Medal>  medal;

        public List<Medal> getMedal() {
            return medal;
        }

        public void setMedal(List<Medal> medal) {
            this.medal = medal;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsPrivacy() {
            return isPrivacy;
        }

        public void setIsPrivacy(int isPrivacy) {
            this.isPrivacy = isPrivacy;
        }

        public String getPrivacyId() {
            return privacyId;
        }

        public void setPrivacyId(String privacyId) {
            this.privacyId = privacyId;
        }

        public String getLiveK() {
            return liveK;
        }

        public void setLiveK(String liveK) {
            this.liveK = liveK;
        }

        public String getLiveIv() {
            return liveIv;
        }

        public void setLiveIv(String liveIv) {
            this.liveIv = liveIv;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        @Override
        public String toString() {
            // Prints every field except medal; privacyId is the only string printed without
            // quotes.
            return "DataBean{" +
                    "cover='" + cover + '\'' +
                    ", liveid='" + liveid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", anchorId='" + anchorId + '\'' +
                    ", name='" + name + '\'' +
                    ", isPrivacy=" + isPrivacy +
                    ", privacyId=" + privacyId +
                    ", liveK='" + liveK + '\'' +
                    ", liveIv='" + liveIv + '\'' +
                    ", liveUrl='" + liveUrl + '\'' +
                    '}';
        }
    }
}
