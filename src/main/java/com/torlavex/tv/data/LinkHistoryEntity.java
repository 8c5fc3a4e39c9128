/*
 * Holds one page of link history as a total count, an offset string and a list of ListBean
 * entries, each pairing a LinkBean record with a UserInfoBeen. All state lives in public fields,
 * so code may read them directly or through the matching getters and setters, which only copy
 * references and never validate. The class fills in nothing by itself: total starts at 0 and
 * offset and list at null until set, so callers should check list for null before iterating.
 */
package com.torlavex.tv.data;

import java.util.List;

public class LinkHistoryEntity {

    public int total;//总数
    public String offset;
    /**
     * The list reference is stored as given, so later changes to that same list show through
     * getList and toString.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "LinkHistoryEntity{" +
                "total=" + total +
                ", offset='" + offset + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Pairs one link record with the user it belongs to; either field stays null when it is not
     * set.
     */
    public static class ListBean {

        @Override
        public String toString() {
            return "ListBean{" +
                    "link=" + link +
                    ", user=" + user +
                    '}';
        }

        public LinkBean link;
        public UserInfoBeen user;

        public LinkBean getLink() {
            return link;
        }

        public UserInfoBeen getUser() {
            return user;
        }

        public void setLink(LinkBean link) {
            this.link = link;
        }

        public void setUser(UserInfoBeen user) {
            this.user = user;
        }

        /**
         * Flat record of int ids, a status and a type code plus two time strings; any int that is
         * not set stays 0, and addtime and endtime are kept as raw text, never parsed.
         */
        public static class LinkBean {

            public int id;
            public int uid;
            public int relateid;//连麦关联id
            public int linkid;//用户id
            public int liveid;
            public int status;
            public int linktype;
            public String addtime;
            public String endtime;

            public String getAddtime() {
                return addtime;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getId() {
                return id;
            }

            public int getLinkid() {
                return linkid;
            }

            public int getLinktype() {
                return linktype;
            }

            public int getLiveid() {
                return liveid;
            }

            public int getRelateid() {
                return relateid;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLinkid(int linkid) {
                this.linkid = linkid;
            }

            public void setLinktype(int linktype) {
                this.linktype = linktype;
            }

            public void setLiveid(int liveid) {
                this.liveid = liveid;
            }

            public void setRelateid(int relateid) {
                this.relateid = relateid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public String toString() {
                return "LinkBean{" +
                        "id=" + id +
                        ", uid=" + uid +
                        ", relateid=" + relateid +
                        ", linkid=" + linkid +
                        ", liveid=" + liveid +
                        ", status=" + status +
                        ", linktype=" + linktype +
                        ", addtime='" + addtime + '\'' +
                        ", endtime='" + endtime + '\'' +
                        '}';
            }
        }
    }
}
