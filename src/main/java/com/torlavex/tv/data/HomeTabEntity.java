/*
 * Describes one home screen tab as given by the backend: its bucket key, names in three languages,
 * and int settings for placement, banner, order, style and visibility. The BUCKET_* strings are
 * known key values, and the DISPLAY_TYPE_* ints number tab styles from 0 to 6. Only isNormalTab
 * uses any of these constants, and it checks the key against three of the buckets.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

/*
一级Tab
 */
public class HomeTabEntity {
    public static final String BUCKET_VIDEO_HOT = "video_hot";
    public static final String BUCKET_HOT = "live_hot";
    public static final String BUCKET_NEWS = "live_news";
    public static final String BUCKET_UNIVERSITY = "live_school";
    public static final String BUCKET_PERSON_CENTER = "person_center";
    public static final String BUCKET_ATTENTION = "live_attention";
    public static final String BUCKET_FOLLOW = "anchor_hot";
    public static final String BUCKET_LIVE_SHOW = "live_show";
    public static final String BUCKET_LATEST = "live_latest";

    public static final int DISPLAY_TYPE_ATT = 0;
    public static final int DISPLAY_TYPE_LARGE = 1;
    public static final int DISPLAY_TYPE_SMALL = 2;
    public static final int DISPLAY_TYPE_UNIVERSITY = 3;
    public static final int DISPLAY_TYPE_VIDEO_HOT = 4;
    public static final int DISPLAY_TYPE_ONLINE = 5;
    public static final int DISPLAY_TYPE_CITY = 6;

    /**
     * The key that isNormalTab checks; null or empty counts as a normal tab.
     */
    public String backet_name; // 后台接口使用的tab字段名称
    public String cn_name; // 中文名称
    public String en_name; //英文名
    public String tw_name; // 繁体名称

    /**
     * These fields are ints with no named values here, and each holds 0 on a new object.
     */
    public int focuspage; // 是否首页显示tab
    public int has_banner; //是否有轮播图
    public int rank; // 二级tab排序
    public int type; // 二级tab样式
    public int visible;  // 是否显示二级tab

    public String getBacket_name() {
        return backet_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public int getFocuspage() {
        return focuspage;
    }

    public int getHas_banner() {
        return has_banner;
    }

    public int getRank() {
        return rank;
    }

    public String getTw_name() {
        return tw_name;
    }

    public int getType() {
        return type;
    }

    public int getVisible() {
        return visible;
    }

    /**
     * Returns true for a null or empty backet_name, since TextUtils.isEmpty covers both, and for
     * exactly live_hot, live_latest or live_news. Any other key, such as video_hot or live_school,
     * gives false. Matching is exact and case-sensitive, so "LIVE_HOT" gives false.
     */
    public boolean isNormalTab() {
        if (TextUtils.isEmpty(backet_name)) {
            return true;
        }
        if (TextUtils.equals(backet_name, BUCKET_HOT)) {
            return true;
        }
        if (TextUtils.equals(backet_name, BUCKET_LATEST)) {
            return true;
        }
        if (TextUtils.equals(backet_name, BUCKET_NEWS)) {
            return true;
        }
        return false;
    }

    public void setBacket_name(String backet_name) {
        this.backet_name = backet_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setFocuspage(int focuspage) {
        this.focuspage = focuspage;
    }

    public void setHas_banner(int has_banner) {
        this.has_banner = has_banner;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTw_name(String tw_name) {
        this.tw_name = tw_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
