/*
 * Holds a total contribution as a string and a list of per-fan DataBean rows, each with ids,
 * nickname, head photo, level, medal and int flags. The toString methods build debug text. The
 * outer one embeds data, and printing a standard List calls each element's toString, so every
 * DataBean appears with all ten of its fields.
 */
package com.torlavex.tv.data;

import java.util.List;

public class DreamsponsorBeen {

    /**
     * sum_contribution is a String while each DataBean's contribution_count is an int. Nothing
     * here adds up the rows or checks them against the total.
     */
    public String sum_contribution;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getSum_contribution() {
        return sum_contribution;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSum_contribution(String sum_contribution) {
        this.sum_contribution = sum_contribution;
    }

    @Override
    public String toString() {
        // String concatenation prints a null data list as "null" rather than throwing.
        return "FansContributionBeen{" +
                "sum_contribution='" + sum_contribution + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer instance, as new
     * DreamsponsorBeen.DataBean().
     */
    public static class DataBean {

        public int v;
        public int contribution_count;
        /**
         * is_follow, is_founder and v are ints, not booleans, so any int can be stored; nothing
         * here limits them to 0 or 1.
         */
        public int is_follow;
        public String fans_head_photo;
        public int level;
        public int anchor_id;
        /**
         * anchor_id and fans_id are ints, so they cannot hold ids beyond the int range.
         */
        public int fans_id;
        public int medal;
        public String fans_nickname;
        public int is_founder;

        public int getAnchor_id() {
            return anchor_id;
        }

        public int getContribution_count() {
            return contribution_count;
        }

        public String getFans_head_photo() {
            return fans_head_photo;
        }

        public int getFans_id() {
            return fans_id;
        }

        public String getFans_nickname() {
            return fans_nickname;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_founder() {
            return is_founder;
        }

        public int getLevel() {
            return level;
        }

        public int getMedal() {
            return medal;
        }

        public int getV() {
            return v;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public void setContribution_count(int contribution_count) {
            this.contribution_count = contribution_count;
        }

        public void setFans_head_photo(String fans_head_photo) {
            this.fans_head_photo = fans_head_photo;
        }

        public void setFans_id(int fans_id) {
            this.fans_id = fans_id;
        }

        public void setFans_nickname(String fans_nickname) {
            this.fans_nickname = fans_nickname;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_founder(int is_founder) {
            this.is_founder = is_founder;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMedal(int medal) {
            this.medal = medal;
        }

        public void setV(int v) {
            this.v = v;
        }

        @Override
        public String toString() {
            // Text fields are wrapped in single quotes and numbers are printed bare, as in v=1,
            // fans_nickname='x'.
            return "DataBean{" +
                    "v=" + v +
                    ", contribution_count=" + contribution_count +
                    ", is_follow=" + is_follow +
                    ", fans_head_photo='" + fans_head_photo + '\'' +
                    ", level=" + level +
                    ", anchor_id=" + anchor_id +
                    ", fans_id=" + fans_id +
                    ", medal=" + medal +
                    ", fans_nickname='" + fans_nickname + '\'' +
                    ", is_founder=" + is_founder +
                    '}';
        }
    }
}
