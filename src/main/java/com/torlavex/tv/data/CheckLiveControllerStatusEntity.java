/*
 * Wraps a single boolean result named bool, which is false when the key is absent.
 */
package com.torlavex.tv.data;

public class CheckLiveControllerStatusEntity {
    public boolean bool;

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
