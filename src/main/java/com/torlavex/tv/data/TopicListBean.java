/*
 * Carries a String value with an int expire and a cached flag. Nothing here checks expire or
 * changes cached on its own.
 */
package com.torlavex.tv.data;

public class TopicListBean {
    public int expire;
    public boolean cached;
    public String value;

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
