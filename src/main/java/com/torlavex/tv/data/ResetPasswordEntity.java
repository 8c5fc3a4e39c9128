package com.torlavex.tv.data;

/**
 * The new session token after a password reset.
 */
public class ResetPasswordEntity {
    public String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
