/*
 * Holds a tab list payload as a single string value together with an int expire and a cached flag;
 * nothing here parses value or acts on expire.
 */
package com.torlavex.tv.data;

/**
 * 首页Tab 列表
 */
public class HomeTabListEntity {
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
