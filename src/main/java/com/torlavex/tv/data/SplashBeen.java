/*
 * Gathers the entries of one config response into named fields of the same PublicConfig type. Gson
 * fills the fields by matching each JSON key to a field name. Each entry is read through its
 * getter or, for topic_official_list, through the public field. Its text payload sits in
 * PublicConfig.value for the caller to parse. The class itself does no parsing, defaulting or
 * validation, so changing what an entry means happens entirely in the code that reads value.
 */
package com.torlavex.tv.data;

import com.google.gson.annotations.SerializedName;

/**
 * The config entries of config/gets, one per key; a key the server did not send stays null.
 */
public class SplashBeen {
    /**
     * Apart from tabList, each field name is the JSON key itself, so renaming a field changes
     * which key fills it.
     */
    public PublicConfig cover;
    public PublicConfig app_config;
    public PublicConfig mini_app_config;
    /**
     * Maps the JSON key tab_list onto the camel-case field tabList. The getter and setter use the
     * Java name.
     */
    @SerializedName("tab_list")
    public PublicConfig tabList;
    public PublicConfig play_config_android;
    public PublicConfig pk_match_config;
    public PublicConfig exchange;
    public PublicConfig family_switch;
    public PublicConfig dream_school;
    public PublicConfig game_entrance;
    public PublicConfig ladder_of_money;
    public PublicConfig follow_notice_word;
    public PublicConfig public_chat;
    public PublicConfig user_tags;
    public PublicConfig live_public_message;
    public PublicConfig notification;
    public PublicConfig vip_font_color;
    public PublicConfig chat_message_config;
    public PublicConfig upgrade;
    public PublicConfig mini_upgrade;
    /**
     * recharge_list is the last field with a getter and setter. topic_official_list after it has
     * neither and is read directly.
     */
    public PublicConfig recharge_list;
    /** The publish screen's official topics, kept for AppConfigCache.getTopicList. */
    public PublicConfig topic_official_list;

    /**
     * Every accessor below returns or assigns its field directly, with no null check or copy, so a
     * key missing from the response comes back as null.
     */
    public PublicConfig getCover() {
        return cover;
    }

    public void setCover(PublicConfig cover) {
        this.cover = cover;
    }

    public PublicConfig getApp_config() {
        return app_config;
    }

    public void setApp_config(PublicConfig app_config) {
        this.app_config = app_config;
    }

    public PublicConfig getMini_app_config() {
        return mini_app_config;
    }

    public void setMini_app_config(PublicConfig mini_app_config) {
        this.mini_app_config = mini_app_config;
    }

    public PublicConfig getTabList() {
        return tabList;
    }

    public void setTabList(PublicConfig tabList) {
        this.tabList = tabList;
    }

    public PublicConfig getPlay_config_android() {
        return play_config_android;
    }

    public void setPlay_config_android(PublicConfig play_config_android) {
        this.play_config_android = play_config_android;
    }

    public PublicConfig getPk_match_config() {
        return pk_match_config;
    }

    public void setPk_match_config(PublicConfig pk_match_config) {
        this.pk_match_config = pk_match_config;
    }

    public PublicConfig getExchange() {
        return exchange;
    }

    public void setExchange(PublicConfig exchange) {
        this.exchange = exchange;
    }

    public PublicConfig getFamily_switch() {
        return family_switch;
    }

    public void setFamily_switch(PublicConfig family_switch) {
        this.family_switch = family_switch;
    }

    public PublicConfig getDream_school() {
        return dream_school;
    }

    public void setDream_school(PublicConfig dream_school) {
        this.dream_school = dream_school;
    }

    public PublicConfig getGame_entrance() {
        return game_entrance;
    }

    public void setGame_entrance(PublicConfig game_entrance) {
        this.game_entrance = game_entrance;
    }

    public PublicConfig getLadder_of_money() {
        return ladder_of_money;
    }

    public void setLadder_of_money(PublicConfig ladder_of_money) {
        this.ladder_of_money = ladder_of_money;
    }

    public PublicConfig getFollow_notice_word() {
        return follow_notice_word;
    }

    public void setFollow_notice_word(PublicConfig follow_notice_word) {
        this.follow_notice_word = follow_notice_word;
    }

    public PublicConfig getPublic_chat() {
        return public_chat;
    }

    public void setPublic_chat(PublicConfig public_chat) {
        this.public_chat = public_chat;
    }

    public PublicConfig getUser_tags() {
        return user_tags;
    }

    public void setUser_tags(PublicConfig user_tags) {
        this.user_tags = user_tags;
    }

    public PublicConfig getLive_public_message() {
        return live_public_message;
    }

    public void setLive_public_message(PublicConfig live_public_message) {
        this.live_public_message = live_public_message;
    }

    public PublicConfig getNotification() {
        return notification;
    }

    public void setNotification(PublicConfig notification) {
        this.notification = notification;
    }

    public PublicConfig getVip_font_color() {
        return vip_font_color;
    }

    public void setVip_font_color(PublicConfig vip_font_color) {
        this.vip_font_color = vip_font_color;
    }

    public PublicConfig getChat_message_config() {
        return chat_message_config;
    }

    public void setChat_message_config(PublicConfig chat_message_config) {
        this.chat_message_config = chat_message_config;
    }

    public PublicConfig getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(PublicConfig upgrade) {
        this.upgrade = upgrade;
    }

    public PublicConfig getMini_upgrade() {
        return mini_upgrade;
    }

    public void setMini_upgrade(PublicConfig mini_upgrade) {
        this.mini_upgrade = mini_upgrade;
    }

    public PublicConfig getRecharge_list() {
        return recharge_list;
    }

    public void setRecharge_list(PublicConfig recharge_list) {
        this.recharge_list = recharge_list;
    }

    /**
     * value holds the entry itself, often a JSON text.
     */
    public static class PublicConfig {
        /**
         * Filled as sent; nothing in this class reads it or relates it to cached or value. When
         * the key is absent Gson leaves it at 0, which cannot be told apart from a 0 that was
         * sent.
         */
        public int expire;
        /**
         * Likewise, an absent key leaves cached false.
         */
        public boolean cached;
        /**
         * Null when the entry carries no value, so callers must check before parsing it.
         */
        public String value;

        /**
         * These accessors read and write the fields unchanged.
         */
        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public boolean isCached() {
            return cached;
        }

        public void setCached(boolean cached) {
            this.cached = cached;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
