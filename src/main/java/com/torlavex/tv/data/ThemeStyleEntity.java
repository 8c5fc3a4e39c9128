/*
 * Holds one theme's styling as plain data: int values for the title, tab, divider, live-right and
 * follow-button colors and the title text size, String values for background and button images,
 * and a map from String keys to ThemeImageEntity objects. The TAG_ and NAME_ constants are string
 * keys that are only declared here; no method in this class reads them. Every field is public and
 * also has a getter and setter, so both routes reach the same storage, and no method checks or
 * converts what is stored.
 */
package com.torlavex.tv.data;

import java.util.HashMap;

public class ThemeStyleEntity {
    /*
    title color：标题栏背景色
    title textSize: 标题栏文字大小
    title textColor: 标题栏文字颜色
     */
    public static final String TAG_TITLE = "TitleBar";
    /**
     * An int field that is never set reads as 0, which cannot be told apart from a stored 0. This
     * holds for every int style field below.
     */
    public int titleColor;
    public int titleTextSize;
    public int titleTextColor;
    /*
    tab background：tab背景图片
    tab color: tab背景色
    tab textColor: tab文字颜色
     */
    public static final String TAG_TAB_DIVIDER = "TabDiv";
    public int tabDividerColor;
    /**
     * This tag sits between the divider color and the tab colors, but nothing in this class ties
     * any tag to a field.
     */
    public static final String TAG_BOTTOM_TAB_BAR = "BottomTabBar";
    public int tabColor;
    public int tabTextColor;
    /*
     live right背景颜色
     */
    public static final String TAG_LIVE_RIGHT_BG = "LiveRightBG";
    public int liveRightBgColor;
    /*
    btnFollow background：关注按钮背景图片
     */
    public static final String TAG_BTN_FOLLOW = "BtnFollow";
    public int btnFollowColor;

    public static final String TAG_IMAGE = "Image";
    public static final String TAG_LIVE = "Live";
    public static final String TAG_HOME = "Home";
    public static final String TAG_RANK = "Rank";
    public static final String TAG_PROFILE = "Profile";
    public static final String TAG_FRIEND = "Friend";
    public static final String TAG_MESSAGE = "Message";

    /*
     * 图片名称
     */
    public static final String TAG_BACK = "Back";
    public static final String TAG_SHARE = "Share";
    public static final String TAG_COMMON = "Common";


    /**
     * The image fields and imageMap stay null until a setter or a direct assignment fills them.
     */
    public String titleBgImage;
    public String tabBgImage;
    public String liveRightBgImage;
    public String btnFollowImage;
    /**
     * The map is kept by reference: setImageMap stores the caller's map and getImageMap returns
     * that same map. Changes made through either one are therefore shared.
     */
    public HashMap<String, ThemeImageEntity> imageMap;

    /**
     * 属性名称
     */
    public static final String NAME_SRC = "src";
    public static final String NAME_COLOR = "color";
    public static final String NAME_TEXT_SIZE = "textSize";
    public static final String NAME_TEXT_COLOR = "textColor";
    public static final String NAME_BACKGROUND = "background";
    public static final String NAME_NORMAL = "normal";
    public static final String NAME_SELECTED = "selected";

    public String getTitleBgImage() {
        return titleBgImage;
    }

    public void setTitleBgImage(String titleBgImage) {
        this.titleBgImage = titleBgImage;
    }

    public String getTabBgImage() {
        return tabBgImage;
    }

    public void setTabBgImage(String tabBgImage) {
        this.tabBgImage = tabBgImage;
    }

    public String getLiveRightBgImage() {
        return liveRightBgImage;
    }

    public void setLiveRightBgImage(String liveRightBgImage) {
        this.liveRightBgImage = liveRightBgImage;
    }

    public String getBtnFollowImage() {
        return btnFollowImage;
    }

    public void setBtnFollowImage(String btnFollowImage) {
        this.btnFollowImage = btnFollowImage;
    }

    public HashMap<String, ThemeImageEntity> getImageMap() {
        return imageMap;
    }

    public void setImageMap(HashMap<String, ThemeImageEntity> imageMap) {
        this.imageMap = imageMap;
    }


    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getTabDividerColor() {
        return tabDividerColor;
    }

    public void setTabDividerColor(int tabDividerColor) {
        this.tabDividerColor = tabDividerColor;
    }

    public int getTabColor() {
        return tabColor;
    }

    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
    }

    public int getTabTextColor() {
        return tabTextColor;
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
    }

    public int getLiveRightBgColor() {
        return liveRightBgColor;
    }

    public void setLiveRightBgColor(int liveRightBgColor) {
        this.liveRightBgColor = liveRightBgColor;
    }

    public int getBtnFollowColor() {
        return btnFollowColor;
    }

    public void setBtnFollowColor(int btnFollowColor) {
        this.btnFollowColor = btnFollowColor;
    }

    /**
     * The method is static, so it reads no theme field and gives the same result for every
     * instance.
     */
    public static String getImagePath() {
        return "";
    }
}
