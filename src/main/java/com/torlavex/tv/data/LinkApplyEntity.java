/*
 * Holds a page of link applications: a total count, an offset string and a list of items. Each
 * item pairs an ApplyEntity with the user's UserInfoBeen. Items are equal when their user uids
 * match ignoring case. They sort so that status 0 (LINK_STATUS_LINKING) entries come first and
 * higher vip comes first within each group. ApplyEntity supplies the status and type constants and
 * the defaults that compareTo, isLive and isUser read.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.util.List;

public class LinkApplyEntity {

    public int total;
    public String offset;
    public List<LinkApplyItem> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<LinkApplyItem> getList() {
        return list;
    }

    public void setList(List<LinkApplyItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "LinkApplyEntity{" +
                "total=" + total +
                ", offset='" + offset + '\'' +
                ", list=" + list +
                '}';
    }

    public static class LinkApplyItem implements Comparable<LinkApplyItem> {
        /**
         * Scratch score that compareTo writes on both items it compares, so its value reflects
         * only the latest comparison involving the item.
         */
        public int compareInteger = 0;
        public ApplyEntity apply;
        public UserInfoBeen user;

        public int getCompareInteger() {
            return compareInteger;
        }

        public void setCompareInteger(int compareInteger) {
            this.compareInteger = compareInteger;
        }

        public ApplyEntity getApply() {
            return apply;
        }

        public void setApply(ApplyEntity apply) {
            this.apply = apply;
        }

        public UserInfoBeen getUser() {
            return user;
        }

        public void setUser(UserInfoBeen user) {
            this.user = user;
        }

        @Override
        public String toString() {
            return "LinkApplyItem{" +
                    "apply=" + apply +
                    ", user=" + user +
                    ", compareInteger=" + compareInteger +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            // True only when both items have a user with a non-empty uid and the uids match
            // ignoring case. A missing user or uid on either side gives false.
            if (obj == null) return false;
            if (obj instanceof LinkApplyItem) {
                LinkApplyItem item = (LinkApplyItem) obj;
                if (item.getUser() != null && !TextUtils.isEmpty(item.getUser().getUid())) {
                    if (user != null && !TextUtils.isEmpty(getUser().getUid())) {
                        return item.getUser().getUid().equalsIgnoreCase(getUser().getUid());
                    }
                }
            }
            return false;
        }

        // Linking items rank first, then higher vip; stores the weighted score in compareInteger.
        @Override
        public int compareTo(LinkApplyItem obj) {
            // A null argument, or a missing apply or user on either side, returns 1 and places
            // this item after the other.
            if (obj == null) {
                return 1;
            }
            if (this.apply == null || obj.getApply() == null || this.user == null || obj.getUser() == null) {
                return 1;
            }
            // Status 0 adds 10000 and each vip level adds 10, so linking outweighs vip until vip
            // reaches 1000. Example: this item linking with vip 2 scores 10020, and the other
            // applying with vip 5 scores 50. Integer.compare(50, 10020) is negative, so this item
            // sorts first.
            if (this.apply.getStatus() == 0) {
                compareInteger = 10000;
            } else {
                compareInteger = 0;
            }
            if (obj.getApply().getStatus() == 0) {
                // Also writes the other item's score, so each comparison changes both sides.
                obj.setCompareInteger(10000);
            } else {
                obj.setCompareInteger(0);
            }
            compareInteger = compareInteger + this.user.getVip() * 10;
            obj.setCompareInteger(obj.getCompareInteger() + obj.getUser().getVip() * 10);
            // Equal scores return 0.
            return Integer.compare(obj.getCompareInteger(), compareInteger);
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals, which compares uids ignoring case.
            // Hash-based collections then fall back to equals for every item.
            return 1;
        }


    }

    /**
     * One application record. Its defaults are status 1 (LINK_STATUS_APPLYING), type "user",
     * linkid "0", isLive "false", and empty id and uid.
     */
    public static class ApplyEntity {

        public String id = "";
        public String uid = "";
        public String relateid;
        public String liveid;
        public int status = 1;
        public String addtime;
        public String modtime;
        public String linkid = "0";
        public String type = LINK_TYPE_USER;
        public static final int LINK_STATUS_NORMAL = -1;
        public static final int LINK_STATUS_LINKING = 0;
        public static final int LINK_STATUS_APPLYING = 1;
        public static final int LINK_STATUS_REFUSE = 2;
        public static final int LINK_STATUS_CANCLE = 3;

        public static final String LINK_TYPE_USER = "user";
        public static final String LINK_TYPE_ANCHOR = "anchor";
        public String isLive = "false";

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        /**
         * Any value other than exactly "false" counts as live, including null, "False" or "0".
         */
        public boolean isLive(){
            return !TextUtils.equals("false",getIsLive());
        }

        /**
         * A null or "anchor" type gives false.
         */
        public boolean isUser() {
            return TextUtils.equals(getType(), LINK_TYPE_USER);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRelateid() {
            return relateid;
        }

        public void setRelateid(String relateid) {
            this.relateid = relateid;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getModtime() {
            return modtime;
        }

        public void setModtime(String modtime) {
            this.modtime = modtime;
        }

        public String getLinkid() {
            return linkid;
        }

        public void setLinkid(String linkid) {
            this.linkid = linkid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints every field except isLive.
            return "ApplyEntity{" +
                    "id='" + id + '\'' +
                    ", uid='" + uid + '\'' +
                    ", relateid='" + relateid + '\'' +
                    ", liveid='" + liveid + '\'' +
                    ", status=" + status +
                    ", addtime='" + addtime + '\'' +
                    ", modtime='" + modtime + '\'' +
                    ", linkid='" + linkid + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

    }

}
