/*
 * Holds a set of user profile values as public strings: nickname, gender, birth, location,
 * timezone, avatar, signature and astro, plus a group of option_ settings and a push id. No field
 * is typed, parsed or checked, so a date, a flag or an id is stored exactly as given. A value
 * stays null until assigned. Callers can set only the fields they mean to change, and the rest
 * remain null.
 */
package com.torlavex.tv.data;

public class ModifyUserProfile {

    public String nickname;
    public String gender;
    public String birth;
    public String location;
    public String timezone;
    public String avatar;
    public String signature;
    public String astro;
    /**
     * Each option_ field is a string rather than a boolean, so its meaning depends on whatever
     * text the caller stores. Nothing here maps it to true or false.
     */
    public String option_follow;
    public String option_message;
    public String option_reply;
    public String option_notice;
    public String option_dnd;
    public String option_city_hidden;
    public String option_check_device;
    public String option_stranger_message;
    /**
     * Stored alongside the profile fields but not related to them by any code in this class.
     */
    public String pushid;

    /**
     * The getters and setters below only copy values in and out. Setting null clears a field, and
     * nothing is trimmed or validated on the way.
     */
    public String getAstro() {
        return astro;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOption_check_device() {
        return option_check_device;
    }

    public String getOption_city_hidden() {
        return option_city_hidden;
    }

    public String getOption_dnd() {
        return option_dnd;
    }

    public String getOption_follow() {
        return option_follow;
    }

    public String getOption_message() {
        return option_message;
    }

    public String getOption_notice() {
        return option_notice;
    }

    public String getOption_reply() {
        return option_reply;
    }

    public String getOption_stranger_message() {
        return option_stranger_message;
    }

    public String getPushid() {
        return pushid;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setAstro(String astro) {
        this.astro = astro;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOption_check_device(String option_check_device) {
        this.option_check_device = option_check_device;
    }

    public void setOption_city_hidden(String option_city_hidden) {
        this.option_city_hidden = option_city_hidden;
    }

    public void setOption_dnd(String option_dnd) {
        this.option_dnd = option_dnd;
    }

    public void setOption_follow(String option_follow) {
        this.option_follow = option_follow;
    }

    public void setOption_message(String option_message) {
        this.option_message = option_message;
    }

    public void setOption_notice(String option_notice) {
        this.option_notice = option_notice;
    }

    public void setOption_reply(String option_reply) {
        this.option_reply = option_reply;
    }

    public void setOption_stranger_message(String option_stranger_message) {
        this.option_stranger_message = option_stranger_message;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
