/*
 * Wraps one string value with an int expire and a cached flag. No member here reads expire or
 * cached, so any decision about reusing value is made by whoever reads this object.
 */
package com.torlavex.tv.data;

public class ExchangeListEntity {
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
