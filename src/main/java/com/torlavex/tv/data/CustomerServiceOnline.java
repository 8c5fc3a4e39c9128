/*
 * Holds an online int and two texts, on_content and off_content, each with a getter and setter.
 */
package com.torlavex.tv.data;

public class CustomerServiceOnline {

    /**
     * online : 0
     * on_content :
     * off_content : hello help
     */

    public int online;
    /**
     * The sample pairs online 0 with an empty on_content and a filled off_content, so which text
     * applies depends on online.
     */
    public String on_content;
    public String off_content;

    public String getOff_content() {
        return off_content;
    }

    public String getOn_content() {
        return on_content;
    }

    public int getOnline() {
        return online;
    }

    public void setOff_content(String off_content) {
        this.off_content = off_content;
    }

    public void setOn_content(String on_content) {
        this.on_content = on_content;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}
