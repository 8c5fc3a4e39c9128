package com.torlavex.tv.data;

/**
 * The user's token for the IM platform (message/getToken).
 */
public class IMPlatformTokenBeen {
    public String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
