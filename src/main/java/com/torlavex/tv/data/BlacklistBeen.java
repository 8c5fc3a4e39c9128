/*
 * Holds a list of DataBean rows under data. Each row carries an id, the to_user id, nickname and
 * head photo, plus to_constella, to_level, v, medal and is_founder, with getters, setters and a
 * toString.
 */
package com.torlavex.tv.data;

import java.util.List;

public class BlacklistBeen {

    /**
     * Stays null when the response has no data key, so iterate only after a null check.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BlacklistBeen{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so rows exist independently of any BlacklistBeen instance.
     */
    public static class DataBean {
        /**
         * id : 1331
         * to_constella : 处女座
         * to_level : 21
         * v : 认证艺人
         * medal : 还在风尘中挣扎
         * is_founder : 0
         */

        public String id;
        public String to_user_id;
        public String to_user_nickname;
        public String to_user_head_photo;
        public String to_constella;
        /**
         * to_level is a String even though the sample value 21 is numeric; parse it before
         * comparing, since as strings "9" sorts after "21".
         */
        public String to_level;
        /**
         * In the sample, v holds free text rather than a number or flag.
         */
        public String v;
        public String medal;
        /**
         * is_founder is the only int in the row; the sample gives 0, which is also the default
         * when the key is missing, so an absent key and 0 read the same.
         */
        public int is_founder;

        public String getId() {
            return id;
        }

        public int getIs_founder() {
            return is_founder;
        }

        public String getMedal() {
            return medal;
        }

        public String getTo_constella() {
            return to_constella;
        }

        public String getTo_level() {
            return to_level;
        }

        public String getTo_user_head_photo() {
            return to_user_head_photo;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public String getTo_user_nickname() {
            return to_user_nickname;
        }

        public String getV() {
            return v;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_founder(int is_founder) {
            this.is_founder = is_founder;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setTo_constella(String to_constella) {
            this.to_constella = to_constella;
        }

        public void setTo_level(String to_level) {
            this.to_level = to_level;
        }

        public void setTo_user_head_photo(String to_user_head_photo) {
            this.to_user_head_photo = to_user_head_photo;
        }

        public void setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
        }

        public void setTo_user_nickname(String to_user_nickname) {
            this.to_user_nickname = to_user_nickname;
        }

        public void setV(String v) {
            this.v = v;
        }

        /**
         * Prints every row field, so logging a whole list also prints each row's nickname and
         * photo path.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", to_user_id='" + to_user_id + '\'' +
                    ", to_user_nickname='" + to_user_nickname + '\'' +
                    ", to_user_head_photo='" + to_user_head_photo + '\'' +
                    ", to_constella='" + to_constella + '\'' +
                    ", to_level='" + to_level + '\'' +
                    ", v='" + v + '\'' +
                    ", medal='" + medal + '\'' +
                    ", is_founder=" + is_founder +
                    '}';
        }
    }
}
