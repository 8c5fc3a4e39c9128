/*
 * Carries a string value with an int expire and a cached flag; nothing here compares expire
 * against a clock or sets cached itself, so callers decide both.
 */
package com.torlavex.tv.data;

/**
 * 系统配置实体类
 */

public class AppConfigEntity {
    public int expire;
    public String value;
    public boolean cached;

    public int getExpire() {
        return expire;
    }

    public String getValue() {
        return value;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
