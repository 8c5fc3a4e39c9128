package com.torlavex.tv.data;

/**
 * User options; option_stranger_message is "Y" when strangers may send messages.
 */
public class ProfileBean {
    public String option_stranger_message;

    public String getOption_stranger_message() {
        return option_stranger_message;
    }

    public void setOption_stranger_message(String option_stranger_message) {
        this.option_stranger_message = option_stranger_message;
    }
}
